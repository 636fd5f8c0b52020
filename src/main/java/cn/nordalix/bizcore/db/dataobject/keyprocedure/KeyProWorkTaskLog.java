/*
 * Holds one KEY_PRO_WORK_TASK_LOG row, keyed by a string uuid instead of a numeric id. The row has
 * a parent_uuid; the project, big task, task and sender ids; a description; attachment and photo
 * strings; a status; several Long times; and upload and sync flags. KeyProWorkTask reaches its
 * logs through a DAO query given the task's uuid. This class itself has no DAO session and makes
 * no database calls.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;


/**
 * Entity mapped to table "KEY_PRO_WORK_TASK_LOG".
 */
public class KeyProWorkTaskLog {

	private String uuid;
	/**
	 * Holds another row's uuid as a plain string; nothing here resolves it to an object.
	 */
	private String parent_uuid;
	private Long project_id;
	private Long big_task_id;
	private Long task_id;
	private Long sender_id;
	private String desc;
	/**
	 * Stored as one string; any list structure inside it is handled outside this class.
	 */
	private String attachment_md5_list;
	private String photo_info;
	private Integer status;
	private Long client_create_at;
	private Long create_at;
	private Long update_at;
	private Long delete_at;
	/**
	 * upload_flag and sync_flag are primitives, so a new log starts at 0 and false and they can
	 * never be null.
	 */
	private int upload_flag;
	private boolean sync_flag;

	/**
	 * Takes sixteen positional arguments with runs of the same type: four Longs for project, big
	 * task, task and sender, then four Long times. A swapped pair compiles unnoticed, so keep the
	 * order the fields are declared in.
	 */
	public KeyProWorkTaskLog(String uuid, String parent_uuid, Long project_id, Long big_task_id, Long task_id, Long sender_id, String desc, String attachment_md5_list, String photo_info, Integer status, Long client_create_at, Long create_at, Long update_at, Long delete_at, int upload_flag, boolean sync_flag) {
		this.uuid = uuid;
		this.parent_uuid = parent_uuid;
		this.project_id = project_id;
		this.big_task_id = big_task_id;
		this.task_id = task_id;
		this.sender_id = sender_id;
		this.desc = desc;
		this.attachment_md5_list = attachment_md5_list;
		this.photo_info = photo_info;
		this.status = status;
		this.client_create_at = client_create_at;
		this.create_at = create_at;
		this.update_at = update_at;
		this.delete_at = delete_at;
		this.upload_flag = upload_flag;
		this.sync_flag = sync_flag;
	}

	public KeyProWorkTaskLog() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getParent_uuid() {
		return parent_uuid;
	}

	public void setParent_uuid(String parent_uuid) {
		this.parent_uuid = parent_uuid;
	}

	public Long getProject_id() {
		return project_id;
	}

	public void setProject_id(Long project_id) {
		this.project_id = project_id;
	}

	public Long getBig_task_id() {
		return big_task_id;
	}

	public void setBig_task_id(Long big_task_id) {
		this.big_task_id = big_task_id;
	}

	public Long getTask_id() {
		return task_id;
	}

	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}

	public Long getSender_id() {
		return sender_id;
	}

	public void setSender_id(Long sender_id) {
		this.sender_id = sender_id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getAttachment_md5_list() {
		return attachment_md5_list;
	}

	public void setAttachment_md5_list(String attachment_md5_list) {
		this.attachment_md5_list = attachment_md5_list;
	}

	public String getPhoto_info() {
		return photo_info;
	}

	public void setPhoto_info(String photo_info) {
		this.photo_info = photo_info;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getClient_create_at() {
		return client_create_at;
	}

	public void setClient_create_at(Long client_create_at) {
		this.client_create_at = client_create_at;
	}

	public Long getCreate_at() {
		return create_at;
	}

	public void setCreate_at(Long create_at) {
		this.create_at = create_at;
	}

	public Long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(Long update_at) {
		this.update_at = update_at;
	}

	public Long getDelete_at() {
		return delete_at;
	}

	public void setDelete_at(Long delete_at) {
		this.delete_at = delete_at;
	}

	public int getUpload_flag() {
		return upload_flag;
	}

	public void setUpload_flag(int upload_flag) {
		this.upload_flag = upload_flag;
	}

	/**
	 * Named getSync_flag rather than isSync_flag, the same style as the other flag accessors in
	 * these entities.
	 */
	public boolean getSync_flag() {
		return sync_flag;
	}

	public void setSync_flag(boolean sync_flag) {
		this.sync_flag = sync_flag;
	}
}
