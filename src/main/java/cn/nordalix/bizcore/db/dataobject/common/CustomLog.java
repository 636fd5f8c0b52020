/*
 * Holds one log record: app and system version strings, two key strings, detail text, a creation
 * time, a path and a sync flag. It has no logic, and values are stored and returned as given.
 */
package cn.nordalix.bizcore.db.dataobject.common;

/**
 * @Description 存储app运行日志或者错误日志
 *
 */
public class CustomLog {
	/**
	 * Five String arguments run in a row from app_version to detail, so a swapped pair compiles
	 * and stores text in the wrong field.
	 */
	public CustomLog(Long id, String app_version, String system_version, String primary_key,
					 String secondary_key, String detail, Long create_at, String path, boolean sync_flag) {
		this.id = id;
		this.app_version = app_version;
		this.system_version = system_version;
		this.primary_key = primary_key;
		this.secondary_key = secondary_key;
		this.detail = detail;
		this.create_at = create_at;
		this.path = path;
		this.sync_flag = sync_flag;
	}

	public CustomLog() {
		super();
	}

	private Long id;
	private String app_version;
	private String system_version;
	private String primary_key;
	private String secondary_key;
	private String detail;
	private Long create_at;
	private String path;
	/**
	 * A primitive boolean, so it is false after the no-argument constructor and can never be null,
	 * unlike the boxed id and create_at.
	 */
	private boolean sync_flag;
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public String getApp_version() {
		return app_version;
	}
	
	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}
	
	public String getSystem_version() {
		return system_version;
	}
	
	public void setSystem_version(String system_version) {
		this.system_version = system_version;
	}
	
	public String getPrimary_key() {
		return primary_key;
	}
	
	public void setPrimary_key(String primary_key) {
		this.primary_key = primary_key;
	}
	
	public String getSecondary_key() {
		return secondary_key;
	}
	
	public void setSecondary_key(String secondary_key) {
		this.secondary_key = secondary_key;
	}
	
	public String getDetail() {
		return detail;
	}
	
	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	public Long getCreate_at() {
		return create_at;
	}
	
	public void setCreate_at(Long create_at) {
		this.create_at = create_at;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean getSync_flag() {
		return sync_flag;
	}

	public void setSync_flag(boolean sync_flag) {
		this.sync_flag = sync_flag;
	}
}
