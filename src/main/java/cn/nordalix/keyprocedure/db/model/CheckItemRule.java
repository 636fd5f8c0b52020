/*
 * Holds one rule's values: a nullable id, a long check_item_property_id and five int settings,
 * each with a plain getter and setter that apply no checks.
 */
package cn.nordalix.keyprocedure.db.model;

import com.google.gson.a.c;

public class CheckItemRule {

    /**
     * A Long, so an unsaved rule can have no id; the other numeric fields are primitives and can
     * never be null.
     */
    private Long id;
    private long check_item_property_id;
    private int action;
    private int typ;
    private int requirement;
    private int limit;
    /**
     * The annotation gives this field the name requirelimit, spelled without the underscore the
     * field itself has.
     */
    @c(a = "requirelimit")
    private int require_limit;

    /**
     * Sets all seven fields in declaration order with no validation; require_limit is the last
     * argument.
     */
    public CheckItemRule(Long id, long check_item_property_id, int action, int typ, int requirement, int limit, int require_limit) {
        this.id = id;
        this.check_item_property_id = check_item_property_id;
        this.action = action;
        this.typ = typ;
        this.requirement = requirement;
        this.limit = limit;
        this.require_limit = require_limit;
    }

    /**
     * Leaves id null and every primitive field at 0 until the setters run.
     */
    public CheckItemRule() {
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
