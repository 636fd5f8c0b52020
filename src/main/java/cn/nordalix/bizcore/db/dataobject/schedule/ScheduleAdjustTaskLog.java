/*
 * Plain data holder pairing a log uuid string with a task id.
 */
package cn.nordalix.bizcore.db.dataobject.schedule;

/**
 * Entity mapped to table "SCHEDULE_ADJUST_TASK_LOG".
 */
public class ScheduleAdjustTaskLog {

	private String log_uuid;
	/**
	 * The task id is a primitive long, so it cannot be null and reads 0 until set, unlike the
	 * nullable uuid.
	 */
	private long task_id;

	public ScheduleAdjustTaskLog(String log_uuid, long task_id) {
		this.log_uuid = log_uuid;
		this.task_id = task_id;
	}

	public ScheduleAdjustTaskLog() {
	}

	public String getLog_uuid() {
		return log_uuid;
	}

	public void setLog_uuid(String log_uuid) {
		this.log_uuid = log_uuid;
	}

	public long getTask_id() {
		return task_id;
	}

	public void setTask_id(long task_id) {
		this.task_id = task_id;
	}
}
