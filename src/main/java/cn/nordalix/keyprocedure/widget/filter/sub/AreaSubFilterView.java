/*
 * Fills a BaseSubFilterView with Area nodes and supplies the title, child lists and node names it
 * asks for through the overrides. The top level comes either from a list the caller already holds
 * or from AreaService for a project. Child areas are not loaded up front: each getChildList call
 * queries AreaService by the parent's id.
 */
package cn.nordalix.keyprocedure.widget.filter.sub;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.widget.filter.BaseSubFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

import java.util.List;

public class AreaSubFilterView extends BaseSubFilterView<Area> {

    public AreaSubFilterView(Context context) {
        super(context);
    }

    public AreaSubFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The caller's list is used as is, with no lookup through AreaService.
     */
    public void setAreaListFilter(@NonNull List<Area> areaList, OnFilterSelectListener<Area> listener) {
        setOnFilterNodeSelectListener(listener);
        this.nodeAdapter.setNodeList(areaList);
    }

    /**
     * areaId may be null and is passed straight to getAreasForProject, which decides how it
     * narrows the project's areas.
     */
    public void setAreaListFilter(@NonNull Long projectId, @Nullable Long areaId, OnFilterSelectListener<Area> listener) {
        setOnFilterNodeSelectListener(listener);
        List<Area> areaList = AreaService.getInstance().getAreasForProject(projectId, areaId);
        this.nodeAdapter.setNodeList(areaList);
    }

    @Override
    public int getItemTitleResId() {
        return R.string.keyprocedure_all_area;
    }

    @Override
    public List<Area> getChildList(Area node) {
        // Children are queried again on every call rather than cached in the view.
        return AreaService.getInstance().queryChildAreas(node.getId());
    }

    @Override
    public String getNodeName(Area node) {
        return node.getName();
    }
}
