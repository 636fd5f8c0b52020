/*
 * Holds one HTTP_PORT row: a Long id, a port_key, two target strings and an updated_second value.
 * The class only stores and returns them, with no lookup or comparison logic of its own.
 */
package cn.nordalix.bizcore.db.dataobject.common;


/**
 * Entity mapped to table "HTTP_PORT".
 */
public class HttpPort {

	private Long id;
	private String port_key;
	private String target1;
	private String target2;
	/**
	 * A boxed Long, kept exactly as set; the class does no unit conversion or defaulting.
	 */
	private Long updated_second;

	public HttpPort(Long id, String port_key, String target1, String target2, Long updated_second) {
		this.id = id;
		this.port_key = port_key;
		this.target1 = target1;
		this.target2 = target2;
		this.updated_second = updated_second;
	}

	public HttpPort() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPort_key() {
		return port_key;
	}

	public void setPort_key(String port_key) {
		this.port_key = port_key;
	}

	public String getTarget1() {
		return target1;
	}

	public void setTarget1(String target1) {
		this.target1 = target1;
	}

	public String getTarget2() {
		return target2;
	}

	public void setTarget2(String target2) {
		this.target2 = target2;
	}

	public Long getUpdated_second() {
		return updated_second;
	}

	public void setUpdated_second(Long updated_second) {
		this.updated_second = updated_second;
	}
}
