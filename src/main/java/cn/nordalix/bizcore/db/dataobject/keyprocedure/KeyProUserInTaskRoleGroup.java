/*
 * Holds one KEY_PRO_USER_IN_TASK_ROLE_GROUP row, which places a user_id in a group_id, with
 * create, update and delete Long columns. It also repeats the project, big task and role type that
 * KeyProTaskRoleGroup stores. It is a plain holder, and nothing here checks that these repeated
 * fields agree with the group's own.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;


/**
 * Entity mapped to table "KEY_PRO_USER_IN_TASK_ROLE_GROUP".
 */
public class KeyProUserInTaskRoleGroup {

	private Long id;
	private Long project_id;
	private Long big_task_id;
	private Integer role_type;
	/**
	 * Names the KeyProTaskRoleGroup by its id; no relation object is loaded from it here.
	 */
	private Long group_id;
	private Long user_id;
	private Long create_at;
	private Long update_at;
	private Long delete_at;

	/**
	 * Takes nine positional arguments, seven of them Long, so swapping two ids still compiles.
	 * Keep the order id, project_id, big_task_id, role_type, group_id, user_id, create_at,
	 * update_at, delete_at.
	 */
	public KeyProUserInTaskRoleGroup(Long id, Long project_id, Long big_task_id, Integer role_type, Long group_id, Long user_id, Long create_at, Long update_at, Long delete_at) {
		this.id = id;
		this.project_id = project_id;
		this.big_task_id = big_task_id;
		this.role_type = role_type;
		this.group_id = group_id;
		this.user_id = user_id;
		this.create_at = create_at;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	public KeyProUserInTaskRoleGroup() {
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

	public Long getGroup_id() {
		return group_id;
	}

	public void setGroup_id(Long group_id) {
		this.group_id = group_id;
	}

	public Long getUser_id() {
		return user_id;
	}

	public void setUser_id(Long user_id) {
		this.user_id = user_id;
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
