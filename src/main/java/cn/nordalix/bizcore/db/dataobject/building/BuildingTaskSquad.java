/*
 * Holds one BUILDING_TASK_SQUAD row whose only field is a nullable Long id, set by constructor or
 * setter.
 */
package cn.nordalix.bizcore.db.dataobject.building;

/**
 * Entity mapped to table "BUILDING_TASK_SQUAD".
 */
public class BuildingTaskSquad {

	private Long id;

	public BuildingTaskSquad(Long id) {
		this.id = id;
	}

	public BuildingTaskSquad() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
