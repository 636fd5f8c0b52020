/*
 * Converts a list of PollingZonePointRule objects to a JSON array string and back through
 * GsonUtil's Gson.
 */
package cn.nordalix.bizcore.db.converter.polling;

import cn.nordalix.bizbase.util.GsonUtil;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZonePointRule;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PollingZonePointRuleListConverter {

  /**
   * The token names ArrayList, so fromJson builds an ArrayList of PollingZonePointRule elements.
   */
  private static Type pointRuleListType = new TypeToken<ArrayList<PollingZonePointRule>>() {
  }.getType();

  public List<PollingZonePointRule> fromJson(String json) {
    return GsonUtil.getGson().fromJson(json, pointRuleListType);
  }

  public String toJson(List<PollingZonePointRule> rules) {
    return GsonUtil.getGson().toJson(rules, pointRuleListType);
  }
}
