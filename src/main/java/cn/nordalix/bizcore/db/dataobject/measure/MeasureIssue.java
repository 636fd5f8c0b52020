/*
 * Holds one MEASURE_ISSUE row, keyed by a string uuid, tying the issue to a task id, a zone uuid,
 * a region uuid and an area id. It makes no database calls.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_ISSUE".
 */
public class MeasureIssue {

	private String uuid;
	private Long task_id;
	/**
	 * Zone and region are linked by their string uuid, the same key MeasureZone and MeasureRegion
	 * carry. The task and area use numeric ids.
	 */
	private String zone_uuid;
	private String region_uuid;
	private Long area_id;

	public MeasureIssue(String uuid, Long task_id, String zone_uuid, String region_uuid, Long area_id) {
		this.uuid = uuid;
		this.task_id = task_id;
		this.zone_uuid = zone_uuid;
		this.region_uuid = region_uuid;
		this.area_id = area_id;
	}

	public MeasureIssue() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getTask_id() {
		return task_id;
	}

	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}

	public String getZone_uuid() {
		return zone_uuid;
	}

	public void setZone_uuid(String zone_uuid) {
		this.zone_uuid = zone_uuid;
	}

	public String getRegion_uuid() {
		return region_uuid;
	}

	public void setRegion_uuid(String region_uuid) {
		this.region_uuid = region_uuid;
	}

	public Long getArea_id() {
		return area_id;
	}

	public void setArea_id(Long area_id) {
		this.area_id = area_id;
	}
}
