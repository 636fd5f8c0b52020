/*
 * A plain data holder pairing an event string with a target app id and name, plus a creation
 * timestamp; it has no logic and does not implement Serializable.
 */
package cn.nordalix.bizcore.db.dataobject.combine;

public class CombineModuleJump {
	private Long id;
	private String event;
	private Long to_app_id;
	private String to_app_name;
	private Long create_at;

	/**
	 * Takes values in field declaration order, while the no-argument constructor below leaves all
	 * five fields null.
	 */
	public CombineModuleJump(Long id, String event, Long to_app_id, String to_app_name, Long create_at) {
		this.id = id;
		this.event = event;
		this.to_app_id = to_app_id;
		this.to_app_name = to_app_name;
		this.create_at = create_at;
	}

	public CombineModuleJump() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public Long getTo_app_id() {
		return to_app_id;
	}

	public void setTo_app_id(Long to_app_id) {
		this.to_app_id = to_app_id;
	}

	public String getTo_app_name() {
		return to_app_name;
	}

	public void setTo_app_name(String to_app_name) {
		this.to_app_name = to_app_name;
	}

	public Long getCreate_at() {
		return create_at;
	}

	public void setCreate_at(Long create_at) {
		this.create_at = create_at;
	}
}
