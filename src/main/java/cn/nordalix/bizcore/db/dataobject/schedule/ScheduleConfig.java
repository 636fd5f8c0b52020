/*
 * Holds one user's schedule settings within one project: the two ids, week and month plan source
 * strings, a work-day string, a check time and three privilege flags. It is a plain mutable holder
 * with no parcelling or serialization. Values enter through one of the constructors or the setters
 * and leave through the getters and toString.
 */
package cn.nordalix.bizcore.db.dataobject.schedule;

//项目成员设置
public class ScheduleConfig {
    /**
     * Boxed, so it stays null after the empty or two-argument constructor until setId is called,
     * while the primitive fields default to 0 or false.
     */
    private Long id;
    private long projectId;
    private long userId;
    private String weekPlanSource;
    private String monthPlanSource;
    private String workDay;
    private long checkTime;
    private boolean approvalPrivilege;//允许审核反馈。false-不允许,true-允许
    private boolean adjustPrivilege;//允许调整计划，false-不允许,true-允许
    private boolean feedbackPrivilege;//允许反馈进度

    /**
     * Sets only the two ids; the strings stay null, checkTime stays 0 and all three privilege
     * flags stay false, so every privilege is off until set explicitly.
     */
    public ScheduleConfig(long projectId, long userId) {
        this.projectId = projectId;
        this.userId = userId;
    }

    /**
     * Takes every field in declaration order; three strings and three booleans sit next to each
     * other, so swapped arguments compile without error and must be matched by position.
     */
    public ScheduleConfig(Long id, long projectId, long userId, String weekPlanSource, String monthPlanSource, String workDay, long checkTime, boolean approvalPrivilege, boolean adjustPrivilege, boolean feedbackPrivilege) {
        this.id = id;
        this.projectId = projectId;
        this.userId = userId;
        this.weekPlanSource = weekPlanSource;
        this.monthPlanSource = monthPlanSource;
        this.workDay = workDay;
        this.checkTime = checkTime;
        this.approvalPrivilege = approvalPrivilege;
        this.adjustPrivilege = adjustPrivilege;
        this.feedbackPrivilege = feedbackPrivilege;
    }

    public ScheduleConfig() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getProjectId() {
        return projectId;
    }

    /**
     * The setters take snake_case parameter names but write the camelCase fields, so both
     * spellings refer to the same value.
     */
    public void setProjectId(long project_id) {
        this.projectId = project_id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long user_id) {
        this.userId = user_id;
    }

    public String getWeekPlanSource() {
        return weekPlanSource;
    }

    public void setWeekPlanSource(String weekPlanSource) {
        this.weekPlanSource = weekPlanSource;
    }

    public String getMonthPlanSource() {
        return monthPlanSource;
    }

    public void setMonthPlanSource(String monthPlanSource) {
        this.monthPlanSource = monthPlanSource;
    }

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String work_day) {
        this.workDay = work_day;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long check_time) {
        this.checkTime = check_time;
    }

    public boolean getApprovalPrivilege() {
        return approvalPrivilege;
    }

    public void setApprovalPrivilege(boolean approval_privilege) {
        this.approvalPrivilege = approval_privilege;
    }

    public boolean getAdjustPrivilege() {
        return adjustPrivilege;
    }

    public void setAdjustPrivilege(boolean adjust_privilege) {
        this.adjustPrivilege = adjust_privilege;
    }

    public boolean getFeedbackPrivilege() {
        return feedbackPrivilege;
    }

    public void setFeedbackPrivilege(boolean feedback_privilege) {
        this.feedbackPrivilege = feedback_privilege;
    }

    /**
     * Quotes the three string fields so that a null can be told apart from an empty value in logs;
     * an unset id prints as null.
     */
    @Override
    public String toString() {
        return "ScheduleConfig{" +
                "id=" + id +
                ", projectId=" + projectId +
                ", userId=" + userId +
                ", weekPlanSource='" + weekPlanSource + '\'' +
                ", monthPlanSource='" + monthPlanSource + '\'' +
                ", workDay='" + workDay + '\'' +
                ", checkTime=" + checkTime +
                ", approvalPrivilege=" + approvalPrivilege +
                ", adjustPrivilege=" + adjustPrivilege +
                ", feedbackPrivilege=" + feedbackPrivilege +
                '}';
    }
}
