/*
 * Holds one MEASURE_REGION row by its string uuid, the key MeasureZone.getRegion passes to the
 * region DAO's load.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_REGION".
 */
public class MeasureRegion {

	private String uuid;

	public MeasureRegion(String uuid) {
		this.uuid = uuid;
	}

	public MeasureRegion() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
