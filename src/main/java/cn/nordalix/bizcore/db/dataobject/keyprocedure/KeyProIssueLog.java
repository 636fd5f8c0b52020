/*
 * Holds one log entry for a key-procedure issue as a plain data object: a field per column, an
 * all-arguments constructor, a no-arg constructor, and a plain getter and setter per field.
 * KeyProIssue.getIssueLogs returns lists of these, loaded through the log DAO with the issue's
 * uuid. The class has no DAO session or active-entity methods, so its setters change only this
 * object in memory. Writing a change back has to go through a DAO directly.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

/**
 * Unlike KeyProIssue it has no id field, so uuid is the only identifying value it carries. It
 * repeats many of the issue's columns, such as typ, status, repairer_id and the positions, and
 * nothing here keeps them in step with any issue.
 */
public class KeyProIssueLog {
    private String uuid;
    private Long big_task_id;
    private Long task_id;
    /**
     * Stored as given; nothing in this class checks that it matches the uuid of any KeyProIssue.
     */
    private String issue_uuid;
    private Long sender_id;
    private String desc;
    private Integer typ;
    private Integer status;
    private String attachment_md5_list;
    private String photo_info;
    private Long inspection_lot_id;
    private Long plan_end_on;
    private Long end_on;
    private Long repairer_id;
    private Integer condition;
    private String check_item_code;
    private String drawing_md5;
    private Integer pos_x;
    private Integer pos_y;
    private Long area_id;
    private Long client_create_at;
    private Long create_at;
    private Long update_at;
    private Long delete_at;
    /**
     * Primitive, so it is 0 (and sync_flag is false) after the no-arg constructor, and it can
     * never be null, unlike the boxed columns around it.
     */
    private int upload_flag;
    private boolean sync_flag;


    /**
     * Assigns each of the 26 fields from its argument, in declaration order. Boxed arguments may
     * be null and are stored as given, with no validation.
     */
    public KeyProIssueLog(String uuid, Long big_task_id, Long task_id, String issue_uuid, Long sender_id, String desc, Integer typ, Integer status, String attachment_md5_list,
                          String photo_info, Long inspection_lot_id, Long plan_end_on, Long end_on, Long repairer_id, Integer condition, String check_item_code, String drawing_md5,
                          Integer pos_x, Integer pos_y, Long area_id, Long client_create_at, Long create_at, Long update_at, Long delete_at, int upload_flag, boolean sync_flag) {
        this.uuid = uuid;
        this.big_task_id = big_task_id;
        this.task_id = task_id;
        this.issue_uuid = issue_uuid;
        this.sender_id = sender_id;
        this.desc = desc;
        this.typ = typ;
        this.status = status;
        this.attachment_md5_list = attachment_md5_list;
        this.photo_info = photo_info;
        this.inspection_lot_id = inspection_lot_id;
        this.plan_end_on = plan_end_on;
        this.end_on = end_on;
        this.repairer_id = repairer_id;
        this.condition = condition;
        this.check_item_code = check_item_code;
        this.drawing_md5 = drawing_md5;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
        this.area_id = area_id;
        this.client_create_at = client_create_at;
        this.create_at = create_at;
        this.update_at = update_at;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
        this.sync_flag = sync_flag;
    }

    /**
     * Leaves every boxed field null, upload_flag 0 and sync_flag false. The fields are then filled
     * through the setters.
     */
    public KeyProIssueLog() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    /**
     * Changing this does not move the entry in or out of a KeyProIssue's cached log list. That
     * list changes only after resetIssueLogs and a new getIssueLogs call.
     */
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

    public Long getInspection_lot_id() {
        return inspection_lot_id;
    }

    public void setInspection_lot_id(Long inspection_lot_id) {
        this.inspection_lot_id = inspection_lot_id;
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
     * Named with get rather than is, matching KeyProIssue.getSync_flag.
     */
    public boolean getSync_flag() {

        return sync_flag;
    }

    public void setSync_flag(boolean sync_flag) {
        this.sync_flag = sync_flag;
    }

}
