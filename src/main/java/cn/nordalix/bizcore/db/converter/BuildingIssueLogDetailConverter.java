/*
 * Converts a BuildingIssueLogDetail to a JSON string and back through GsonUtil's Gson, with both
 * directions using the one static type token.
 */
package cn.nordalix.bizcore.db.converter;

import cn.nordalix.bizbase.util.GsonUtil;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueLogDetail;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BuildingIssueLogDetailConverter {
  /**
   * The anonymous TypeToken subclass records the target type once and is shared by all instances.
   */
  private static Type detailType = new TypeToken<BuildingIssueLogDetail>() {
  }.getType();

  public BuildingIssueLogDetail fromJson(String json) {
    return GsonUtil.getGson().fromJson(json, detailType);
  }

  public String toJson(BuildingIssueLogDetail detail) {
    return GsonUtil.getGson().toJson(detail, detailType);
  }
}
