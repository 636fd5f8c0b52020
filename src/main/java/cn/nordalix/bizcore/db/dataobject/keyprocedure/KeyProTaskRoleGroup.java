/*
 * Holds one KEY_PRO_TASK_ROLE_GROUP row: a group defined by a project, a big task and an integer
 * role type, with create, update and delete Long columns. KeyProUserInTaskRoleGroup rows point at
 * a group through group_id and repeat the same project, big task and role type fields.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;


/**
 * Entity mapped to table "KEY_PRO_TASK_ROLE_GROUP".
 */
public class KeyProTaskRoleGroup {

	private Long id;
	private Long project_id;
	private Long big_task_id;
	/**
	 * Boxed Integer, so a row built without it holds null rather than 0.
	 */
	private Integer role_type;
	private Long create_at;
	private Long update_at;
	private Long delete_at;

	public KeyProTaskRoleGroup(Long id, Long project_id, Long big_task_id, Integer role_type, Long create_at, Long update_at, Long delete_at) {
		this.id = id;
		this.project_id = project_id;
		this.big_task_id = big_task_id;
		this.role_type = role_type;
		this.create_at = create_at;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	/**
	 * Leaves every field null; each column must be set through the setters.
	 */
	public KeyProTaskRoleGroup() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getProject_id() {
		return project_id;
	}

	public void setProject_id(Long project_id) {
		this.project_id = project_id;
	}

	public Long getBig_task_id() {
		return big_task_id;
	}

	public void setBig_task_id(Long big_task_id) {
		this.big_task_id = big_task_id;
	}

	public Integer getRole_type() {
		return role_type;
	}

	public void setRole_type(Integer role_type) {
		this.role_type = role_type;
	}

	public Long getCreate_at() {
		return create_at;
	}

	public void setCreate_at(Long create_at) {
		this.create_at = create_at;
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
}
