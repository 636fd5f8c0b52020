/*
 * Stores task counts for one area across five stages, along with a list of child areas of the same
 * type, so that instances can form a tree of areas. Every instance is created through the
 * eight-argument constructor, which sets every field except subs, so subs stays null until setSubs
 * is called. copyNoSubs builds a new instance from its argument's getters, and the copy therefore
 * starts with null subs. No method here computes, sums or checks counts: values are stored and
 * returned exactly as given.
 */
package cn.nordalix.keyprocedure.domain.statistics;

import java.util.List;

public class AreaProcedureDetail {
    /**
     * Child areas of this area; null after construction and never carried over by copyNoSubs, so
     * code walking the tree must handle null as well as an empty list.
     */
    private List<AreaProcedureDetail> subs;
    private String areaName;
    private Long areaId;
    /**
     * Held as a primitive int, while areaId is a boxed Long that can be null; comparing the two
     * needs an explicit conversion.
     */
    private int areaFatherId;
    private int taskUnconstructCount;
    private int taskConstructingCount;
    private int taskConstructedCount;
    private int taskCheckedCount;
    private int taskSpotCheckedCount;

    /**
     * Reads every value through the argument's getters, never from the receiver, so any instance
     * can be used to copy any other. The result's subs is null because the constructor never sets
     * it; for example, copying an area with counts 3, 1, 0, 2, 0 and two children gives counts 3,
     * 1, 0, 2, 0 and no children. A null argument throws NullPointerException at the first getter.
     */
    public AreaProcedureDetail copyNoSubs(AreaProcedureDetail areaDetail) {
        AreaProcedureDetail areaProcedureDetailAssist = new AreaProcedureDetail(
                areaDetail.getAreaName(),
                areaDetail.getAreaId(),
                areaDetail.getAreaFatherId(),
                areaDetail.getTaskUnconstructCount(),
                areaDetail.getTaskConstructingCount(),
                areaDetail.getTaskConstructedCount(),
                areaDetail.getTaskCheckedCount(),
                areaDetail.getTaskSpotCheckedCount());
        return areaProcedureDetailAssist;
    }

    /**
     * The only constructor, so the class has no no-argument constructor; it assigns every field
     * except subs.
     */
    public AreaProcedureDetail(String areaName, Long areaId, int areaFatherId, int taskUnconstructCount,
                               int taskConstructingCount, int taskConstructedCount, int taskCheckedCount,
                               int taskSpotCheckedCount) {
        this.areaName = areaName;
        this.areaId = areaId;
        this.areaFatherId = areaFatherId;
        this.taskUnconstructCount = taskUnconstructCount;
        this.taskConstructingCount = taskConstructingCount;
        this.taskConstructedCount = taskConstructedCount;
        this.taskCheckedCount = taskCheckedCount;
        this.taskSpotCheckedCount = taskSpotCheckedCount;
    }

    public List<AreaProcedureDetail> getSubs() {
        return subs;
    }

    public void setSubs(List<AreaProcedureDetail> subs) {
        this.subs = subs;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public int getAreaFatherId() {
        return areaFatherId;
    }

    public void setAreaFatherId(int areaFatherId) {
        this.areaFatherId = areaFatherId;
    }

    public int getTaskUnconstructCount() {
        return taskUnconstructCount;
    }

    public void setTaskUnconstructCount(int taskUnconstructCount) {
        this.taskUnconstructCount = taskUnconstructCount;
    }

    public int getTaskConstructingCount() {
        return taskConstructingCount;
    }

    public void setTaskConstructingCount(int taskConstructingCount) {
        this.taskConstructingCount = taskConstructingCount;
    }

    public int getTaskConstructedCount() {
        return taskConstructedCount;
    }

    public void setTaskConstructedCount(int taskConstructedCount) {
        this.taskConstructedCount = taskConstructedCount;
    }

    public int getTaskCheckedCount() {
        return taskCheckedCount;
    }

    public void setTaskCheckedCount(int taskCheckedCount) {
        this.taskCheckedCount = taskCheckedCount;
    }

    public int getTaskSpotCheckedCount() {
        return taskSpotCheckedCount;
    }

    public void setTaskSpotCheckedCount(int taskSpotCheckedCount) {
        this.taskSpotCheckedCount = taskSpotCheckedCount;
    }
}
