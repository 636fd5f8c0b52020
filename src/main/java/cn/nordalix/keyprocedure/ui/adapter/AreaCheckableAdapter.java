/*
 * Shows each area as a toggle button whose checked state mirrors a set of selected area ids, and
 * reports every change to a listener. The constructor fills the set with the id of every area in
 * the starting list, so all rows begin checked. convert labels each button and enables it only
 * when the area's location is not empty. It then restores the checked state from the set and
 * attaches a listener that updates the set and passes a copy of it to the caller.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.AreaService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AreaCheckableAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    /**
     * When true, labels come from AreaService's full name for the area instead of the area's plain
     * name.
     */
    private boolean localizedNames = false;
    protected Set<Long> selectedIds = new HashSet<>();
    private OnSelectionChangedListener listener;

    protected Context context;

    public AreaCheckableAdapter(Context context, List<Area> list, boolean useLocalizedName, OnSelectionChangedListener listener) {
        super(R.layout.keyprocedure_item_area_checkable, list);
        this.context = context;
        this.localizedNames = useLocalizedName;
        this.listener = listener;
        // Runs after super has stored the list, because it reads the list back through getData.
        loadSelectedIds();
    }

    // Every area in the list starts out selected
    private void loadSelectedIds() {
        List<Area> areas = this.getData();
        for (Area area : areas) {
            selectedIds.add(area.getId());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Area area) {
        ToggleButton areaNameButton = helper.getView(R.id.tb_area_name);
        if (localizedNames) {
            String localizedName = AreaService.getInstance().getAreaFullName(area);
            areaNameButton.setText(localizedName);
            // Giving the on and off text the same value keeps the label from switching when the
            // button toggles.
            areaNameButton.setTextOn(localizedName);
            areaNameButton.setTextOff(localizedName);
        } else {
            areaNameButton.setText(area.getName());
            areaNameButton.setTextOn(area.getName());
            areaNameButton.setTextOff(area.getName());
        }
        helper.addOnClickListener(R.id.tb_area_name);
        if (TextUtils.isEmpty(area.getLocation())) {
            areaNameButton.setEnabled(false);
        } else {
            areaNameButton.setEnabled(true);
        }
        // Recycled views keep the previous row's listener, so it must be detached first or the
        // setChecked below would fire it and change that row's selection.
        areaNameButton.setOnCheckedChangeListener(null);
        if (selectedIds.contains(area.getId())) {
            areaNameButton.setChecked(true);
        } else {
            areaNameButton.setChecked(false);
        }
        areaNameButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedIds.add(area.getId());
                } else {
                    selectedIds.remove(area.getId());
                }
                // The listener gets a fresh list copy, so it can keep it without seeing later
                // changes. Adapters that keep this listener must pass a non-null one to the
                // constructor.
                listener.onSelectionChanged(new ArrayList<>(selectedIds));
            }
        });
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<Long> selectedIds);
    }
}
