/*
 * A response that adds one list of areas to BaseBizResponse; the list has no setter and is null
 * until filled.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class AreaResponse extends BaseBizResponse {
    private List<Area> area;

    public List<Area> getArea() {
        return area;
    }
}
