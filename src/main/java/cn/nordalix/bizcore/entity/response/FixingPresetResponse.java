/*
 * Response body carrying a list of fixing presets and a last_id. last_id is a primitive int, so it
 * reads 0 whenever it was never set, rather than null.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.db.dataobject.common.FixingPreset;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class FixingPresetResponse extends BaseBizResponse {

    private List<FixingPreset> items;
    private int last_id;

    public List<FixingPreset> getItems() {
        return items;
    }

    public void setItems(List<FixingPreset> items) {
        this.items = items;
    }

    public int getLast_id() {
        return last_id;
    }

    public void setLast_id(int last_id) {
        this.last_id = last_id;
    }
}
