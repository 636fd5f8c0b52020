/*
 * Converts a list of Long values to a JSON array string and back through GsonUtil's Gson.
 */
package cn.nordalix.bizcore.db.converter.common;

import cn.nordalix.bizbase.util.GsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Long 类型的 List 转换
 */

public class LongListConverter {
  /**
   * The TypeToken keeps the Long element type at runtime, so parsed numbers come back as Long.
   */
  private static Type longListType = new TypeToken<List<Long>>() {
  }.getType();

  public List<Long> fromJson(String json) {
    return GsonUtil.getGson().fromJson(json, longListType);
  }

  public String toJson(List<Long> rules) {
    return GsonUtil.getGson().toJson(rules, longListType);
  }
}
