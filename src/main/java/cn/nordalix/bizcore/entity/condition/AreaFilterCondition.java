/*
 * Carries optional area query criteria as plain nullable fields: a project id, parent ids, area
 * ids and path-related area ids. Each criterion except projectId comes in a single form and a list
 * form. The class applies no filtering itself and does not validate or combine its fields, so the
 * meaning of a null or empty value is left to the code that reads the object.
 */
package cn.nordalix.bizcore.entity.condition;

import java.util.List;

public class AreaFilterCondition {

    private Long projectId;

    private Long fatherId;

    private List<Long> fatherIdList;

    private Long areaId;

    /**
     * Nothing links the single and list forms, so the single and list form of a criterion may both
     * be set at once.
     */
    private Long areaIdInPath;

    private List<Long> areaIdInPathList;

    private List<Long> areaIdList;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public List<Long> getFatherIdList() {
        return fatherIdList;
    }

    public void setFatherIdList(List<Long> fatherIdList) {
        this.fatherIdList = fatherIdList;
    }

    public Long getFatherId() {
        return fatherId;
    }

    public void setFatherId(Long fatherId) {
        this.fatherId = fatherId;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getAreaIdInPath() {
        return areaIdInPath;
    }

    public List<Long> getAreaIdInPathList() {
        return areaIdInPathList;
    }

    public void setAreaIdInPathList(List<Long> areaIdInPathList) {
        this.areaIdInPathList = areaIdInPathList;
    }

    public void setAreaIdInPath(Long areaIdInPath) {
        this.areaIdInPath = areaIdInPath;
    }

    public List<Long> getAreaIdList() {
        return areaIdList;
    }

    public void setAreaIdList(List<Long> areaIdList) {
        this.areaIdList = areaIdList;
    }
}
