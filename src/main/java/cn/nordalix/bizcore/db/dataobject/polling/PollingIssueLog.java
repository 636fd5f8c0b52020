/*
 * Holds one issue log record as a plain data object that Gson reads and writes through its private
 * fields. Each JSON key comes from the @SerializedName value where one is given (uuid as
 * issue_log_id, issue_uuid as issue_id and so on) and from the field name otherwise. The getters
 * and setters pass each value through unchanged, with no checks, so any field may hold null except
 * the two primitives, delete_at and upload_flag. Objects are built either empty and filled by
 * setters, or in one step by the full constructor.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

import com.google.gson.annotations.SerializedName;

public class PollingIssueLog {
    /** GUID **/
    @SerializedName(value = "issue_log_id")
    private String uuid;

    /** ID **/
    private Long project_id;

    /** ID **/
    private Long task_id;

    /** ID **/
    @SerializedName(value = "issue_id")
    private String issue_uuid;

    /** ID **/
    private Long sender_id;

    /**
     * Boxed, so it stays null when the JSON has no status key or nothing has set it; unboxing such
     * a null into an int throws NullPointerException.
     */
    private Integer status;

    private String desc;

    private Long area_id;

    private String attachment_md5_list;

    private String audio_md5_list;

    private Long plan_end_on;

    private Long end_on;

    private String drawing_md5;

    private Integer pos_x;

    private Integer pos_y;

    /**
     * Stored under the JSON key responsible_id; renaming the Java field keeps the wire format, but
     * changing the annotation value changes it.
     */
    @SerializedName(value = "responsible_id")
    private Long repairer_id;

    /**
     * Kept as one String under the JSON key fixer_ids rather than as a list, so splitting or
     * joining the ids is left to the code that reads or sets it.
     */
    @SerializedName(value = "fixer_ids")
    private String repairer_follower_ids;

    @SerializedName(value = "extent")
    private Integer condition;

    /**
     * Travels as handle_time in JSON; the Java name and the JSON key differ, so a search for
     * either name alone misses half of its uses.
     */
    @SerializedName(value = "handle_time")
    private Long create_time;

    /**
     * Primitive, unlike the other time fields: a missing delete_time key leaves it at 0 rather
     * than null, so a zero value and an absent value cannot be told apart.
     */
    @SerializedName(value = "delete_time")
    private long delete_at;

    /**
     * Has no annotation, so its JSON key is upload_flag itself; it starts false on a new object.
     */
    private boolean upload_flag;

    /**
     * Arguments follow the field order. Several neighbours share a type (project_id and task_id
     * are both Long, pos_x and pos_y both Integer), so a swapped pair compiles and silently stores
     * values in the wrong fields.
     */
    public PollingIssueLog(String uuid, Long project_id, Long task_id, String issue_uuid,
                           Long sender_id, Integer status, String desc, Long area_id,
                           String attachment_md5_list, String audio_md5_list, Long plan_end_on,
                           Long end_on, String drawing_md5, Integer pos_x, Integer pos_y,
                           Long repairer_id, String repairer_follower_ids, Integer condition,
                           Long create_time, long delete_at, boolean upload_flag) {
        this.uuid = uuid;
        this.project_id = project_id;
        this.task_id = task_id;
        this.issue_uuid = issue_uuid;
        this.sender_id = sender_id;
        this.status = status;
        this.desc = desc;
        this.area_id = area_id;
        this.attachment_md5_list = attachment_md5_list;
        this.audio_md5_list = audio_md5_list;
        this.plan_end_on = plan_end_on;
        this.end_on = end_on;
        this.drawing_md5 = drawing_md5;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
        this.repairer_id = repairer_id;
        this.repairer_follower_ids = repairer_follower_ids;
        this.condition = condition;
        this.create_time = create_time;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
    }

    /**
     * Leaves every boxed field null, delete_at at 0 and upload_flag false until setters or Gson
     * fill them.
     */
    public PollingIssueLog(){}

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getArea_id() {
        return area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public String getAttachment_md5_list() {
        return attachment_md5_list;
    }

    public void setAttachment_md5_list(String attachment_md5_list) {
        this.attachment_md5_list = attachment_md5_list;
    }

    public String getAudio_md5_list() {
        return audio_md5_list;
    }

    public void setAudio_md5_list(String audio_md5_list) {
        this.audio_md5_list = audio_md5_list;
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

    public Long getRepairer_id() {
        return repairer_id;
    }

    public void setRepairer_id(Long repairer_id) {
        this.repairer_id = repairer_id;
    }

    public String getRepairer_follower_ids() {
        return repairer_follower_ids;
    }

    public void setRepairer_follower_ids(String repairer_follower_ids) {
        this.repairer_follower_ids = repairer_follower_ids;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public long getDelete_at() {
        return delete_at;
    }

    public void setDelete_at(long delete_at) {
        this.delete_at = delete_at;
    }

    public boolean getUpload_flag() {
        return upload_flag;
    }

    public void setUpload_flag(boolean upload_flag) {
        this.upload_flag = upload_flag;
    }
}
