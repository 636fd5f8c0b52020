/*
 * Plain record for one log entry tied to an issue. It holds who sent the entry, its status, the
 * attachment, photo and audio references as strings, timestamps, an upload flag and a
 * BuildingIssueLogDetail with the fields the entry records. Instances come from the
 * sixteen-argument constructor or the empty one and then change only through setters. The class
 * has no clone method, unlike BuildingIssueLogDetail. customDesc is outside the constructor and is
 * assigned only by its setter.
 */
package cn.nordalix.bizcore.db.dataobject.building;

public class BuildingIssueLog {

    private String uuid;
    private Long project_id;
    private Long task_id;//任务ID
    /**
     * Holds an issue uuid as a string; BuildingIssue.getIssueLogs likewise looks up logs by a uuid
     * string, not by numeric id.
     */
    private String issue_uuid;
    private Long sender_id;
    private String desc;
    /**
     * Boxed Integer, so a missing status stays null, and unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer status;
    private String attachment_md5_list;
    private String photo_info;
    private String audio_md5_list;
    private String memo_audio_md5_list;
    private Long client_create_at;
    private Long update_at;
    private Long delete_at;
    /**
     * Primitive int, so an entry built with the empty constructor has upload flag 0.
     */
    private int upload_flag;
    /**
     * The constructor and the setter store the given reference, so the caller and this entry share
     * one detail object.
     */
    private BuildingIssueLogDetail detail;
    /**
     * Left null by both constructors; only setCustomDesc assigns it.
     */
    private String customDesc;

    /**
     * Copies each argument as given, in declaration order and without checks; detail is not
     * cloned, and customDesc is not among the parameters.
     */
    public BuildingIssueLog(String uuid, Long project_id, Long task_id, String issue_uuid,
                            Long sender_id, String desc, Integer status, String attachment_md5_list,
                            String photo_info, String audio_md5_list, String memo_audio_md5_list,
                            Long client_create_at, Long update_at,
                            Long delete_at, int upload_flag, BuildingIssueLogDetail detail) {
        this.uuid = uuid;
        this.project_id = project_id;
        this.task_id = task_id;
        this.issue_uuid = issue_uuid;
        this.sender_id = sender_id;
        this.desc = desc;
        this.status = status;
        this.attachment_md5_list = attachment_md5_list;
        this.photo_info = photo_info;
        this.audio_md5_list = audio_md5_list;
        this.memo_audio_md5_list = memo_audio_md5_list;
        this.client_create_at = client_create_at;
        this.update_at = update_at;
        this.delete_at = delete_at;
        this.upload_flag = upload_flag;
        this.detail = detail;
    }

    public BuildingIssueLog() {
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

    public String getAudio_md5_list() {
        return audio_md5_list;
    }

    public void setAudio_md5_list(String audio_md5_list) {
        this.audio_md5_list = audio_md5_list;
    }

    public String getMemo_audio_md5_list() {
        return memo_audio_md5_list;
    }

    public void setMemo_audio_md5_list(String memo_audio_md5_list) {
        this.memo_audio_md5_list = memo_audio_md5_list;
    }

    public Long getClient_create_at() {
        return client_create_at;
    }

    public void setClient_create_at(Long client_create_at) {
        this.client_create_at = client_create_at;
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
     * Returns the shared reference; BuildingIssueLogDetail.clone gives an independent copy when
     * one is needed.
     */
    public BuildingIssueLogDetail getDetail() {
        return detail;
    }

    public void setDetail(BuildingIssueLogDetail detail) {
        this.detail = detail;
    }

    /**
     * Returns null unless setCustomDesc has been called, whichever constructor built the entry.
     */
    public String getCustomDesc() {
        return customDesc;
    }

    public void setCustomDesc(String customDesc) {
        this.customDesc = customDesc;
    }
}
