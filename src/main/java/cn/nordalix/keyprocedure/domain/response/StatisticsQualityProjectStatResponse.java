package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.keyprocedure.domain.statistics.QualityProjectStat;
import cn.nordalix.network.response.BaseBizResponse;

/**
 * The item alias of the quality statistics query.
 */
public class StatisticsQualityProjectStatResponse extends BaseBizResponse {
    private QualityProjectStat item;

    public QualityProjectStat getItem() {
        return item;
    }
}
