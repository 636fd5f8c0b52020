/*
 * Converts a list of PollingZoneGroupResult objects to a JSON array string and back through
 * GsonUtil's Gson, using one static type token for both directions.
 */
package cn.nordalix.bizcore.db.converter.polling;

import cn.nordalix.bizbase.util.GsonUtil;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZoneGroupResult;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PollingZoneGroupResultListConverter {

  /**
   * The token names ArrayList<PollingZoneGroupResult>, so deserialized lists are ArrayLists whose
   * elements are real result objects.
   */
  private static Type zoneGroupResultListType = new TypeToken<ArrayList<PollingZoneGroupResult>>() {
  }.getType();

  public List<PollingZoneGroupResult> fromJson(String json) {
    return GsonUtil.getGson().fromJson(json, zoneGroupResultListType);
  }

  public String toJson(List<PollingZoneGroupResult> groupResults) {
    return GsonUtil.getGson().toJson(groupResults, zoneGroupResultListType);
  }
}
