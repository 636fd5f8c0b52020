/*
 * Converts a list of MeasureZoneGroupResult objects to a JSON array string and back through
 * GsonUtil's Gson, using one static type token for both directions.
 */
package cn.nordalix.bizcore.db.converter.measure;

import cn.nordalix.bizbase.util.GsonUtil;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureZoneGroupResult;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MeasureZoneGroupResultListConverter {

  /**
   * The token names ArrayList<MeasureZoneGroupResult>, so deserialized lists are ArrayLists whose
   * elements are real result objects.
   */
  private static Type zoneGroupResultListType = new TypeToken<ArrayList<MeasureZoneGroupResult>>() {
  }.getType();

  public List<MeasureZoneGroupResult> fromJson(String json) {
    return GsonUtil.getGson().fromJson(json, zoneGroupResultListType);
  }

  public String toJson(List<MeasureZoneGroupResult> groupResults) {
    return GsonUtil.getGson().toJson(groupResults, zoneGroupResultListType);
  }
}
