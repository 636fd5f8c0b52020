/*
 * Holds only a nullable Long id with a getter and setter; the id is null until the constructor or
 * setter assigns it.
 */
package cn.nordalix.bizcore.db.dataobject.building;

/**
 * Entity mapped to table "BUILDING_PROJ_CUSTOM_SETTING".
 */
public class BuildingProjCustomSetting {

	private Long id;

	public BuildingProjCustomSetting(Long id) {
		this.id = id;
	}

	public BuildingProjCustomSetting() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
