/*
 * Holds one BUILDING_USER_CARE_SCOPE row whose only field is a nullable Long id, set by
 * constructor or setter.
 */
package cn.nordalix.bizcore.db.dataobject.building;

/**
 * Entity mapped to table "BUILDING_USER_CARE_SCOPE".
 */
public class BuildingUserCareScope {

	private Long id;

	public BuildingUserCareScope(Long id) {
		this.id = id;
	}

	public BuildingUserCareScope() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
