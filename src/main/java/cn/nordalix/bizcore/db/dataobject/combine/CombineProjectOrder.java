/*
 * Holds one COMBINE_PROJECT_ORDER row tying a team and a project, by id and name, to an Integer
 * order and a Boolean top flag. Every field is boxed and may be null, and no method compares or
 * ranks rows. Sorting by these values is left to callers.
 */
package cn.nordalix.bizcore.db.dataobject.combine;


/**
 * Entity mapped to table "COMBINE_PROJECT_ORDER".
 */
public class CombineProjectOrder {

	private Long id;
	private Long teamId;
	private String teamName;
	private Long projectId;
	private String projectName;
	private Integer order;
	/**
	 * A boxed Boolean, so it has three states: true, false and null.
	 */
	private Boolean top;

	public CombineProjectOrder(Long id, Long teamId, String teamName, Long projectId, String projectName, Integer order, Boolean top) {
		this.id = id;
		this.teamId = teamId;
		this.teamName = teamName;
		this.projectId = projectId;
		this.projectName = projectName;
		this.order = order;
		this.top = top;
	}

	public CombineProjectOrder() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTeamId() {
		return teamId;
	}

	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	/**
	 * Returns the boxed value. A caller writing if (getTop()) gets a NullPointerException when top
	 * was never set.
	 */
	public Boolean getTop() {
		return top;
	}

	public void setTop(Boolean top) {
		this.top = top;
	}
}
