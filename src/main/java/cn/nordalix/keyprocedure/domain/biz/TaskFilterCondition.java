package cn.nordalix.keyprocedure.domain.biz;

import cn.nordalix.keyprocedure.domain.enumeration.BatchCheckStatusEnum;
import cn.nordalix.keyprocedure.domain.enumeration.TaskFilterStatusEnum;

import java.util.List;

/**
 * Criteria for a task query. Object fields start null, roleTypeCount starts at 0, and both flags
 * start false. Every field holds a boxed value, a String, an enum constant, a primitive or a task
 * id list that is replaced and never changed, so a clone can be changed without touching the
 * original.
 */
public class TaskFilterCondition implements Cloneable {

    private Long projectId;
    private TaskFilterStatusEnum taskFilterStatusEnum;
    private BatchCheckStatusEnum batchCheckStatusEnum;
    private int roleTypeCount;

    private Long areaIdInPath;
    private Long areaId;
    private String categoryKeyInPath;
    private String categoryKey;
    private Integer limit = null;
    private Integer offset = null;
    private boolean sortByUpdateAt = false;
    private boolean groupByCategory = false;

    /**
     * These two are stored apart from areaIdInPath and categoryKeyInPath. Setting one pair never
     * changes the other.
     */
    private Long filterViewAreaIdInPath;
    private String filterViewCategoryKeyInPath;
    /** The ids of the tasks the chosen batch action fits, or null for every task. */
    private List<Long> taskIds;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public TaskFilterStatusEnum getTaskFilterStatusEnum() {
        return taskFilterStatusEnum;
    }

    public void setTaskFilterStatusEnum(TaskFilterStatusEnum taskFilterStatusEnum) {
        this.taskFilterStatusEnum = taskFilterStatusEnum;
    }

    public BatchCheckStatusEnum getBatchCheckStatusEnum() {
        return batchCheckStatusEnum;
    }

    public void setBatchCheckStatusEnum(BatchCheckStatusEnum batchCheckStatusEnum) {
        this.batchCheckStatusEnum = batchCheckStatusEnum;
    }

    public int getRoleTypeCount() {
        return roleTypeCount;
    }

    public void setRoleTypeCount(int roleTypeCount) {
        this.roleTypeCount = roleTypeCount;
    }

    public Long getAreaIdInPath() {
        return areaIdInPath;
    }

    public void setAreaIdInPath(Long areaIdInPath) {
        this.areaIdInPath = areaIdInPath;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getCategoryKeyInPath() {
        return categoryKeyInPath;
    }

    public void setCategoryKeyInPath(String categoryKeyInPath) {
        this.categoryKeyInPath = categoryKeyInPath;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public boolean isSortByUpdateAt() {
        return sortByUpdateAt;
    }

    public void setSortByUpdateAt(boolean sortByUpdateAt) {
        this.sortByUpdateAt = sortByUpdateAt;
    }

    public boolean isGroupByCategory() {
        return groupByCategory;
    }

    public void setGroupByCategory(boolean groupByCategory) {
        this.groupByCategory = groupByCategory;
    }

    public Long getFilterViewAreaIdInPath() {
        return filterViewAreaIdInPath;
    }

    public void setFilterViewAreaIdInPath(Long filterViewAreaIdInPath) {
        this.filterViewAreaIdInPath = filterViewAreaIdInPath;
    }

    public String getFilterViewCategoryKeyInPath() {
        return filterViewCategoryKeyInPath;
    }

    public void setFilterViewCategoryKeyInPath(String filterViewCategoryKeyInPath) {
        this.filterViewCategoryKeyInPath = filterViewCategoryKeyInPath;
    }

    public List<Long> getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(List<Long> taskIds) {
        this.taskIds = taskIds;
    }

    /**
     * The copy is shallow, which is enough here because no field's object is changed in place. The
     * class implements Cloneable, so super.clone does not throw, and the catch and the null return
     * are not reached.
     */
    @Override
    public TaskFilterCondition clone() {
        try {
            return (TaskFilterCondition) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
