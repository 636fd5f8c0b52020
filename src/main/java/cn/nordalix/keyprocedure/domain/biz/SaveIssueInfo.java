/*
 * Carries the values of one issue or record save from IssueActivity to its presenter or to
 * KeyProIssueManager. A new item gets check item, role, condition, planned end and position, then
 * task, area, typ, repairer and status as its type needs; an audit step fills only uuid, status
 * and repairer.
 */
package cn.nordalix.keyprocedure.domain.biz;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;

/**
 * What a new or edited issue or record is saved with; fields left null are not written.
 */
public class SaveIssueInfo {
    /**
     * Set only when changing an existing issue; saves of new items leave it null.
     */
    private String uuid;
    private KeyProTask task;
    private String checkItemKey;
    /**
     * A new issue with nobody picked carries 0L, not null; audit saves pass null, except when a
     * repairer is assigned.
     */
    private Long repairerId;
    private Long areaId;
    private Long planEndOnTime;
    /**
     * IssueActivity writes 0 here and 0L as planEndOnTime for every new item.
     */
    private Integer condition;
    /**
     * posX and posY are -1 when no plan mark was made.
     */
    private Integer posX;
    private Integer posY;
    /**
     * Issues default to 1; records default to 1 for role 10 and 2 otherwise, unless the picked
     * record type brings its own value.
     */
    private Integer typ;
    /**
     * IssueActivity writes 1 for an issue with no repairer, 2 with one or on reject, 3 after a
     * repair report and 4 on pass.
     */
    private Integer status;
    private Integer roleType;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public Long getRepairerId() {
        return repairerId;
    }

    public void setRepairerId(Long repairerId) {
        this.repairerId = repairerId;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getPlanEndOnTime() {
        return planEndOnTime;
    }

    public void setPlanEndOnTime(Long planEndOnTime) {
        this.planEndOnTime = planEndOnTime;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public Integer getPosX() {
        return posX;
    }

    public void setPosX(Integer posX) {
        this.posX = posX;
    }

    public Integer getPosY() {
        return posY;
    }

    public void setPosY(Integer posY) {
        this.posY = posY;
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

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }
}
