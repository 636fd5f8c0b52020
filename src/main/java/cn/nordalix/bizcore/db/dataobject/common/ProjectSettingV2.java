/*
 * Holds one PROJECT_SETTING_V2 row keyed by a string id. That id is meant to come from buildId,
 * which joins the setting key and project id. The other fields are stored and returned without
 * checks. Nothing makes the id match the key and project_id fields, so callers must keep them
 * consistent.
 */
package cn.nordalix.bizcore.db.dataobject.common;

/**
 * Entity mapped to table "PROJECT_SETTING_V2".
 */
public class ProjectSettingV2 {

	private String id;
	private String key;
	private Long project_id;
	private String value;
	private Long updated;

	public ProjectSettingV2(String id, String key, Long project_id, String value, Long updated) {
		this.id = id;
		this.key = key;
		this.project_id = project_id;
		this.value = value;
		this.updated = updated;
	}

	public ProjectSettingV2() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Long getProject_id() {
		return project_id;
	}

	public void setProject_id(Long project_id) {
		this.project_id = project_id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Long getUpdated() {
		return updated;
	}

	public void setUpdated(Long updated) {
		this.updated = updated;
	}

	/**
	 * One row per key and project, e.g. "REPORT_TEMPLATE_42".
	 */
	public static String buildId(String key, Long projectId) {
		// Plain string concatenation, for example buildId("MODE", 42L) gives "MODE_42". A null key
		// or projectId becomes the text "null", so buildId("MODE", null) gives "MODE_null" instead
		// of throwing.
		return key + "_" + projectId;
	}
}
