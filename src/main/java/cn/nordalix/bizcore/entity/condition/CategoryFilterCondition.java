/*
 * Carries optional category query criteria as plain nullable fields: parent keys, category keys
 * and path-related category keys, each in a single String form and a list form, plus a leaf flag.
 * The class performs no filtering and no validation. Any field left unset stays null, and what
 * null or an empty list means is decided by the code that consumes the object.
 */
package cn.nordalix.bizcore.entity.condition;

import java.util.List;

public class CategoryFilterCondition {
    private String fatherKey;

    private List<String> fatherKeyList;

    private String categoryKey;

    private String categoryKeyInPath;

    private List<String> categoryKeyInPathList;

    private List<String> categoryKeyList;

    /**
     * Boxed Boolean, so the flag has three states: null when never set, true and false.
     */
    private Boolean leaf;

    public String getFatherKey() {
        return fatherKey;
    }

    public void setFatherKey(String fatherKey) {
        this.fatherKey = fatherKey;
    }

    public List<String> getFatherKeyList() {
        return fatherKeyList;
    }

    public void setFatherKeyList(List<String> fatherKeyList) {
        this.fatherKeyList = fatherKeyList;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public String getCategoryKeyInPath() {
        return categoryKeyInPath;
    }

    public void setCategoryKeyInPath(String categoryKeyInPath) {
        this.categoryKeyInPath = categoryKeyInPath;
    }

    public List<String> getCategoryKeyInPathList() {
        return categoryKeyInPathList;
    }

    public void setCategoryKeyInPathList(List<String> categoryKeyInPathList) {
        this.categoryKeyInPathList = categoryKeyInPathList;
    }

    public List<String> getCategoryKeyList() {
        return categoryKeyList;
    }

    public void setCategoryKeyList(List<String> categoryKeyList) {
        this.categoryKeyList = categoryKeyList;
    }

    public Boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf = leaf;
    }
}
