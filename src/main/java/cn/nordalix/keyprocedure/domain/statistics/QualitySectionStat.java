/*
 * Holds one section's quality figures, keyed by an int sectionId with a display name. Rates are
 * floats rather than the doubles used in QualityProjectStat, and every value is set and read
 * unchanged.
 */
package cn.nordalix.keyprocedure.domain.statistics;

public class QualitySectionStat {
    private int sectionId;
    private String sectionName;
    /**
     * Defaults to 0.0f until set; none of the three rates is computed from issueCount here.
     */
    private float onePassRate;
    private float repairedRate;
    private float ontimeRate;
    private int issueCount;


    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public float getOnePassRate() {
        return onePassRate;
    }

    public void setOnePassRate(float onePassRate) {
        this.onePassRate = onePassRate;
    }

    public float getRepairedRate() {
        return repairedRate;
    }

    public void setRepairedRate(float repairedRate) {
        this.repairedRate = repairedRate;
    }

    public float getOntimeRate() {
        return ontimeRate;
    }

    public void setOntimeRate(float ontimeRate) {
        this.ontimeRate = ontimeRate;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }
}
