package cn.nordalix.bizcore.db.dataobject.polling;

/**
 * One measuring point of a PollingZoneRule, stored as JSON in the rule's POINTS column and looked
 * up by key.
 */
public class PollingZonePointRule {

	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
