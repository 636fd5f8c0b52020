/*
 * A plain data holder linking a uuid to a task id, a module name and two time values; it has no
 * logic, and every field may be null.
 */
package cn.nordalix.bizcore.db.dataobject.common;

/**
 * @Description 待办任务的订阅记录
 *
 */
public class TodoSub {
	private String uuid;
	private Long task_id;
	private String module_name;
	/**
	 * 检查预期完成时间
	 */
	private Long plan_end_on;
	/**
	 * 条件时间
	 */
	private Long condition_time;


	/**
	 * Arguments follow field order; task_id, plan_end_on and condition_time are all Longs, so
	 * swapping two of them compiles silently.
	 */
	public TodoSub(String uuid, Long task_id, String module_name, Long plan_end_on, Long condition_time) {
		this.uuid = uuid;
		this.task_id = task_id;
		this.module_name = module_name;
		this.plan_end_on = plan_end_on;
		this.condition_time = condition_time;
	}

	public TodoSub() {
		super();
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getTask_id() {
		return task_id;
	}

	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public Long getPlan_end_on() {
		return plan_end_on;
	}

	public void setPlan_end_on(Long plan_end_on) {
		this.plan_end_on = plan_end_on;
	}

	public Long getCondition_time() {
		return condition_time;
	}

	public void setCondition_time(Long condition_time) {
		this.condition_time = condition_time;
	}
}
