/*
 * Plain data holder for one polling zone row, identified only by its uuid string, which is null
 * until set.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

/**
 * Entity mapped to table "POLLING_ZONE".
 */
public class PollingZone {

	private String uuid;

	public PollingZone(String uuid) {
		this.uuid = uuid;
	}

	public PollingZone() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
