/*
 * Response body holding project settings, team settings and a timestamp. The Gson annotations map
 * the JSON names project_setting_list and team_setting_list onto the two lists, while timestamp is
 * read under its own field name.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.db.dataobject.common.ProjSetting;
import cn.nordalix.bizcore.db.dataobject.common.TeamSetting;
import cn.nordalix.network.response.BaseBizResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjAndTeamSettingResponse extends BaseBizResponse {
    @SerializedName("project_setting_list")
    private List<ProjSetting> projectSettings;

    @SerializedName("team_setting_list")
    private List<TeamSetting> teamSettings;

    /**
     * Boxed Long, so it stays null when no timestamp is present. A primitive long would silently
     * read 0 instead.
     */
    private Long timestamp;

    public List<ProjSetting> getProjectSettings() {
        return projectSettings;
    }

    public void setProjectSettings(List<ProjSetting> projectSettings) {
        this.projectSettings = projectSettings;
    }

    public List<TeamSetting> getTeamSettings() {
        return teamSettings;
    }

    public void setTeamSettings(List<TeamSetting> teamSettings) {
        this.teamSettings = teamSettings;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
