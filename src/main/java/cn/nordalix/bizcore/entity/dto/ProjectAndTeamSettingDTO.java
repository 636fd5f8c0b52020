/*
 * Pairs a list of project settings with a list of team settings so both travel together. There is
 * no constructor that fills them, so either list stays null until its setter is called.
 */
package cn.nordalix.bizcore.entity.dto;

import cn.nordalix.bizcore.db.dataobject.common.ProjSetting;
import cn.nordalix.bizcore.db.dataobject.common.TeamSetting;

import java.util.List;

public class ProjectAndTeamSettingDTO {
    private List<ProjSetting> projectSettings;
    private List<TeamSetting> teamSettings;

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
}
