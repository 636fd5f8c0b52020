/*
 * Holds a single meter record row as plain fields with getters and setters and no logic. Primitive
 * fields default to 0 after the no-argument constructor, while boxed and String fields default to
 * null. A caller can therefore tell an unset client_write_at, updated, deleted or sync_flag from a
 * real value, but cannot do so for task_id, area_id, repossession_id, item_id or upload_flag.
 */
package cn.nordalix.bizcore.db.dataobject.building;


/**
 * Entity mapped to table "BUILDING_REPOSSESSION_METER_RECORD".
 */
public class BuildingRepossessionMeterRecord {

	private String uuid;
	private long task_id;
	private long area_id;
	private long repossession_id;
	private int item_id;
	private String content;
	/**
	 * The String is kept as given; this class does not split or check it.
	 */
	private String drawing_md5_list;
	private Long client_write_at;
	private Long updated;
	private Long deleted;
	private int upload_flag;
	/**
	 * Boxed Boolean, so it has three states: true, false and null.
	 */
	private Boolean sync_flag;

	/**
	 * Takes twelve positional arguments in field order; neighbouring long parameters such as
	 * task_id, area_id and repossession_id can be swapped without a compile error.
	 */
	public BuildingRepossessionMeterRecord(String uuid, long task_id, long area_id, long repossession_id, int item_id, String content, String drawing_md5_list, Long client_write_at, Long updated, Long deleted, int upload_flag, Boolean sync_flag) {
		this.uuid = uuid;
		this.task_id = task_id;
		this.area_id = area_id;
		this.repossession_id = repossession_id;
		this.item_id = item_id;
		this.content = content;
		this.drawing_md5_list = drawing_md5_list;
		this.client_write_at = client_write_at;
		this.updated = updated;
		this.deleted = deleted;
		this.upload_flag = upload_flag;
		this.sync_flag = sync_flag;
	}

	/**
	 * Leaves every field at its Java default.
	 */
	public BuildingRepossessionMeterRecord() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public long getTask_id() {
		return task_id;
	}

	public void setTask_id(long task_id) {
		this.task_id = task_id;
	}

	public long getArea_id() {
		return area_id;
	}

	public void setArea_id(long area_id) {
		this.area_id = area_id;
	}

	public long getRepossession_id() {
		return repossession_id;
	}

	public void setRepossession_id(long repossession_id) {
		this.repossession_id = repossession_id;
	}

	public int getItem_id() {
		return item_id;
	}

	public void setItem_id(int item_id) {
		this.item_id = item_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDrawing_md5_list() {
		return drawing_md5_list;
	}

	public void setDrawing_md5_list(String drawing_md5_list) {
		this.drawing_md5_list = drawing_md5_list;
	}

	public Long getClient_write_at() {
		return client_write_at;
	}

	public void setClient_write_at(Long client_write_at) {
		this.client_write_at = client_write_at;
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

	public int getUpload_flag() {
		return upload_flag;
	}

	public void setUpload_flag(int upload_flag) {
		this.upload_flag = upload_flag;
	}

	/**
	 * Can return null, so unboxing the result into a boolean throws NullPointerException.
	 */
	public Boolean getSync_flag() {
		return sync_flag;
	}

	public void setSync_flag(Boolean sync_flag) {
		this.sync_flag = sync_flag;
	}
}
