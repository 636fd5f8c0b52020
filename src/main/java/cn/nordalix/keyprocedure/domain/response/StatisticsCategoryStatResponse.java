/*
 * Reply holding a list of QualityCategoryStat under categoryStatList; with no setter, the list
 * comes only from the reply as built, and the getter returns it.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.keyprocedure.domain.statistics.QualityCategoryStat;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

/**
 * The categoryStatList alias of the quality statistics query.
 */
public class StatisticsCategoryStatResponse extends BaseBizResponse {
    private List<QualityCategoryStat> categoryStatList;

    public List<QualityCategoryStat> getCategoryStatList() {
        return categoryStatList;
    }
}
