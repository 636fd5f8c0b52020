/*
 * Pairs an area id with an Integer situation code; both are boxed, so either reads null until set,
 * which differs from zero.
 */
package cn.nordalix.keyprocedure.domain.statistics;

public class StatisticsCategoryAreaStatus {
    private Long area_id;
    private Integer situation;

    public Long getArea_id() {
        return area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public Integer getSituation() {
        return situation;
    }

    public void setSituation(Integer situation) {
        this.situation = situation;
    }
}
