/*
 * Holds one check-record log entry as plain fields with getters and setters and no logic of its
 * own. CheckRecordLogDao stores it in CHECK_RECORD_LOG with uuid as the primary key. That DAO
 * builds instances through the 19-argument constructor, whose parameter order matches its column
 * order. Boxed fields may be null and map to nullable columns, while the primitive upload_flag and
 * sync_flag always hold a value and map to NOT NULL columns.
 */
package cn.nordalix.keyprocedure.db.model;

public class CheckRecordLog {
    /**
     * Not the key, since the DAO keys on uuid. The DAO's insert path never writes a row id into
     * this field, so it can stay null after the log is stored.
     */
    private Long id;

    /**
     * The primary key of the stored row. The DAO treats a log whose uuid is null as having no key.
     */
    private String uuid;

    private Long project_id;
    private Long big_task_id;
    private Long task_id;
    private Integer check_times;
    private Integer role_type;
    private Long sender_id;
    private Integer log_type;
    private Integer check_result;
    /**
     * Still written to and read from the DESC column by the DAO despite the annotation.
     */
    @Deprecated
    private String desc;
    private String attachment_md5_list;
    private String photo_info;

    private Long client_create_at;
    private Long create_at;
    private Long update_at;
    private Long delete_at;
    /**
     * Stored in a NOT NULL INTEGER column. It is 0 for a log made with either of the short
     * constructors.
     */
    private int upload_flag;
    /**
     * Stored as 1 or 0, and any non-zero stored value reads back as true.
     */
    private boolean sync_flag;


    /**
     * Leaves every field at its default: boxed fields null, upload_flag 0 and sync_flag false.
     */
    public CheckRecordLog() {
    }

    /**
     * Sets only the key, so the DAO's hasKey reports true while every other field is still null, 0
     * or false.
     */
    public CheckRecordLog(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The argument order equals the column order 0 to 18 used by CheckRecordLogDao.readEntity.
     * Swapping two parameters of the same type here, such as two Long ids, would compile but put
     * values into the wrong fields.
     */
    public CheckRecordLog(Long id, String uuid, Long project_id, Long big_task_id,
            Long task_id, Integer check_times, Integer role_type, Long sender_id, Integer log_type,
            Integer check_result, String desc, String attachment_md5_list, String photo_info,
            Long client_create_at, Long create_at, Long update_at, Long delete_at,
            int upload_flag, boolean sync_flag) {
        this.id = id;
        this.uuid = uuid;
        this.project_id = project_id;
        this.big_task_id = big_task_id;
        this.task_id = task_id;
        this.check_times = check_times;
        this.role_type = role_type;
        this.sender_id = sender_id;
        this.log_type = log_type;
        this.check_result = check_result;
        this.desc = desc;
        this.attachment_md5_list = attachment_md5_list;
        this.photo_info = photo_info;
        this.client_create_at = client_create_at;
        this.create_at = create_at;
        this.update_at = update_at;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
        this.sync_flag = sync_flag;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Changes the key the DAO reports for this log, since getKey returns this value.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getProject_id() {
        return this.project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    public Long getBig_task_id() {
        return this.big_task_id;
    }

    public void setBig_task_id(Long big_task_id) {
        this.big_task_id = big_task_id;
    }

    public Long getTask_id() {
        return this.task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    public Integer getCheck_times() {
        return this.check_times;
    }

    public void setCheck_times(Integer check_times) {
        this.check_times = check_times;
    }

    public Integer getRole_type() {
        return this.role_type;
    }

    public void setRole_type(Integer role_type) {
        this.role_type = role_type;
    }

    public Long getSender_id() {
        return this.sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
    }

    public Integer getLog_type() {
        return this.log_type;
    }

    public void setLog_type(Integer log_type) {
        this.log_type = log_type;
    }

    public Integer getCheck_result() {
        return this.check_result;
    }

    public void setCheck_result(Integer check_result) {
        this.check_result = check_result;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Held as one String and stored as given in a single TEXT column.
     */
    public String getAttachment_md5_list() {
        return this.attachment_md5_list;
    }

    public void setAttachment_md5_list(String attachment_md5_list) {
        this.attachment_md5_list = attachment_md5_list;
    }

    public String getPhoto_info() {
        return this.photo_info;
    }

    public void setPhoto_info(String photo_info) {
        this.photo_info = photo_info;
    }

    public Long getClient_create_at() {
        return this.client_create_at;
    }

    public void setClient_create_at(Long client_create_at) {
        this.client_create_at = client_create_at;
    }

    public Long getCreate_at() {
        return this.create_at;
    }

    public void setCreate_at(Long create_at) {
        this.create_at = create_at;
    }

    public Long getUpdate_at() {
        return this.update_at;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }

    public Long getDelete_at() {
        return this.delete_at;
    }

    public void setDelete_at(Long delete_at) {
        this.delete_at = delete_at;
    }

    public int getUpload_flag() {
        return this.upload_flag;
    }

    public void setUpload_flag(int upload_flag) {
        this.upload_flag = upload_flag;
    }

    public boolean getSync_flag() {
        return this.sync_flag;
    }

    public void setSync_flag(boolean sync_flag) {
        this.sync_flag = sync_flag;
    }

}
