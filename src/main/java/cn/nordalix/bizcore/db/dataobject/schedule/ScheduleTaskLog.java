/*
 * Records one progress report against a task: the task id, the reported progress value, a note, an
 * attachment string, the submission time, a status, a delay reason, an audit-failure reason, the
 * auditor and reporter ids, a delete mark and a list of image strings. It is a plain mutable
 * holder with no parcelling or serialization support. Values come in through the all-field
 * constructor or the setters and leave through the getters and toString.
 */
package cn.nordalix.bizcore.db.dataobject.schedule;

import java.util.List;

public class ScheduleTaskLog {
    /**
     * A string key, null after the empty constructor until setLog_uuid is called; all the long and
     * int fields read 0 in that case.
     */
    private String log_uuid;
    private long task_id;
    private int progress_value;
    private String desc;//备注
    private String attachment_md5_list;//附件列表
    private long log_time;//提交时间
    private int status;//状态
    private String delay_reason;//延期原因
    private long auditor_id;//审核人
    private long reporter_id;//反馈人
    private long delete_at;//删除标记

    private String audit_failure_reason;//审核未通过原因

    /**
     * Kept apart from attachment_md5_list, which is a single string; this list reference is stored
     * and returned as is, so callers share one list.
     */
    private List<String> imageList;

    /**
     * Parameters follow field declaration order; auditor_id, reporter_id and delete_at are
     * adjacent longs, and several strings are adjacent too, so a position swap compiles silently.
     */
    public ScheduleTaskLog(String log_uuid, long task_id, int progress_value, String desc, String attachment_md5_list, long log_time, int status, String delay_reason, long auditor_id, long reporter_id, long delete_at, String audit_failure_reason, List<String> imageList) {
        this.log_uuid = log_uuid;
        this.task_id = task_id;
        this.progress_value = progress_value;
        this.desc = desc;
        this.attachment_md5_list = attachment_md5_list;
        this.log_time = log_time;
        this.status = status;
        this.delay_reason = delay_reason;
        this.auditor_id = auditor_id;
        this.reporter_id = reporter_id;
        this.delete_at = delete_at;
        this.audit_failure_reason = audit_failure_reason;
        this.imageList = imageList;
    }

    public ScheduleTaskLog() {
    }

    public String getLog_uuid() {
        return log_uuid;
    }

    public void setLog_uuid(String log_uuid) {
        this.log_uuid = log_uuid;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public int getProgress_value() {
        return progress_value;
    }

    public void setProgress_value(int progress_value) {
        this.progress_value = progress_value;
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

    public long getLog_time() {
        return log_time;
    }

    public void setLog_time(long log_time) {
        this.log_time = log_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDelay_reason() {
        return delay_reason;
    }

    public void setDelay_reason(String delay_reason) {
        this.delay_reason = delay_reason;
    }

    public long getAuditor_id() {
        return auditor_id;
    }

    public void setAuditor_id(long auditor_id) {
        this.auditor_id = auditor_id;
    }

    public long getReporter_id() {
        return reporter_id;
    }

    public void setReporter_id(long reporter_id) {
        this.reporter_id = reporter_id;
    }

    public long getDelete_at() {
        return delete_at;
    }

    public void setDelete_at(long delete_at) {
        this.delete_at = delete_at;
    }

    /**
     * Returns the stored list itself, so edits made through it change this log.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getAudit_failure_reason() {
        return audit_failure_reason;
    }

    public void setAudit_failure_reason(String audit_failure_reason) {
        this.audit_failure_reason = audit_failure_reason;
    }

    /**
     * Quotes each string field so null and empty stay distinct, and prints imageList through the
     * list's own toString, which shows null when no list is set.
     */
    @Override
    public String toString() {
        return "ScheduleTaskLog{" +
                "log_uuid='" + log_uuid + '\'' +
                ", task_id=" + task_id +
                ", progress_value=" + progress_value +
                ", desc='" + desc + '\'' +
                ", attachment_md5_list='" + attachment_md5_list + '\'' +
                ", log_time=" + log_time +
                ", status=" + status +
                ", delay_reason='" + delay_reason + '\'' +
                ", auditor_id=" + auditor_id +
                ", reporter_id=" + reporter_id +
                ", delete_at=" + delete_at +
                ", audit_failure_reason='" + audit_failure_reason + '\'' +
                ", imageList=" + imageList +
                '}';
    }
}
