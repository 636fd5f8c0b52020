/*
 * Holds one quality category's rates and issue count, linked to its parent through
 * categoryFatherKey and to its children through mSubItems, with further fields for display level,
 * item type and expanded state. Nothing in the class derives the rates or keeps hasSub in step
 * with mSubItems: hasSub is a stored flag, while hasSubItem inspects the list itself. A new
 * instance has an empty indexList, mExpanded false and a null mSubItems.
 */
package cn.nordalix.keyprocedure.domain.statistics;

import java.util.ArrayList;
import java.util.List;

public class QualityCategoryStat {
    private String categoryKey;
    private String categoryFatherKey;
    private String categoryName;
    private String categoryOrder;
    private double taskOnePassRate;
    private double issueRepairedRate;
    private double issueRepairedOntimeRate;
    private int issueCount;
    private boolean hasSub;
    /**
     * Null until setCategoryTyps is called, because no initializer or constructor sets it.
     */
    private List<String> categoryTyps;
    private int level;
    private int itemType;
    /**
     * Starts as an empty list rather than null, so getIndexList returns a usable list until
     * setIndexList replaces it, possibly with null.
     */
    private List<Integer> indexList = new ArrayList<>();
    /**
     * Protected rather than private, so subclasses can read and change the expanded state and
     * children without the accessors.
     */
    protected boolean mExpanded = false;
    protected List<QualityCategoryStat> mSubItems;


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

    public String getCategoryOrder() {
        return categoryOrder;
    }

    public void setCategoryOrder(String categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public double getTaskOnePassRate() {
        return taskOnePassRate;
    }

    public void setTaskOnePassRate(double taskOnePassRate) {
        this.taskOnePassRate = taskOnePassRate;
    }

    public double getIssueRepairedRate() {
        return issueRepairedRate;
    }

    public void setIssueRepairedRate(double issueRepairedRate) {
        this.issueRepairedRate = issueRepairedRate;
    }

    public double getIssueRepairedOntimeRate() {
        return issueRepairedOntimeRate;
    }

    public void setIssueRepairedOntimeRate(double issueRepairedOntimeRate) {
        this.issueRepairedOntimeRate = issueRepairedOntimeRate;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }

    /**
     * Returns only the stored flag, which can disagree with hasSubItem because nothing here sets
     * it from mSubItems.
     */
    public boolean isHasSub() {
        return hasSub;
    }

    public void setHasSub(boolean hasSub) {
        this.hasSub = hasSub;
    }

    public List<String> getCategoryTyps() {
        return categoryTyps;
    }

    public void setCategoryTyps(List<String> categoryTyps) {
        this.categoryTyps = categoryTyps;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public List<Integer> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<Integer> indexList) {
        this.indexList = indexList;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Returns null when no children were ever set, so callers should use hasSubItem or check for
     * null first.
     */
    public List<QualityCategoryStat> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<QualityCategoryStat> subItems) {
        mSubItems = subItems;
    }

    /**
     * True only when the list exists and holds at least one element; a null list and an empty list
     * both give false.
     */
    public boolean hasSubItem() {
        if (mSubItems != null && mSubItems.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

}
