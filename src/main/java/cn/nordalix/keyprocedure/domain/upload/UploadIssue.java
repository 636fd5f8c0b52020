/*
 * Mutable holder for one upload's values, with one getter and one setter per private field and
 * nothing computed or checked between them. Every field is a boxed number or a String, so each
 * starts null, and null stays distinct from 0 or an empty string. photo_info is transient, so
 * serializers that honour that modifier skip it, while attachment_md5_list and the other fields
 * are not marked that way. The underscored accessors give JavaBeans property names equal to the
 * fields; for example, getIssue_uuid yields issue_uuid.
 */
package cn.nordalix.keyprocedure.domain.upload;

public class UploadIssue {
    private Long project_id;
    private String uuid;
    private Long task_id;
    private Long big_task_id;
    /**
     * issue_uuid is stored separately from uuid, and the class neither links nor compares the two.
     */
    private String issue_uuid;
    private Long sender_id;
    private String desc;
    /**
     * drawing_md5, pos_x and pos_y are three separate fields with no check that they are set
     * together, so a position may be present without a drawing value, or the reverse.
     */
    private String drawing_md5;
    private Integer pos_x;
    private Integer pos_y;
    /**
     * typ, status and condition hold Integer codes without any check, and their setters accept any
     * value, including null.
     */
    private Integer typ;
    private Integer status;
    private String attachment_md5_list;

    private transient String photo_info;

    /**
     * plan_end_on and end_on are independent Longs, and no order between them is enforced here.
     */
    private Long plan_end_on;
    private Long end_on;
    private Long repairer_id;
    private Integer condition;
    private String check_item_code;
    /**
     * area_id, like the other identifiers, is a boxed Long, so unboxing it without a null check
     * throws a NullPointerException.
     */
    private Long area_id;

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

    public String getIssue_uuid() {
        return issue_uuid;
    }

    public void setIssue_uuid(String issue_uuid) {
        this.issue_uuid = issue_uuid;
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

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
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

    public Long getPlan_end_on() {
        return plan_end_on;
    }

    public void setPlan_end_on(Long plan_end_on) {
        this.plan_end_on = plan_end_on;
    }

    public Long getEnd_on() {
        return end_on;
    }

    public void setEnd_on(Long end_on) {
        this.end_on = end_on;
    }

    public Long getRepairer_id() {
        return repairer_id;
    }

    public void setRepairer_id(Long repairer_id) {
        this.repairer_id = repairer_id;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public String getCheck_item_code() {
        return check_item_code;
    }

    public void setCheck_item_code(String check_item_code) {
        this.check_item_code = check_item_code;
    }

    public Long getArea_id() {
        return area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public Long getClient_create_at() {
        return client_create_at;
    }

    public void setClient_create_at(Long client_create_at) {
        this.client_create_at = client_create_at;
    }
}
