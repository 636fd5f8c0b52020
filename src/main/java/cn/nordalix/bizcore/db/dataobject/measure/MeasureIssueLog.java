/*
 * Holds one MEASURE_ISSUE_LOG row: its own string uuid and the uuid of the MeasureIssue it belongs
 * to. Both are plain strings with no loaded relation.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_ISSUE_LOG".
 */
public class MeasureIssueLog {

	private String uuid;
	private String issue_uuid;

	public MeasureIssueLog(String uuid, String issue_uuid) {
		this.uuid = uuid;
		this.issue_uuid = issue_uuid;
	}

	public MeasureIssueLog() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getIssue_uuid() {
		return issue_uuid;
	}

	public void setIssue_uuid(String issue_uuid) {
		this.issue_uuid = issue_uuid;
	}
}
