/*
 * Reply holding the StatisticsCategoryAreaStatus list under area_siteuation_list, a name kept as
 * it stands; the getter returns the held list.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.keyprocedure.domain.statistics.StatisticsCategoryAreaStatus;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class StatisticsCategoryAreaStatusResponse extends BaseBizResponse {
    private List<StatisticsCategoryAreaStatus> area_siteuation_list;

    public List<StatisticsCategoryAreaStatus> getArea_siteuation_list() {
        return area_siteuation_list;
    }
}
