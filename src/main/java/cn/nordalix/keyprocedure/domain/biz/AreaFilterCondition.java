/*
 * Carries optional criteria for an area query: a project id, one area id, a parent id or a list of
 * them, an area id in path, a list of area ids and an area type. Every field starts null, and the
 * setters store values with no checks and no rules across fields. Lists are kept and returned as
 * the same object, so a caller that changes a list after setting it changes this condition too.
 */
package cn.nordalix.keyprocedure.domain.biz;

import java.util.List;

public class AreaFilterCondition {

    private Long projectId;

    private Long areaId;

    private List<Long> fatherIdList;
    private Long fatherId;

    private Long areaIdInPath;
    private List<Long> areaIdList;

    private Integer areaType;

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

    public void setAreaIdInPath(Long areaIdInPath) {
        this.areaIdInPath = areaIdInPath;
    }

    public List<Long> getAreaIdList() {
        return areaIdList;
    }

    public void setAreaIdList(List<Long> areaIdList) {
        this.areaIdList = areaIdList;
    }

    public Integer getAreaType() {
        return areaType;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }
}
