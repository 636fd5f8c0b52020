/*
 * Business response wrapping a list of fixing presets under items; the field starts null and the
 * getter returns the stored list object itself.
 */
package cn.nordalix.keyprocedure.domain.response;

import cn.nordalix.framework.http.response.BaseBizResponse;
import cn.nordalix.keyprocedure.db.model.FixingPreset;

import java.util.List;

public class FixingPresetResponse extends BaseBizResponse {
    private List<FixingPreset> items;

    public List<FixingPreset> getItems() {
        return items;
    }

    public void setItems(List<FixingPreset> items) {
        this.items = items;
    }
}
