/*
 * Reply holding the AreaProcedureDetail list under areaProcedureDetailList; with no setter, the
 * getter returns whatever the reply was built with.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.keyprocedure.domain.statistics.AreaProcedureDetail;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class StatisticsAreaProcedureDetailListResponse extends BaseBizResponse {
    private List<AreaProcedureDetail> areaProcedureDetailList;

    public List<AreaProcedureDetail> getAreaProcedureDetailList() {
        return areaProcedureDetailList;
    }
}
