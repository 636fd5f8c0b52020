/*
 * A flat holder for one list row whatever its source; each source fills the fields it has and the
 * rest keep Java's default of null. It shares status, typ, roleType, areaId, task and checkItemKey
 * with SaveIssueInfo, and adds id, update time, sender, upload flag, repair time and the
 * description with its photos. It has no equals or hashCode, so two rows are equal only when they
 * are the same object.
 */
package cn.nordalix.keyprocedure.domain.biz;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;

import java.util.List;

/**
 * One row of the merged data list (issue, record, complete record, work task or check-in log), tagged
 * by dataType with the name of its source.
 */
public class ShowData {
    private Long id;
    /**
     * IssueActivity.startWithTask opens a stored item by this uuid; the numeric id is kept apart
     * from it.
     */
    private String uuid;
    /**
     * IssueActivity branches on the names ISSUE, RECORD, COMPLETE_RECORD, WORK_TASK and
     * CHECK_RECORD, so a row meant to open there should carry one of them.
     */
    private String dataType;
    private Integer status;
    private Integer typ;
    private Integer roleType;
    private Long areaId;
    /**
     * The whole task object is held, not just its id, so a row can reach the task's own fields
     * directly.
     */
    private KeyProTask task;
    private String checkItemKey;
    private Long updateAt;
    private Long senderId;
    private Integer uploadFlag;
    private Long repairTime;
    private String desc;
    /**
     * The setter stores the list reference as given and the getter returns that same list, so a
     * change made through either is seen by the row.
     */
    private List<PhotoInfo> photoInfoList;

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

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public KeyProTask getTask() {
        return task;
    }

    public void setTask(KeyProTask task) {
        this.task = task;
    }

    public String getCheckItemKey() {
        return checkItemKey;
    }

    public void setCheckItemKey(String checkItemKey) {
        this.checkItemKey = checkItemKey;
    }

    public Long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public Integer getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(Integer uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public Long getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(Long repairTime) {
        this.repairTime = repairTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PhotoInfo> getPhotoInfoList() {
        return photoInfoList;
    }

    public void setPhotoInfoList(List<PhotoInfo> photoInfoList) {
        this.photoInfoList = photoInfoList;
    }
}
