/*
 * Lists root areas by name in the single-line root-area selection layout.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RootAreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    private RootAreaAdapter(int layoutResId, List<Area> data) {
        super(layoutResId, data);
    }

    /**
     * The layout is fixed by this constructor and no Context is kept, since binding only sets
     * text.
     */
    public RootAreaAdapter(List<Area> data) {
        this(R.layout.keyprocedure_item_select_root_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Area item) {
        String areaName = item.getName();
        helper.setText(R.id.tv_area_name, areaName);
    }

}
