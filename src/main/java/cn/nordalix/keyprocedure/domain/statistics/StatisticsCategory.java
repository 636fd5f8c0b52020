/*
 * Models one category row for an expandable, multi-type list built on the
 * BaseRecyclerViewAdapterHelper entity types. Child rows are StatisticsCategory instances held
 * through AbstractExpandableItem, and categoryFatherKey and hasSub are stored alongside them
 * without being kept in step with that list. getLevel and getItemType fulfil the library's
 * contracts by returning the stored level and itemType.
 */
package cn.nordalix.keyprocedure.domain.statistics;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Category row whose rates are stored as text. It extends AbstractExpandableItem, typed with itself, and implements
 * MultiItemEntity.
 */
public class StatisticsCategory extends AbstractExpandableItem<StatisticsCategory> implements MultiItemEntity {
    private String categoryKey;
    private String categoryFatherKey;
    private String categoryName;
    private String onePassRate;
    private String repairedRate;
    private String ontimeRate;
    private int issueCount;
    private boolean hasSub;
    private int level;
    private int itemType;

    /**
     * Leaves every field at its default, null strings, zero level, item type and issue count, and
     * false hasSub, for filling through the setters.
     */
    public StatisticsCategory() {
    }

    /**
     * Sets only the name, item type and level; keys and rates stay null and issueCount stays 0, so
     * this suits a row that shows just a label.
     */
    public StatisticsCategory(String categoryName, int itemType, int level) {
        this.categoryName = categoryName;
        this.itemType = itemType;
        this.level = level;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public String getCategoryFatherKey() {
        return categoryFatherKey;
    }

    public void setCategoryFatherKey(String categoryFatherKey) {
        this.categoryFatherKey = categoryFatherKey;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getOnePassRate() {
        return onePassRate;
    }

    public void setOnePassRate(String onePassRate) {
        this.onePassRate = onePassRate;
    }

    public String getRepairedRate() {
        return repairedRate;
    }

    public void setRepairedRate(String repairedRate) {
        this.repairedRate = repairedRate;
    }

    public String getOntimeRate() {
        return ontimeRate;
    }

    public void setOntimeRate(String ontimeRate) {
        this.ontimeRate = ontimeRate;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }

    public boolean isHasSub() {
        return hasSub;
    }

    public void setHasSub(boolean hasSub) {
        this.hasSub = hasSub;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Overrides the level from AbstractExpandableItem and returns the value from the constructor
     * or setLevel, 0 if neither was used.
     */
    @Override
    public int getLevel() {
        return level;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Implements MultiItemEntity; a multi-type adapter reads this value to choose the row view, so
     * it must match a type the adapter registers.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

}
