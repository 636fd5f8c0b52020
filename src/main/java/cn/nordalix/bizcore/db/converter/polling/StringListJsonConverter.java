/*
 * Converts a list of strings to a JSON array string and back through GsonUtil's Gson.
 */
package cn.nordalix.bizcore.db.converter.polling;

import cn.nordalix.bizbase.util.GsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StringListJsonConverter {

  /**
   * The TypeToken keeps the String element type at runtime, which a raw List.class would lose.
   */
  private static Type stringListType = new TypeToken<List<String>>() {
  }.getType();

  public List<String> fromJson(String values) {
    return GsonUtil.getGson().fromJson(values, stringListType);
  }

  public String toJson(List<String> values) {
    return GsonUtil.getGson().toJson(values, stringListType);
  }
}
