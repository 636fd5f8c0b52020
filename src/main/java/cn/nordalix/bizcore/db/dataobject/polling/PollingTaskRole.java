/*
 * Plain data holder for one polling task role row, linking user_id, task_id and project_id with a
 * role_type, with no checks.
 */
package cn.nordalix.bizcore.db.dataobject.polling;


/**
 * Entity mapped to table "POLLING_TASK_ROLE".
 */
public class PollingTaskRole {

	private Long id;
	private Long user_id;
	/**
	 * The role type is stored as given; no set of allowed values is checked here.
	 */
	private Integer role_type;
	private Long task_id;
	private Long project_id;

	/**
	 * The four Long ids are mixed in the argument order with role_type, so swapped ids still
	 * compile.
	 */
	public PollingTaskRole(Long id, Long user_id, Integer role_type, Long task_id, Long project_id) {
		this.id = id;
		this.user_id = user_id;
		this.role_type = role_type;
		this.task_id = task_id;
		this.project_id = project_id;
	}

	public PollingTaskRole() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUser_id() {
		return user_id;
	}

	public void setUser_id(Long user_id) {
		this.user_id = user_id;
	}

	public Integer getRole_type() {
		return role_type;
	}

	public void setRole_type(Integer role_type) {
		this.role_type = role_type;
	}

	public Long getTask_id() {
		return task_id;
	}

	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}

	public Long getProject_id() {
		return project_id;
	}

	public void setProject_id(Long project_id) {
		this.project_id = project_id;
	}
}
