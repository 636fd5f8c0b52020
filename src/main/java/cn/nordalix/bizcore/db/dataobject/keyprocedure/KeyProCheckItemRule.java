/*
 * Holds one rule attached to a check item property: integer codes for action, typ and requirement,
 * plus two integer limits. Only id is nullable, so every other field reads as 0 until it is set.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

import com.google.gson.annotations.SerializedName;

public class KeyProCheckItemRule {
    /** Id */
    private Long id;
    /** 检查项属性Id */
    private long check_item_property_id;
    /** 规则 */
    private int action;
    /** 分类 */
    private int typ;
    /** 要求 */
    private int requirement;
    /**
     * A primitive int, so an absent value reads as 0 rather than null.
     */
    private int limit;
    /**
     * Gson reads and writes this field under the JSON key requirelimit, not require_limit.
     * Renaming the Java field leaves the JSON key unchanged, while editing the annotation changes
     * the JSON format.
     */
    @SerializedName("requirelimit")
    private int require_limit;

    /**
     * Assigns the seven arguments unchanged. check_item_property_id is a primitive long, so a rule
     * cannot be built here without some value for it.
     */
    public KeyProCheckItemRule(Long id, long check_item_property_id, int action, int typ, int requirement, int limit, int require_limit) {
        this.id = id;
        this.check_item_property_id = check_item_property_id;
        this.action = action;
        this.typ = typ;
        this.requirement = requirement;
        this.limit = limit;
        this.require_limit = require_limit;
    }

    public KeyProCheckItemRule() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCheck_item_property_id() {
        return check_item_property_id;
    }

    public void setCheck_item_property_id(long check_item_property_id) {
        this.check_item_property_id = check_item_property_id;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getTyp() {
        return typ;
    }

    public void setTyp(int typ) {
        this.typ = typ;
    }

    public int getRequirement() {
        return requirement;
    }

    public void setRequirement(int requirement) {
        this.requirement = requirement;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getRequire_limit() {
        return require_limit;
    }

    public void setRequire_limit(int require_limit) {
        this.require_limit = require_limit;
    }
}
