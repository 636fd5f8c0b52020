/*
 * Holds one PROJECT row: id, name, team_id, a permission code, a list of app ids, and update and
 * delete values. It also carries a transient spell string that callers fill for sorting. Methods
 * only store and return fields, with no checks.
 */
package cn.nordalix.bizcore.db.dataobject.common;

import java.util.List;

/**
 * Entity mapped to table "PROJECT".
 */
public class Project {

	private Long id;
	private String name;
	/**
	 * A primitive long, so it reads 0 rather than null when never set.
	 */
	private long team_id;
	private Integer permission;
	/**
	 * The constructor and setApp_ids store the given list reference without copying, and
	 * getApp_ids returns that same list. Changes made through any holder of the reference show up
	 * in this entity.
	 */
	private List<Long> app_ids;
	private Long update_at;
	private Long delete_at;

	public Project(Long id, String name, long team_id, Integer permission, List<Long> app_ids, Long update_at, Long delete_at) {
		this.id = id;
		this.name = name;
		this.team_id = team_id;
		this.permission = permission;
		this.app_ids = app_ids;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	public Project() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTeam_id() {
		return team_id;
	}

	public void setTeam_id(long team_id) {
		this.team_id = team_id;
	}

	public Integer getPermission() {
		return permission;
	}

	public void setPermission(Integer permission) {
		this.permission = permission;
	}

	public List<Long> getApp_ids() {
		return app_ids;
	}

	public void setApp_ids(List<Long> app_ids) {
		this.app_ids = app_ids;
	}

	public Long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(Long update_at) {
		this.update_at = update_at;
	}

	public Long getDelete_at() {
		return delete_at;
	}

	public void setDelete_at(Long delete_at) {
		this.delete_at = delete_at;
	}

	/**
	 * Pinyin of the name for sorting; not stored.
	 */
	private transient String spell;

	/**
	 * Null until setSpell is called. Java serialization skips this transient field, so a
	 * deserialized copy also starts with null.
	 */
	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}
}
