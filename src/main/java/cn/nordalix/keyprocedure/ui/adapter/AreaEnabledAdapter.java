/*
 * Reuses the toggle-button rows of the checkable adapter, but starts with nothing selected and
 * takes each button's enabled state from a map keyed by area id instead of from the area's
 * location.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.widget.ToggleButton;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaEnabledAdapter extends AreaCheckableAdapter {

    private LongSparseArray<Boolean> enabledStates;

    public AreaEnabledAdapter(Context context, List<Area> list, LongSparseArray<Boolean> enabledStates) {
        super(context, list, false, null);
        this.selectedIds.clear();
        this.enabledStates = enabledStates;
    }

    @Override
    protected void convert(BaseViewHolder helper, Area area) {
        super.convert(helper, area);
        ToggleButton areaNameButton = helper.getView(R.id.tb_area_name);
        // Removing the listener super just attached means toggles never update the selection or
        // reach the null listener given to super.
        areaNameButton.setOnCheckedChangeListener(null);
        // An id missing from the map gives false, so that area's button is disabled.
        areaNameButton.setEnabled(enabledStates.get(area.getId(), false));
    }
}
