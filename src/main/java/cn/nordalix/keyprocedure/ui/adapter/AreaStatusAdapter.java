/*
 * Shows areas with a status-coloured name and a check mark, and lets the user select only areas
 * whose status is 0. Status comes from a caller-supplied map keyed by area id and sets the
 * background drawable level. The selected-id set is the caller's own set, and row clicks and
 * setAllSelected change it in place. Every listed area needs an entry in the status map, because
 * convert, isPending and isAllSelected unbox it directly.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

public class AreaStatusAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
    private Context context;
    private LongSparseArray<Integer> statusMap;
    private HashSet<Long> selectedIds;
    private StatusSelectionListener selectionListener;

    private AreaStatusAdapter(int layoutResId, List<Area> data) {
        super(layoutResId, data);
    }

    public AreaStatusAdapter(Context context, List<Area> areas, LongSparseArray<Integer> statusMap, HashSet<Long> selectedIds) {
        this(R.layout.keyprocedure_item_area_with_status, areas);
        this.context = context;
        this.statusMap = statusMap;
        this.selectedIds = selectedIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, Area area) {
        final TextView areaNameView = helper.getView(R.id.tv_area_name);
        areaNameView.setText(area.getName());
        // The status integer becomes the background drawable level, so the drawable picks its look
        // per status.
        areaNameView.getBackground().setLevel(statusMap.get(area.getId()));
        final ImageView checkedFlag = helper.getView(R.id.iv_checked_flag);
        if (selectedIds.contains(area.getId())) {
            checkedFlag.setVisibility(View.VISIBLE);
        } else {
            checkedFlag.setVisibility(View.INVISIBLE);
        }

        // Cleared first so that a recycled view from a status-0 row keeps no click handler once it
        // shows an area that cannot be selected.
        areaNameView.setOnClickListener(null);

        // Only areas with status 0 can be toggled
        if (this.statusMap.get(area.getId()).equals(0)) {
            areaNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedIds.contains(area.getId())) {
                        selectedIds.remove(area.getId());
                        // Changing this view's check mark directly avoids rebinding the list on
                        // every click.
                        checkedFlag.setVisibility(View.INVISIBLE);
                    } else {
                        selectedIds.add(area.getId());
                        checkedFlag.setVisibility(View.VISIBLE);
                    }
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                }
            });
        }
    }

    private boolean isPending(Area area) {
        return this.statusMap.get(area.getId()).equals(0);
    }

    /**
     * Areas whose status is not 0 keep their current membership; notifyDataSetChanged then redraws
     * every check mark.
     */
    public void setAllSelected(boolean flag) {
        for (Area area : this.getData()) {
            if (isPending(area)) {
                if (flag) {
                    selectedIds.add(area.getId());
                } else {
                    selectedIds.remove(area.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only status-0 areas count. For example, statuses 0, 0, 2 with only the first id selected
     * give false, and a list with no status-0 area gives true.
     */
    public boolean isAllSelected() {
        boolean selected = true;
        for (Area area: getData()) {
            if (this.statusMap.get(area.getId()).equals(0) && !selectedIds.contains(area.getId())) {
                selected = false;
            }
        }
        return selected;
    }

    public void setSelectionListener(StatusSelectionListener listener) {
        this.selectionListener = listener;
    }

    public interface StatusSelectionListener {
        void onSelectionChanged();
    }
}
