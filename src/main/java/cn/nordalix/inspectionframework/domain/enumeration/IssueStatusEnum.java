/*
 * Pairs each issue status with an integer key and a display label, fetching every label from
 * string resources through AppContextHolder's context while the enum class initializes. That
 * context must therefore be ready before any constant is touched, and the labels stay fixed
 * afterwards even if the locale changes. getEnum and getValue scan values() linearly for a
 * matching key and differ only in their fallback.
 */
package cn.nordalix.inspectionframework.domain.enumeration;

import cn.nordalix.inspectionframework.R;
import cn.nordalix.inspectionframework.AppContextHolder;

/**
 * * 问题所处状态的枚举类<br>
 * * 记录 [RECORD]<br>
 * * 待指派 [WAIT_APPOINT]<br>
 * * 待整改 [WAIT_REPAIR]<br>
 * * 待审核 [WAIT_AUDIT]<br>
 * * 审核通过 [PASS_AUDIT]<br>
 * * 已撤销 [CANCEL]<br>
 */
public enum IssueStatusEnum {
    ALL(-1, AppContextHolder.getContext().getString(R.string.all)),
    RECORD(0, AppContextHolder.getContext().getString(R.string.record)),
    WAIT_APPOINT(1, AppContextHolder.getContext().getString(R.string.wait_appoint)),
    WAIT_REPAIR(2, AppContextHolder.getContext().getString(R.string.wait_repair)),
    WAIT_REPAIR_RECENT(21, AppContextHolder.getContext().getString(R.string.wait_repair_recent)),
    WAIT_REPAIR_OVERDUE(22, AppContextHolder.getContext().getString(R.string.wait_repair_overdue)),
    WAIT_AUDIT(3, AppContextHolder.getContext().getString(R.string.wait_audit)),
    PASS_AUDIT(4, AppContextHolder.getContext().getString(R.string.pass_audit)),
    NO_AUDIT(41, AppContextHolder.getContext().getString(R.string.no_audit)),
    CANCEL(5, AppContextHolder.getContext().getString(R.string.had_cancel)),;
    private final int key;
    private final String value;

    private IssueStatusEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Unknown keys return RECORD rather than null, so getEnum(99) and getEnum(0) both give RECORD,
     * while getEnum(21) gives WAIT_REPAIR_RECENT.
     */
    public static IssueStatusEnum getEnum(int key) {
        for (IssueStatusEnum i : IssueStatusEnum.values()) {
            if (key == i.getKey()) {
                return i;
            }
        }
        return RECORD;
    }

    /**
     * Unlike getEnum, an unknown key yields a fixed placeholder literal, not RECORD's label.
     */
    public static String getValue(int key) {
        for (IssueStatusEnum i : IssueStatusEnum.values()) {
            if (i.getKey() == key) {
                return i.getValue();
            }
        }
        return "未定义";
    }

    @Override
    public String toString() {
        return this.key + ":" + this.value;
    }
}
