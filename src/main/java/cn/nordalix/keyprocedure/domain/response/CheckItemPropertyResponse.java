/*
 * Reply holding a list of KeyProCheckItemProperty under items; there is no setter, and the getter
 * returns the held list.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemProperty;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class CheckItemPropertyResponse extends BaseBizResponse {
    private List<KeyProCheckItemProperty> items;

    public List<KeyProCheckItemProperty> getItems() {
        return items;
    }
}
