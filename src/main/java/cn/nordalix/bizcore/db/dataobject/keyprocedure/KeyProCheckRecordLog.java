/*
 * Holds one check log entry for a task. It records the project, big task and task it belongs to by
 * id, which check or recheck round it covers, the sender and role, a log type and a check result.
 * It also keeps attachment MD5s and photo info as strings, client and record timestamps, and two
 * flags for upload and sync. An instance can be started from the uuid alone and filled in by
 * setters, or built whole with the 19-argument constructor.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

public class KeyProCheckRecordLog {
    /**
     * A nullable numeric id kept alongside uuid. The uuid-only constructor leaves it null.
     */
    private Long id;
    /**
     * A String key, and the only field the one-argument constructor sets.
     */
    private String uuid;
    /** 项目Id */
    private Long project_id;
    /** 大任务Id */
    private Long big_task_id;
    /** 小任务Id */
    private Long task_id;
    /** 检查/复查序号 */
    private Integer check_times;
    /** 用户角色 */
    private Integer role_type;
    /** 发送人Id */
    private Long sender_id;
    /** 数据类型 */
    private Integer log_type;
    /** 检查结果 */
    private Integer check_result;
    /** 备注 */
    @Deprecated
    private String desc;
    /** 附件MD5列表 */
    private String attachment_md5_list;
    /** 照片信息 */
    private String photo_info;
    /** 客户端创建时间 */
    private Long client_create_at;
    /**
     * A nullable Long like client_create_at. The two creation times are separate fields, and
     * nothing keeps them equal.
     */
    private Long create_at;
    private Long update_at;
    private Long delete_at;
    /** 上传标记 */
    private int upload_flag;
    /**
     * A primitive boolean, false until set. It is separate from upload_flag, which is an int, so
     * the two flags may disagree and nothing here reconciles them.
     */
    private boolean sync_flag;

    /**
     * Leaves every object field null, upload_flag 0 and sync_flag false.
     */
    public KeyProCheckRecordLog() {
    }

    /**
     * Sets only uuid; every other field keeps its default. For example, check_times stays null and
     * upload_flag stays 0.
     */
    public KeyProCheckRecordLog(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Still takes desc, between check_result and attachment_md5_list, even though that field is
     * marked deprecated. Callers must fill that slot, and null is accepted.
     */
    public KeyProCheckRecordLog(Long id, String uuid, Long project_id, Long big_task_id, Long task_id, Integer check_times, Integer role_type, Long sender_id, Integer log_type, Integer check_result, String desc, String attachment_md5_list, String photo_info, Long client_create_at, Long create_at, Long update_at, Long delete_at, int upload_flag, boolean sync_flag) {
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
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public Integer getCheck_times() {
        return check_times;
    }

    public void setCheck_times(Integer check_times) {
        this.check_times = check_times;
    }

    public Integer getRole_type() {
        return role_type;
    }

    public void setRole_type(Integer role_type) {
        this.role_type = role_type;
    }

    public Long getSender_id() {
        return sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
    }

    public Integer getLog_type() {
        return log_type;
    }

    public void setLog_type(Integer log_type) {
        this.log_type = log_type;
    }

    public Integer getCheck_result() {
        return check_result;
    }

    public void setCheck_result(Integer check_result) {
        this.check_result = check_result;
    }

    /**
     * The desc field is deprecated, but this accessor and its setter are not annotated, so code
     * calling them gets no deprecation warning.
     */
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

    /**
     * An int rather than a boolean, so it can hold more than two states. It starts at 0 unless a
     * constructor argument or the setter changes it.
     */
    public int getUpload_flag() {
        return upload_flag;
    }

    public void setUpload_flag(int upload_flag) {
        this.upload_flag = upload_flag;
    }

    public boolean getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(boolean sync_flag) {
        this.sync_flag = sync_flag;
    }
}
