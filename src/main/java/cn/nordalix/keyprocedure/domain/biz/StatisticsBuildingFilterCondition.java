/*
 * Holds the statistics filter choice; isAnyConditionSelected looks only at categoryKey, so a
 * project alone counts as nothing picked. clone builds a new object field by field instead of
 * calling super.clone, and since Long and String are immutable the copy is fully independent.
 */
package cn.nordalix.keyprocedure.domain.biz;

/**
 * What the building statistics filter picks: a category of the project.
 */
public class StatisticsBuildingFilterCondition implements Cloneable {
    private Long projectId;
    private String categoryKey;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public boolean isAnyConditionSelected() {
        return categoryKey != null;
    }

    @Override
    public StatisticsBuildingFilterCondition clone() {
        StatisticsBuildingFilterCondition copy = new StatisticsBuildingFilterCondition();
        copy.projectId = projectId;
        copy.categoryKey = categoryKey;
        return copy;
    }
}
