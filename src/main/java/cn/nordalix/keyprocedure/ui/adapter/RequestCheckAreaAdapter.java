/*
 * Shows one row per title area, each holding a chip-style nested list of its sub-areas that is
 * bound through an AreaStatusAdapter. Every nested adapter gets the status map and the single
 * selection set held here, so selections from all rows collect in one place and are read back
 * through getSelectedAreaIds. A "select all" label toggles the whole row, but only when the row
 * has at least one area with status 0. A check mark follows the nested selection through a
 * listener. updateData sets areaStatusMap, and convert reads it for every row.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.domain.biz.RequestCheckAreaItem;
import cn.nordalix.widget.recyclerview.AddListenerOnceRecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

public class RequestCheckAreaAdapter extends BaseQuickAdapter<RequestCheckAreaItem, BaseViewHolder> {

    private Context context;
    /**
     * Maps area id to check status; hasUncheckedArea treats the value 0 as unchecked, and the map
     * is set only through updateData.
     */
    private LongSparseArray<Integer> areaStatusMap;
    /**
     * One set instance is passed to every AreaStatusAdapter created in convert, so the selection
     * state outlives rebinds.
     */
    private HashSet<Long> selectedAreaIds = new HashSet<>();

    private RequestCheckAreaAdapter(int layoutResId, List<RequestCheckAreaItem> data) {
        super(layoutResId, data);
    }

    public RequestCheckAreaAdapter(Context context, List<RequestCheckAreaItem> data) {
        this(R.layout.keyprocedure_item_request_check_area, data);
        this.context = context;
    }

    public void updateData(List<RequestCheckAreaItem> requestCheckAreaItemList,
                           LongSparseArray<Integer> areaCheckStatusMap) {
        areaStatusMap = areaCheckStatusMap;
        // Selection from the previous data set is dropped before the new items are applied.
        selectedAreaIds.clear();
        setNewData(requestCheckAreaItemList);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RequestCheckAreaItem item) {
        holder.setText(R.id.tv_title_area_name, item.getTitleArea().getName());

        AddListenerOnceRecyclerView recyclerView = holder.getView(R.id.rv_area_with_status);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(context)
                .setScrollingEnabled(false).build();
        recyclerView.setLayoutManager(chipsLayoutManager);
        // A new nested adapter is built on every bind of the row, from this row's sub-areas.
        final AreaStatusAdapter areaStatusAdapter
                = new AreaStatusAdapter(context, item.getAreaList(), areaStatusMap, selectedAreaIds);
        recyclerView.setAdapter(areaStatusAdapter);

        final ImageView ivCheckedFlag = holder.getView(R.id.iv_checked_flag);
        final TextView tvAreaName = holder.getView(R.id.tv_area_name);
        tvAreaName.setText(R.string.all_select);
        // This clears any listener left from the row this holder showed before, so rows without an
        // unchecked area get no toggle.
        tvAreaName.setOnClickListener(null);
        if (hasUncheckedArea(item)) {
            tvAreaName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areaStatusAdapter.isAllSelected()) {
                        ivCheckedFlag.setVisibility(View.INVISIBLE);
                        areaStatusAdapter.setAllSelected(false);
                    } else {
                        ivCheckedFlag.setVisibility(View.VISIBLE);
                        areaStatusAdapter.setAllSelected(true);
                    }
                }
            });
        }
        // The mark is reset first and then recomputed from the current selection; after a rebind
        // with every area already selected, for example, it shows again.
        ivCheckedFlag.setVisibility(View.INVISIBLE);
        updateCheckedFlag(item, areaStatusAdapter, ivCheckedFlag);

        areaStatusAdapter.setSelectionListener(new AreaStatusAdapter.StatusSelectionListener() {
            @Override
            public void onSelectionChanged() {
                updateCheckedFlag(item, areaStatusAdapter, ivCheckedFlag);
            }
        });

        // The plan button shows only when the title area has a non-empty drawing_md5 and at least
        // one sub-area has tasks. addOnClickListener sends its clicks to the adapter's child-click
        // listener.
        boolean showByPlan = !TextUtils.isEmpty(item.getTitleArea().getDrawing_md5())
                && !item.getHasTaskSubAreaIdList().isEmpty();
        holder.setGone(R.id.tv_show_by_plan, showByPlan);
        holder.addOnClickListener(R.id.tv_show_by_plan);
    }

    private void updateCheckedFlag(RequestCheckAreaItem item, AreaStatusAdapter areaStatusAdapter, ImageView ivCheckedFlag) {
        // The mark appears only when the row has an area with status 0 and the nested adapter
        // reports all selected; a row whose areas all have non-zero status never shows it.
        if (hasUncheckedArea(item) && areaStatusAdapter.isAllSelected()) {
            ivCheckedFlag.setVisibility(View.VISIBLE);
        } else {
            ivCheckedFlag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The scan stops at the first area with status 0; an empty area list returns false, and such a
     * row gets no select-all action.
     */
    private boolean hasUncheckedArea(RequestCheckAreaItem item) {
        boolean hasUncheckedArea = false;
        for (Area area : item.getAreaList()) {
            if (areaStatusMap.get(area.getId()).equals(0)) {
                hasUncheckedArea = true;
                break;
            }
        }
        return hasUncheckedArea;
    }

    public HashSet<Long> getSelectedAreaIds() {
        return selectedAreaIds;
    }

    /**
     * This replaces the shared set. Nested adapters built later receive the new set, and
     * updateData clears whichever set is current.
     */
    public void setSelectedAreaIds(HashSet<Long> selectedAreaIds) {
        this.selectedAreaIds = selectedAreaIds;
    }
}
