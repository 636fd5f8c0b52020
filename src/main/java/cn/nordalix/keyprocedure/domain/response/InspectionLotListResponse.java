/*
 * Reply holding the KeyProInspectionLot list under inspection_lot; with no setter, the list
 * arrives only when the reply is built.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class InspectionLotListResponse extends BaseBizResponse {
    private List<KeyProInspectionLot> inspection_lot;

    public List<KeyProInspectionLot> getInspection_lot() {
        return inspection_lot;
    }
}
