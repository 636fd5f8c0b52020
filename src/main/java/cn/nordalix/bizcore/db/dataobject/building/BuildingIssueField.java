/*
 * Holds only a nullable Long id, set through the constructor or setter and null after the
 * no-argument constructor.
 */
package cn.nordalix.bizcore.db.dataobject.building;

/**
 * Entity mapped to table "BUILDING_ISSUE_FIELD".
 */
public class BuildingIssueField {

	private Long id;

	public BuildingIssueField(Long id) {
		this.id = id;
	}

	public BuildingIssueField() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
