/*
 * Mutable holder for one record's values: private fields, each with its own getter and setter, and
 * no constructor, validation or derived state. Every field is boxed or a String and starts null.
 * photo_info is transient, so serializers that honour the modifier leave it out, while the getter
 * still returns what was set in memory. The underscored accessor names map through JavaBeans
 * decapitalization to property names equal to the fields; for example, getRecord_uuid gives
 * record_uuid.
 */
package cn.nordalix.keyprocedure.domain.upload;

public class UploadRecord {
    private Long project_id;
    private String uuid;

    private Long big_task_id;
    private Long task_id;
    /**
     * record_uuid sits beside uuid as a separate String, and nothing here ties the two together.
     */
    private String record_uuid;
    private Long sender_id;
    /**
     * typ and status accept any Integer or null, and interpreting the code is left to callers.
     */
    private Integer typ;
    private String desc;
    private Integer status;

    private Long area_id;
    /**
     * drawing_md5, pos_x and pos_y can be set independently, so readers should not assume that one
     * implies the others.
     */
    private String drawing_md5;
    private Integer pos_x;
    private Integer pos_y;

    private String check_item_code;
    /**
     * The MD5 list is a single String rather than a collection, so its format is whatever the
     * caller writes.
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

    public String getRecord_uuid() {
        return record_uuid;
    }

    public void setRecord_uuid(String record_uuid) {
        this.record_uuid = record_uuid;
    }

    public Long getSender_id() {
        return sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
    }

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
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

    public Long getArea_id() {
        return area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public String getDrawing_md5() {
        return drawing_md5;
    }

    public void setDrawing_md5(String drawing_md5) {
        this.drawing_md5 = drawing_md5;
    }

    public Integer getPos_x() {
        return pos_x;
    }

    public void setPos_x(Integer pos_x) {
        this.pos_x = pos_x;
    }

    public Integer getPos_y() {
        return pos_y;
    }

    public void setPos_y(Integer pos_y) {
        this.pos_y = pos_y;
    }

    public String getCheck_item_code() {
        return check_item_code;
    }

    public void setCheck_item_code(String check_item_code) {
        this.check_item_code = check_item_code;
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

    /**
     * The value is stored as given; the class does not compare it with any other timestamp or
     * clock.
     */
    public void setClient_create_at(Long client_create_at) {
        this.client_create_at = client_create_at;
    }
}
