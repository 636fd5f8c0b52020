/*
 * Plain data holder pairing a nullable Long id with a task id.
 */
package cn.nordalix.bizcore.db.dataobject.schedule;

/**
 * Entity mapped to table "SCHEDULE_TASK_RELATION".
 */
public class ScheduleTaskRelation {

	private Long id;
	/**
	 * The primitive task id reads 0 rather than null when the no-argument constructor is used.
	 */
	private long task_id;

	public ScheduleTaskRelation(Long id, long task_id) {
		this.id = id;
		this.task_id = task_id;
	}

	public ScheduleTaskRelation() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getTask_id() {
		return task_id;
	}

	public void setTask_id(long task_id) {
		this.task_id = task_id;
	}
}
