/*
 * Reply holding a list of KeyProCategoryProperty under items; there is no setter, and the getter
 * returns the held list.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryProperty;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class CategoryPropertyResponse extends BaseBizResponse {
    private List<KeyProCategoryProperty> items;

    public List<KeyProCategoryProperty> getItems() {
        return items;
    }
}
