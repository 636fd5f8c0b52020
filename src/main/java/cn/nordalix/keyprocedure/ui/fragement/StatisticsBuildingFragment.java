/*
 * Lists the current project's top-level areas by name and opens StatisticsBuildingActivity for the
 * tapped one. onCreateView builds the binding and adapter and then calls execute, which the
 * Refreshable host may also call later to reload. The list is read directly from AreaService on
 * the calling thread, so there is no request to cancel.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.SimpleListBinding;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.ui.activity.biz.StatisticsBuildingActivity;
import cn.nordalix.widget.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Statistics by area: the project's buildings (its top-level areas); a tap opens the building's
 * statistics in StatisticsBuildingActivity.
 */
public class StatisticsBuildingFragment extends BaseFragment implements BaseFragment.Refreshable {

    /**
     * Both fields are set only in onCreateView, so they stay null until the view exists.
     */
    private SimpleListBinding binding;
    private BaseQuickAdapter<Area, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_statistics_building, container, false);
        // The adapter starts empty; execute supplies the rows.
        adapter = new BaseQuickAdapter<Area, BaseViewHolder>(R.layout.keyprocedure_item_statistics_building, new ArrayList<Area>()) {
            @Override
            protected void convert(BaseViewHolder holder, Area area) {
                holder.setText(R.id.tv_name, area.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StatisticsBuildingActivity.class);
                // The id of the tapped area goes in the "AREA_ID" extra and is looked up through
                // the adapter field by position.
                intent.putExtra("AREA_ID", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(adapter);
        // Loads the first data before the view is returned.
        execute();
        return binding.getRoot();
    }

    @Override
    public void execute() {
        // A Refreshable host can call execute before onCreateView; with no adapter there is
        // nothing to fill yet.
        if (adapter == null) {
            return;
        }
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        // setNewData replaces the whole list with the project's top-level areas.
        adapter.setNewData(AreaService.getInstance().queryTopLevelAreas(projectId));
    }
}
