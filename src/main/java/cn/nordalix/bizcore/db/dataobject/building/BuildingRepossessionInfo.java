/*
 * Holds three boxed Long values, id, area_id and task_id, each null after the no-argument
 * constructor, with plain getters and setters.
 */
package cn.nordalix.bizcore.db.dataobject.building;

/**
 * Entity mapped to table "BUILDING_REPOSSESSION_INFO".
 */
public class BuildingRepossessionInfo {

	private Long id;
	private Long area_id;
	private Long task_id;

	/**
	 * Arguments are positional and all share one type, so swapping area_id and task_id compiles
	 * without error.
	 */
	public BuildingRepossessionInfo(Long id, Long area_id, Long task_id) {
		this.id = id;
		this.area_id = area_id;
		this.task_id = task_id;
	}

	public BuildingRepossessionInfo() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getArea_id() {
		return area_id;
	}

	public void setArea_id(Long area_id) {
		this.area_id = area_id;
	}

	public Long getTask_id() {
		return task_id;
	}

	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}
}
