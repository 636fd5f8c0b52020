/*
 * Mutable holder of one entry's values, with a getter and a setter for each private field and
 * nothing computed between them, so all fields start null. photo_info is transient, so serializers
 * that honour the modifier drop it, while its getter and setter still work in memory.
 */
package cn.nordalix.keyprocedure.domain.upload;

public class UploadWorkTask {
    private Long project_id;
    private String uuid;
    /**
     * parent_uuid is a separate String from uuid, and this class neither resolves it nor rejects
     * it when it is null or equal to uuid.
     */
    private String parent_uuid;

    private Long big_task_id;
    private Long task_id;
    private Long sender_id;
    private String desc;
    /**
     * status is a boxed Integer accepted without checks, so null means never set and must be
     * handled before unboxing.
     */
    private Integer status;

    /**
     * The attachment MD5 values share one String field, and splitting them is up to the caller.
     */
    private String attachment_md5_list;
    private transient String photo_info;

    private Long client_create_at;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

}
