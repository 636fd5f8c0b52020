/*
 * Records one COMBINE_MODULE_MODIFY_LOG row: an id, an appName, team and project ids, an
 * addOrDelete code and a create_at value. The class only stores and returns these values. It
 * checks nothing and sets no timestamp itself.
 */
package cn.nordalix.bizcore.db.dataobject.combine;


/**
 * Entity mapped to table "COMBINE_MODULE_MODIFY_LOG".
 */
public class CombineModuleModifyLog {

	private Long id;
	private String appName;
	private Long teamId;
	private Long projectId;
	/**
	 * An Integer code whose values are not defined here. Any value, including null, is kept as
	 * given.
	 */
	private Integer addOrDelete;
	/**
	 * The caller supplies this value; neither the constructor nor the setter fills it in.
	 */
	private Long create_at;

	public CombineModuleModifyLog(Long id, String appName, Long teamId, Long projectId, Integer addOrDelete, Long create_at) {
		this.id = id;
		this.appName = appName;
		this.teamId = teamId;
		this.projectId = projectId;
		this.addOrDelete = addOrDelete;
		this.create_at = create_at;
	}

	public CombineModuleModifyLog() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Long getTeamId() {
		return teamId;
	}

	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Integer getAddOrDelete() {
		return addOrDelete;
	}

	public void setAddOrDelete(Integer addOrDelete) {
		this.addOrDelete = addOrDelete;
	}

	public Long getCreate_at() {
		return create_at;
	}

	public void setCreate_at(Long create_at) {
		this.create_at = create_at;
	}
}
