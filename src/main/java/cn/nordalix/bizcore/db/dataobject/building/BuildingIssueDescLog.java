/*
 * Holds a uuid and a check_item_key, both Strings that stay null when the no-argument constructor
 * is used, with plain getters and setters.
 */
package cn.nordalix.bizcore.db.dataobject.building;

/**
 * Entity mapped to table "BUILDING_ISSUE_DESC_LOG".
 */
public class BuildingIssueDescLog {

	private String uuid;
	private String check_item_key;

	public BuildingIssueDescLog(String uuid, String check_item_key) {
		this.uuid = uuid;
		this.check_item_key = check_item_key;
	}

	public BuildingIssueDescLog() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getCheck_item_key() {
		return check_item_key;
	}

	public void setCheck_item_key(String check_item_key) {
		this.check_item_key = check_item_key;
	}
}
