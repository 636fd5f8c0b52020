/*
 * Converts a list of Float values to a JSON array string and back through GsonUtil's Gson.
 */
package cn.nordalix.bizcore.db.converter.polling;

import cn.nordalix.bizbase.util.GsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Float 类型的列表转换器
 */

public class FloatListConverter {
  /**
   * The TypeToken keeps the Float element type at runtime, so parsed numbers come back as Float.
   */
  private static Type floatListType = new TypeToken<List<Float>>() {
  }.getType();

  public List<Float> fromJson(String json) {
    return GsonUtil.getGson().fromJson(json, floatListType);
  }

  public String toJson(List<Float> rules) {
    return GsonUtil.getGson().toJson(rules, floatListType);
  }
}
