/*
 * Holds one process row for an area, with its three rates kept as strings exactly as passed to the
 * constructor and its issue count as an int. The only constructor takes all six values, so the
 * class has no no-argument constructor. Field and accessor names keep the underscore form.
 */
package cn.nordalix.keyprocedure.domain.statistics;

public class StatisticsAreaProcess {
    private String name;
    /**
     * Rates are text, so formatting such as decimal places or a percent sign is whatever the
     * caller supplied; nothing is parsed or checked.
     */
    private String one_pass_rate;
    private int issue_count;
    private String reform_rate;
    private String ontime_rate;
    /**
     * Flags whether this row is the latest process; it is set only by the constructor or
     * setIs_latest_process.
     */
    private boolean is_latest_process;

    public StatisticsAreaProcess(String name, String one_pass_rate, int issue_count,
                                 String reform_rate, String ontime_rate, boolean is_latest_process) {
        this.name = name;
        this.one_pass_rate = one_pass_rate;
        this.issue_count = issue_count;
        this.reform_rate = reform_rate;
        this.ontime_rate = ontime_rate;
        this.is_latest_process = is_latest_process;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOne_pass_rate() {
        return one_pass_rate;
    }

    public void setOne_pass_rate(String one_pass_rate) {
        this.one_pass_rate = one_pass_rate;
    }

    public int getIssue_count() {
        return issue_count;
    }

    public void setIssue_count(int issue_count) {
        this.issue_count = issue_count;
    }

    public String getReform_rate() {
        return reform_rate;
    }

    public void setReform_rate(String reform_rate) {
        this.reform_rate = reform_rate;
    }

    public String getOntime_rate() {
        return ontime_rate;
    }

    public void setOntime_rate(String ontime_rate) {
        this.ontime_rate = ontime_rate;
    }

    /**
     * Named after the field itself rather than in the isXxx form, so it does not follow the bean
     * getter pattern that setIs_latest_process follows.
     */
    public boolean is_latest_process() {
        return is_latest_process;
    }

    public void setIs_latest_process(boolean is_latest_process) {
        this.is_latest_process = is_latest_process;
    }

}
