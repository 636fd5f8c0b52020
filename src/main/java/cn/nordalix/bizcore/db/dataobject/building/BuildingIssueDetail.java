/*
 * Value holder for an issue's reason, suggestion, risk and prevention text, nested inside
 * BuildingIssue and copied by that class's clone through the clone method here. It declares no
 * constructor, so the default one leaves every field null.
 */
package cn.nordalix.bizcore.db.dataobject.building;

public class BuildingIssueDetail implements Cloneable {
    /**
     * 问题原因
     */
    private Long issue_reason;
    /**
     * 问题原因详情
     */
    private String issue_reason_detail;
    /**
     * 整改建议
     */
    private String issue_suggest;
    /**
     * 潜在风险
     */
    private String potential_risk;
    /**
     * 预防措施
     */
    private String preventive_action_detail;


    public Long getIssue_reason() {
        return issue_reason;
    }

    public void setIssue_reason(Long issue_reason) {
        this.issue_reason = issue_reason;
    }

    public String getIssue_reason_detail() {
        return issue_reason_detail;
    }

    public void setIssue_reason_detail(String issue_reason_detail) {
        this.issue_reason_detail = issue_reason_detail;
    }

    public String getIssue_suggest() {
        return issue_suggest;
    }

    public void setIssue_suggest(String issue_suggest) {
        this.issue_suggest = issue_suggest;
    }

    public String getPotential_risk() {
        return potential_risk;
    }

    public void setPotential_risk(String potential_risk) {
        this.potential_risk = potential_risk;
    }

    public String getPreventive_action_detail() {
        return preventive_action_detail;
    }

    public void setPreventive_action_detail(String preventive_action_detail) {
        this.preventive_action_detail = preventive_action_detail;
    }

    /**
     * A shallow copy is enough because every field is a Long or a String, both immutable, so the
     * copy and the original can be changed independently. Cloneable is implemented, so the catch
     * that would return null is not reached.
     */
    @Override
    public BuildingIssueDetail clone() {
        BuildingIssueDetail other = null;
        try {
            other = (BuildingIssueDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return other;
    }
}
