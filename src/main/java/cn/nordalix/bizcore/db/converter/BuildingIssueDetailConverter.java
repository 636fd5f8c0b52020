/*
 * Converts a BuildingIssueDetail to a JSON string and back through GsonUtil's Gson, with both
 * directions using the one static type token.
 */
package cn.nordalix.bizcore.db.converter;

import cn.nordalix.bizbase.util.GsonUtil;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueDetail;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BuildingIssueDetailConverter {
  /**
   * The anonymous TypeToken subclass records the target type once for all instances.
   */
  private static Type detailType = new TypeToken<BuildingIssueDetail>() {
  }.getType();

  public BuildingIssueDetail fromJson(String json) {
    return GsonUtil.getGson().fromJson(json, detailType);
  }

  public String toJson(BuildingIssueDetail detail) {
    return GsonUtil.getGson().toJson(detail, detailType);
  }
}
