/*
 * Describes a team that may sit under a parent team, with a name, permission, app id list, path,
 * timestamps and a spell string. isGroup treats a parent_team_id of 0 as a top-level team.
 * getTeamPathIds walks parent links through a TeamService found with ARouter to build the id chain
 * from the top down, caching it on first use.
 */
package cn.nordalix.bizcore.db.dataobject.common;

import cn.nordalix.bizcore.service.base.TeamService;
import cn.nordalix.common.util.CollectionUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Team {
	
	public boolean isGroup() {
		// A parent_team_id of 0, also the default after the no-argument constructor, marks the
		// team as a group.
		return parent_team_id == 0;
	}
	
	private List<Long> teamPathIds;
	
	/**
	 * Example: team 7, whose parent 3 has parent 1 with no loadable parent, gives [7, 3, 1],
	 * reversed to [1, 3, 7]. The walk stops only when loadTeam returns null. The result is kept,
	 * so later parent changes do not rebuild it.
	 */
	public List<Long> getTeamPathIds() {
		if(teamPathIds == null) {
			TeamService teamService = ARouter.getInstance().navigation(TeamService.class);
			teamPathIds = new ArrayList<>();
			// The stored copy is loaded first so that its parent link is used; if the service has
			// no record, this object is used instead.
			Team tmp = teamService.loadTeam(id);
			if(tmp == null) {
				tmp = this;
			}
			teamPathIds.add(tmp.getId());
			// 逐级向上加入父团队id，最后反转为从根到当前团队的顺序
			while((tmp = teamService.loadTeam(tmp.getParent_team_id())) != null) {
				teamPathIds.add(tmp.getId());
			}
			if(!CollectionUtils.isEmpty(teamPathIds)) {
				Collections.reverse(teamPathIds);
			}
		}
		return teamPathIds;
	}
	
	public Team(long id, String team_name, long parent_team_id, Integer permission,
				List<Long> app_ids, String path, long update_at, Long delete_at) {
		this.id = id;
		this.team_name = team_name;
		this.parent_team_id = parent_team_id;
		this.permission = permission;
		this.app_ids = app_ids;
		this.path = path;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}
	
	public Team() {
		super();
	}

	private long id;
	private String team_name;
	private long parent_team_id;
	private Integer permission;
    private List<Long> app_ids;
	private String path;
	private long update_at;
	private Long delete_at;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public long getParent_team_id() {
		return parent_team_id;
	}

	public void setParent_team_id(long parent_team_id) {
		this.parent_team_id = parent_team_id;
	}

	public Integer getPermission() {
		return permission;
	}

	public void setPermission(Integer permission) {
		this.permission = permission;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(long update_at) {
		this.update_at = update_at;
	}

	public Long getDelete_at() {
		return delete_at;
	}

	public void setDelete_at(Long delete_at) {
		this.delete_at = delete_at;
	}
	
	private String spell;

	public String getSpell() {
    	return spell;
    }

	public void setSpell(String spell) {
    	this.spell = spell;
    }

	public List<Long> getApp_ids() {
		return app_ids;
	}

	public void setApp_ids(List<Long> app_ids) {
		this.app_ids = app_ids;
	}
}
