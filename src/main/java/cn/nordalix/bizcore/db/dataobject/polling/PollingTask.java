/*
 * Plain data holder for one polling task row: nine boxed fields, filled through the all-argument
 * constructor or one by one through setters, with no checks and no link to a DAO session.
 */
package cn.nordalix.bizcore.db.dataobject.polling;


/**
 * Entity mapped to table "POLLING_TASK".
 */
public class PollingTask {

	/**
	 * Every field is a boxed type, so each may be null, and the no-argument constructor leaves all
	 * of them null until set.
	 */
	private Long id;
	private Long project_id;
	private Long team_id;
	private Long task_group_id;
	private String name;
	/**
	 * The area ids are kept as one string exactly as given; nothing here splits or checks it.
	 */
	private String area_ids;
	/**
	 * Start and end are stored as given; nothing orders them or checks that end comes after start.
	 */
	private Long start_time;
	private Long end_time;
	private Integer state;

	/**
	 * Arguments follow the field order, and several neighbouring ones are Long, so swapped ids or
	 * times still compile.
	 */
	public PollingTask(Long id, Long project_id, Long team_id, Long task_group_id, String name, String area_ids, Long start_time, Long end_time, Integer state) {
		this.id = id;
		this.project_id = project_id;
		this.team_id = team_id;
		this.task_group_id = task_group_id;
		this.name = name;
		this.area_ids = area_ids;
		this.start_time = start_time;
		this.end_time = end_time;
		this.state = state;
	}

	public PollingTask() {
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

	public Long getTeam_id() {
		return team_id;
	}

	public void setTeam_id(Long team_id) {
		this.team_id = team_id;
	}

	public Long getTask_group_id() {
		return task_group_id;
	}

	public void setTask_group_id(Long task_group_id) {
		this.task_group_id = task_group_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArea_ids() {
		return area_ids;
	}

	public void setArea_ids(String area_ids) {
		this.area_ids = area_ids;
	}

	public Long getStart_time() {
		return start_time;
	}

	public void setStart_time(Long start_time) {
		this.start_time = start_time;
	}

	public Long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(Long end_time) {
		this.end_time = end_time;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
