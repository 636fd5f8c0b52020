/*
 * Shows a list of area progress entries and opens StatisticsAreaDetailActivity for a tapped entry.
 * The entries are built in initViews from fixed literal values: three processes named "1#", "2#"
 * and "3#" with the same figures. Tapping the section text makes a new filter view each time and
 * shows it, but its change and close callbacks are empty, so filtering leaves the list as it is.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.TaskListBinding2;
import cn.nordalix.keyprocedure.domain.statistics.StatisticsAreaProcess;
import cn.nordalix.keyprocedure.ui.activity.biz.StatisticsAreaDetailActivity;
import cn.nordalix.keyprocedure.ui.adapter.StatisticsAreaAdapter;
import cn.nordalix.keyprocedure.widget.filter.StatisticsAreaFilterView;
import cn.nordalix.widget.filter.BaseFilterView;
import cn.nordalix.widget.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAreaFragment extends BaseFragment implements BaseFragment.BackPressListener {

    private TaskListBinding2 binding;
    private StatisticsAreaFilterView filterView;
    private StatisticsAreaAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_statistics_area, container, false);
        View rootView = binding.getRoot();
        initViews();
        return rootView;
    }

    private void initViews() {
        // Fixed entries; nothing is loaded from data.
        List<StatisticsAreaProcess> areaProcesses = new ArrayList<StatisticsAreaProcess>();
        StatisticsAreaProcess process1 = new StatisticsAreaProcess("1#", "80%", 300, "30%", "25%", true);
        areaProcesses.add(process1);
        StatisticsAreaProcess process2 = new StatisticsAreaProcess("2#", "80%", 300, "30%", "25%", true);
        areaProcesses.add(process2);
        StatisticsAreaProcess process3 = new StatisticsAreaProcess("3#", "80%", 300, "30%", "25%", true);
        areaProcesses.add(process3);
        binding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StatisticsAreaAdapter(areaProcesses, true);
        binding.taskList.setAdapter(adapter);
        binding.taskList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                StatisticsAreaProcess task = (StatisticsAreaProcess) baseQuickAdapter.getItem(position);
                // Only the process name is passed on; the second argument is null.
                StatisticsAreaDetailActivity.start(getActivity(), task.getName(),null);
            }
        });
        binding.markSectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new view is created on every tap, so the filter state from an earlier opening
                // is not kept.
                filterView = new StatisticsAreaFilterView(getContext());
                filterView.resetSection();
                filterView.setFilterViewChangeListener(new BaseFilterView.FilterViewChangeListener() {
                    @Override
                    public void onFilterChanged(boolean isChange) {

                    }

                    @Override
                    public void onClose() {

                    }
                });
                filterView.show();
            }
        });

    }

    @Override
    public boolean consumeBackPress() {
        return false;
    }

}
