/*
 * Holds one PROJ_SETTING row: a string key and value tied to a project_id, plus updated and
 * deleted values. The class only stores and returns fields. It neither interprets the value string
 * nor acts on deleted.
 */
package cn.nordalix.bizcore.db.dataobject.common;

/**
 * Entity mapped to table "PROJ_SETTING".
 */
public class ProjSetting {

	private Long id;
	/**
	 * A primitive long, unlike the boxed id. It cannot be null and reads 0 after the no-arg
	 * constructor.
	 */
	private long project_id;
	private String key;
	private String value;
	/**
	 * The updated and deleted fields are boxed Longs and may be null. Nothing here sets them
	 * automatically.
	 */
	private Long updated;
	private Long deleted;

	public ProjSetting(Long id, long project_id, String key, String value, Long updated, Long deleted) {
		this.id = id;
		this.project_id = project_id;
		this.key = key;
		this.value = value;
		this.updated = updated;
		this.deleted = deleted;
	}

	public ProjSetting() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getProject_id() {
		return project_id;
	}

	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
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

	public Long getDeleted() {
		return deleted;
	}

	public void setDeleted(Long deleted) {
		this.deleted = deleted;
	}
}
