/*
 * Converts a list of MeasurePointRule objects to a JSON array string and back through GsonUtil's
 * Gson.
 */
package cn.nordalix.bizcore.db.converter.measure;

import cn.nordalix.bizbase.util.GsonUtil;
import cn.nordalix.bizcore.db.dataobject.measure.MeasurePointRule;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MeasurePointRuleListConverter {

  /**
   * The token names ArrayList, so fromJson builds an ArrayList, which the List return type
   * accepts.
   */
  private static Type ruleListType = new TypeToken<ArrayList<MeasurePointRule>>() {
  }.getType();

  public List<MeasurePointRule> fromJson(String json) {
    return GsonUtil.getGson().fromJson(json, ruleListType);
  }

  public String toJson(List<MeasurePointRule> rules) {
    return GsonUtil.getGson().toJson(rules, ruleListType);
  }
}
