/*
 * Maps numeric issue status keys to localized labels: getEnum turns a key into its constant and
 * getValue turns a key into its label, both by scanning every constant in declaration order.
 * Labels come from the core string resources and are read once when the class initializes.
 */
package cn.nordalix.keyprocedure.domain.enumeration;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizcore.R;

public enum IssueStatusEnum {
    ALL(-1, BizApplication.getAppContext().getString(R.string.all)),
    RECORD(0, BizApplication.getAppContext().getString(R.string.record)),
    WAIT_APPOINT(1, BizApplication.getAppContext().getString(R.string.wait_appoint)),
    WAIT_REPAIR(2, BizApplication.getAppContext().getString(R.string.wait_repair)),
    /**
     * Keys are not contiguous: 21 and 22 come after 2, and 41 after 4, so callers must match keys
     * exactly rather than by range or ordinal.
     */
    WAIT_REPAIR_RECENT(21, BizApplication.getAppContext().getString(R.string.wait_repair_recent)),
    WAIT_REPAIR_OVERDUE(22, BizApplication.getAppContext().getString(R.string.wait_repair_overdue)),
    WAIT_AUDIT(3, BizApplication.getAppContext().getString(R.string.wait_audit)),
    PASS_AUDIT(4, BizApplication.getAppContext().getString(R.string.pass_audit)),
    NO_AUDIT(41, BizApplication.getAppContext().getString(R.string.no_audit)),
    CANCEL(5, BizApplication.getAppContext().getString(R.string.had_cancel));

    private final int key;
    private final String value;

    IssueStatusEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static IssueStatusEnum getEnum(int key) {
        for (IssueStatusEnum ise : IssueStatusEnum.values()) {
            if (key == ise.getKey()) {
                return ise;
            }
        }
        // An unknown key falls back to RECORD instead of null, for example getEnum(7) returns
        // RECORD; ALL is found only for -1.
        return RECORD;
    }

    public static String getValue(int key) {
        for (IssueStatusEnum ise : IssueStatusEnum.values()) {
            if (ise.getKey() == key) {
                return ise.getValue();
            }
        }
        // Unlike getEnum, an unknown key yields a fixed placeholder literal that does not come
        // from the string resources.
        return "未定义";
    }

    @Override
    public String toString() {
        // Prints key before label, for example 21 followed by a colon and the WAIT_REPAIR_RECENT
        // label.
        return key + ":" + value;
    }
}
