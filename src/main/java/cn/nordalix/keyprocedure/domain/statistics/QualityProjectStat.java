/*
 * Holds project-wide quality totals: a one-pass rate, task counts in four stages, two issue repair
 * rates and an issue count, each with a get and set pair. Every field is primitive, so a new
 * instance reads 0 or 0.0 until it is set. No method relates the counts to the rates or limits
 * their range.
 */
package cn.nordalix.keyprocedure.domain.statistics;

public class QualityProjectStat {
    /**
     * Stored as given; nothing here computes it from the task counts, so its scale, fraction or
     * percent, is set by whoever fills it.
     */
    private double taskOnePassRate;
    private int taskUnconstructCount;
    private int taskConstructingCount;
    private int taskConstructedCount;
    private int taskCheckedCount;
    /**
     * Like taskOnePassRate, this and issueRepairedOntimeRate are not derived from issueCount in
     * this class.
     */
    private double issueRepairedRate;
    private double issueRepairedOntimeRate;
    private int issueCount;

    public double getTaskOnePassRate() {
        return taskOnePassRate;
    }

    public void setTaskOnePassRate(double taskOnePassRate) {
        this.taskOnePassRate = taskOnePassRate;
    }

    public int getTaskUnconstructCount() {
        return taskUnconstructCount;
    }

    public void setTaskUnconstructCount(int taskUnconstructCount) {
        this.taskUnconstructCount = taskUnconstructCount;
    }

    public int getTaskConstructingCount() {
        return taskConstructingCount;
    }

    public void setTaskConstructingCount(int taskConstructingCount) {
        this.taskConstructingCount = taskConstructingCount;
    }

    public int getTaskConstructedCount() {
        return taskConstructedCount;
    }

    public void setTaskConstructedCount(int taskConstructedCount) {
        this.taskConstructedCount = taskConstructedCount;
    }

    public int getTaskCheckedCount() {
        return taskCheckedCount;
    }

    public void setTaskCheckedCount(int taskCheckedCount) {
        this.taskCheckedCount = taskCheckedCount;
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
}
