/*
 * Records the issue fields that a single log entry carries: title, area, position, type, dates,
 * repairer and copy list, condition, category, check item and reason, plus the four text fields
 * also found on BuildingIssueDetail. Every field is a nullable boxed number or a String, set only
 * through its setter because no constructor is declared, so any field a log does not carry stays
 * null. clone gives an independent copy because all of those types are immutable.
 */
package cn.nordalix.bizcore.db.dataobject.building;

import com.google.gson.annotations.SerializedName;

public class BuildingIssueLogDetail implements Cloneable {

    private String title;
    private Long area_id;//区域ID
    /**
     * pos_x and pos_y are separate nullable Integers, so one may be set while the other stays
     * null.
     */
    private Integer pos_x;
    private Integer pos_y;
    /**
     * Gson maps this field to the JSON key "typ", as BuildingIssue does for its type; here it is a
     * boxed Integer, so a missing key leaves null instead of 0.
     */
    @SerializedName(value = "typ")
    private Integer type;
    /**
     * A Long like the matching BuildingIssue field, so the value copies across without conversion;
     * it is null when the log carries no date.
     */
    private Long plan_end_on;//计划完成时间
    private Long end_on;//完成时间
    private Long repairer_id;//整改人id
    private String repairer_follower_ids;//抄送人
    private Integer condition;
    private Integer category_cls;//所属分类的value
    private String category_key;//所属分类的key
    private String check_item_key;//检查项的key
    /**
     * A Long like BuildingIssueDetail.issue_reason, so the value can pass between the two without
     * conversion.
     */
    private Long issue_reason;//issue原因id
    /**
     * Only this class has check_item_md5; neither BuildingIssue nor BuildingIssueDetail declares
     * it.
     */
    private String check_item_md5;//检查项的MD5

    private String issue_reason_detail;//问题原因细节
    private String issue_suggest;//整改建议
    private String potential_risk;//潜在风险
    private String preventive_action_detail;//预防措施
    private String drawing_md5;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getArea_id() {
        return area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public Integer getPos_x() {
        return pos_x;
    }

    public void setPos_x(Integer pos_x) {
        this.pos_x = pos_x;
    }

    public Integer getPos_y() {
        return pos_y;
    }

    public void setPos_y(Integer pos_y) {
        this.pos_y = pos_y;
    }

    /**
     * May return null, and passing the result straight to BuildingIssue.setType(int) unboxes it
     * and throws NullPointerException in that case.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getPlan_end_on() {
        return plan_end_on;
    }

    public void setPlan_end_on(Long plan_end_on) {
        this.plan_end_on = plan_end_on;
    }

    public Long getEnd_on() {
        return end_on;
    }

    public void setEnd_on(Long end_on) {
        this.end_on = end_on;
    }

    public Long getRepairer_id() {
        return repairer_id;
    }

    public void setRepairer_id(Long repairer_id) {
        this.repairer_id = repairer_id;
    }

    public String getRepairer_follower_ids() {
        return repairer_follower_ids;
    }

    public void setRepairer_follower_ids(String repairer_follower_ids) {
        this.repairer_follower_ids = repairer_follower_ids;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public Integer getCategory_cls() {
        return category_cls;
    }

    public void setCategory_cls(Integer category_cls) {
        this.category_cls = category_cls;
    }

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getCheck_item_key() {
        return check_item_key;
    }

    public void setCheck_item_key(String check_item_key) {
        this.check_item_key = check_item_key;
    }

    public Long getIssue_reason() {
        return issue_reason;
    }

    public void setIssue_reason(Long issue_reason) {
        this.issue_reason = issue_reason;
    }

    public String getCheck_item_md5() {
        return check_item_md5;
    }

    public void setCheck_item_md5(String check_item_md5) {
        this.check_item_md5 = check_item_md5;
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

    public String getDrawing_md5() {
        return drawing_md5;
    }

    public void setDrawing_md5(String drawing_md5) {
        this.drawing_md5 = drawing_md5;
    }

    /**
     * super.clone copies each field reference, and because every field is a String, Long or
     * Integer, edits to the copy cannot reach the original. Cloneable is implemented, so the catch
     * path that returns null is not reached.
     */
    @Override
    public BuildingIssueLogDetail clone() {
        BuildingIssueLogDetail other = null;
        try {
            other = (BuildingIssueLogDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return other;
    }
}
