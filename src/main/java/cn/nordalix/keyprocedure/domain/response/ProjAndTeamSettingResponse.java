/*
 * Business response that pairs the project settings list and the team settings list with a
 * timestamp.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.framework.http.response.BaseBizResponse;
import cn.nordalix.keyprocedure.db.model.ProjSetting;
import cn.nordalix.keyprocedure.db.model.TeamSetting;

import java.util.ArrayList;
import java.util.List;

public class ProjAndTeamSettingResponse extends BaseBizResponse {
    /**
     * Boxed, so it stays null when no timestamp has been set.
     */
    private Long timestamp;
    /**
     * Both lists start empty rather than null, so callers can iterate them before any setter runs;
     * passing null to a setter replaces that default.
     */
    private List<ProjSetting> project_setting_list = new ArrayList<>();
    private List<TeamSetting> team_setting_list = new ArrayList<>();

    public List<ProjSetting> getProject_setting_list() {
        return project_setting_list;
    }

    public void setProject_setting_list(List<ProjSetting> project_setting_list) {
        this.project_setting_list = project_setting_list;
    }

    public List<TeamSetting> getTeam_setting_list() {
        return team_setting_list;
    }

    public void setTeam_setting_list(List<TeamSetting> team_setting_list) {
        this.team_setting_list = team_setting_list;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
