/*
 * Holds a String uuid and a boxed Long repossession_id, both null after the no-argument
 * constructor, with plain getters and setters.
 */
package cn.nordalix.bizcore.db.dataobject.building;

/**
 * Entity mapped to table "BUILDING_REPOSSESSION_LOG".
 */
public class BuildingRepossessionLog {

	private String uuid;
	private Long repossession_id;

	/**
	 * Assigns both fields exactly as given; neither argument is checked.
	 */
	public BuildingRepossessionLog(String uuid, Long repossession_id) {
		this.uuid = uuid;
		this.repossession_id = repossession_id;
	}

	public BuildingRepossessionLog() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getRepossession_id() {
		return repossession_id;
	}

	public void setRepossession_id(Long repossession_id) {
		this.repossession_id = repossession_id;
	}
}
