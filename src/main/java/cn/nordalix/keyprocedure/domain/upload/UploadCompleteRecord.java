/*
 * Mutable holder of one record's values, each kept in a private boxed or String field and reached
 * only through its own getter and setter, with no logic between them. Fields default to null, and
 * setters store the given reference unchanged. photo_info is the only transient field, so it can
 * be set and read in memory while serializers that honour the modifier leave it out.
 */
package cn.nordalix.keyprocedure.domain.upload;

public class UploadCompleteRecord {
    private Long project_id;
    private String uuid;
    /**
     * parent_uuid is a second String beside uuid, and nothing here checks that it names an
     * existing record or differs from uuid.
     */
    private String parent_uuid;

    private Long big_task_id;
    private Long task_id;
    private String category_key;
    private String check_item_code;
    private Integer role_type;
    private Long sender_id;
    private String desc;

    /**
     * The MD5 values are kept as one String rather than a collection, so the code that fills and
     * reads this field must split or join them.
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

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getCheck_item_code() {
        return check_item_code;
    }

    public void setCheck_item_code(String check_item_code) {
        this.check_item_code = check_item_code;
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

    /**
     * Returns whatever was last set in memory; after a round trip through a serializer that skips
     * transient fields it comes back null.
     */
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
