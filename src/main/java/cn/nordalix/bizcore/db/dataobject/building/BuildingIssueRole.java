/*
 * Holds only a nullable Long id with a getter and setter; the no-argument constructor leaves it
 * null.
 */
package cn.nordalix.bizcore.db.dataobject.building;

/**
 * Entity mapped to table "BUILDING_ISSUE_ROLE".
 */
public class BuildingIssueRole {

	private Long id;

	public BuildingIssueRole(Long id) {
		this.id = id;
	}

	public BuildingIssueRole() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
