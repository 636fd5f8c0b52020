/*
 * Plain data holder for one polling task group row: six boxed fields, set through the all-argument
 * constructor or setters, with no checks.
 */
package cn.nordalix.bizcore.db.dataobject.polling;


/**
 * Entity mapped to table "POLLING_TASK_GROUP".
 */
public class PollingTaskGroup {

	private Long id;
	private String name;
	/**
	 * Team ids and project ids are each one string, stored as given; nothing here splits or checks
	 * them.
	 */
	private String team_ids;
	private String project_ids;
	private Long start_time;
	private Long end_time;

	/**
	 * Three String arguments and then two Long ones sit side by side, so swapped arguments still
	 * compile.
	 */
	public PollingTaskGroup(Long id, String name, String team_ids, String project_ids, Long start_time, Long end_time) {
		this.id = id;
		this.name = name;
		this.team_ids = team_ids;
		this.project_ids = project_ids;
		this.start_time = start_time;
		this.end_time = end_time;
	}

	public PollingTaskGroup() {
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

	public String getTeam_ids() {
		return team_ids;
	}

	public void setTeam_ids(String team_ids) {
		this.team_ids = team_ids;
	}

	public String getProject_ids() {
		return project_ids;
	}

	public void setProject_ids(String project_ids) {
		this.project_ids = project_ids;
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
}
