/*
 * Plain data holder for one score rule condition, with a constructor that stores every value and
 * getter and setter pairs; it computes nothing and checks nothing.
 */
package cn.nordalix.bizcore.db.dataobject.polling;

public class PollingCategoryScoreRuleDetail {
    /**
     * Every field is a wrapper type, so any may be null; callers unboxing min_issue_num,
     * max_issue_num or score have to allow for that.
     */
    private Long id;

    private Long team_id;

    private String rule_key;

    private String category_path_and_key;

    private Integer condition_index;

    private String condition_text;

    /**
     * The class never compares min_issue_num with max_issue_num, so any ordering between the two
     * depends on whoever fills them.
     */
    private Integer min_issue_num;

    private Integer max_issue_num;

    /**
     * Float keeps about seven significant digits, so a score such as 0.1 is stored as the nearest
     * float value.
     */
    private Float score;

    /**
     * Assigns each argument unchanged; the no-arg constructor below leaves every field null.
     */
    public PollingCategoryScoreRuleDetail(Long id, Long team_id, String rule_key, String category_path_and_key,
                                          Integer condition_index, String condition_text, Integer min_issue_num,
                                          Integer max_issue_num, Float score) {
        this.id = id;
        this.team_id = team_id;
        this.rule_key = rule_key;
        this.category_path_and_key = category_path_and_key;
        this.condition_index = condition_index;
        this.condition_text = condition_text;
        this.min_issue_num = min_issue_num;
        this.max_issue_num = max_issue_num;
        this.score = score;
    }

    public PollingCategoryScoreRuleDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTeam_id() {
        return team_id;
    }

    public void setTeam_id(Long team_id) {
        this.team_id = team_id;
    }

    public String getRule_key() {
        return rule_key;
    }

    public void setRule_key(String rule_key) {
        this.rule_key = rule_key;
    }

    public String getCategory_path_and_key() {
        return category_path_and_key;
    }

    public void setCategory_path_and_key(String category_path_and_key) {
        this.category_path_and_key = category_path_and_key;
    }

    public Integer getCondition_index() {
        return condition_index;
    }

    public void setCondition_index(Integer condition_index) {
        this.condition_index = condition_index;
    }

    public String getCondition_text() {
        return condition_text;
    }

    public void setCondition_text(String condition_text) {
        this.condition_text = condition_text;
    }

    public Integer getMin_issue_num() {
        return min_issue_num;
    }

    public void setMin_issue_num(Integer min_issue_num) {
        this.min_issue_num = min_issue_num;
    }

    public Integer getMax_issue_num() {
        return max_issue_num;
    }

    public void setMax_issue_num(Integer max_issue_num) {
        this.max_issue_num = max_issue_num;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }
}
