/*
 * Shows the current project's one-pass rate above a category tree kept as one flat adapter list.
 * execute starts two independent requests, so either may finish first. Expanding a row inserts its
 * sub categories just after it: the first time by fetching them, later from the copy cached on the
 * row. Collapsing removes them from the list. Every request goes into one CompositeDisposable,
 * which is cleared with the view, and failures are swallowed.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.ProcessListBinding;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.StatisticsCategoryStatResponse;
import cn.nordalix.keyprocedure.domain.response.StatisticsQualityProjectStatResponse;
import cn.nordalix.keyprocedure.domain.statistics.QualityCategoryStat;
import cn.nordalix.keyprocedure.ui.adapter.CategoryTreeAdapter;
import cn.nordalix.widget.fragment.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics by procedure: the project's one-pass rate (K52 project stat) above its category tree
 * (K52 category list); a row's arrow loads or folds its sub categories, a row opens the category's
 * progress in StatisticsAreaDetailActivity.
 */
public class StatisticsProcedureFragment extends BaseFragment implements BaseFragment.Refreshable {

    private ProcessListBinding binding;
    private CategoryTreeAdapter adapter;
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Passing an error consumer keeps failures away from RxJava's global error handler; a failed
     * request leaves the shown text or list as it was.
     */
    private final Consumer<Throwable> ignoreError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_statistics_procedure, container, false);
        adapter = new CategoryTreeAdapter(getActivity(), new ArrayList<QualityCategoryStat>());
        adapter.setListener(new CategoryTreeAdapter.OnCategoryActionListener() {
            @Override
            public void onCollapse(QualityCategoryStat stat) {
                // The row keeps its sub items after they leave the list, so a later expand needs
                // no request.
                stat.setExpanded(false);
                adapter.getData().removeAll(stat.getSubItems());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onExpand(QualityCategoryStat stat) {
                // Uses the cached sub items; no request is made.
                showSubs(stat, stat.getSubItems());
            }

            @Override
            public void onLoadSubItems(QualityCategoryStat stat) {
                // First expansion: the sub categories are fetched, cached and shown in loadSubs.
                loadSubs(stat);
            }
        });
        binding.processList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.processList.setAdapter(adapter);
        execute();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Answers that arrive after the view is gone are dropped; a new view asks again.
        requests.clear();
    }

    @Override
    public void execute() {
        // execute can come from the host before onCreateView has created the adapter.
        if (adapter == null) {
            return;
        }
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        requests.add(KeyProcedureHttpService.getInstance().fetchQualityProjectStat(projectId, null)
                .subscribe(new Consumer<StatisticsQualityProjectStatResponse>() {
                    @Override
                    public void accept(StatisticsQualityProjectStatResponse response) {
                        // The rate is a fraction scaled to a percent: 0.8765 becomes "87.65".
                        // String.format uses the default locale, so the decimal mark may be a
                        // comma.
                        binding.onePassText.setText(getString(R.string.keyprocedure_statistics_one_pass_rate,
                                String.format("%.2f", response.getItem().getTaskOnePassRate() * 100.00)));
                    }
                }, ignoreError));
        requests.add(KeyProcedureHttpService.getInstance().fetchCategoryStats(projectId, null, null, null, false)
                .subscribe(new Consumer<StatisticsCategoryStatResponse>() {
                    @Override
                    public void accept(StatisticsCategoryStatResponse response) {
                        // Copied so that the later addAll and removeAll change only the adapter's
                        // own list, not the response's.
                        adapter.setNewData(new ArrayList<>(response.getCategoryStatList()));
                    }
                }, ignoreError));
    }

    private void loadSubs(final QualityCategoryStat stat) {
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        // The category key in the fourth argument asks for that category's children instead of the
        // root categories.
        requests.add(KeyProcedureHttpService.getInstance().fetchCategoryStats(projectId, null, null, stat.getCategoryKey(), false)
                .subscribe(new Consumer<StatisticsCategoryStatResponse>() {
                    @Override
                    public void accept(StatisticsCategoryStatResponse response) {
                        List<QualityCategoryStat> subs = response.getCategoryStatList();
                        for (QualityCategoryStat sub : subs) {
                            // The children are one level below the parent: a parent at level 1
                            // gives subs at level 2.
                            sub.setLevel(stat.getLevel() + 1);
                        }
                        // The children are cached before they are shown so that onExpand can reuse
                        // them.
                        stat.setSubItems(subs);
                        showSubs(stat, subs);
                    }
                }, ignoreError));
    }

    private void showSubs(QualityCategoryStat stat, List<QualityCategoryStat> subs) {
        stat.setExpanded(true);
        // Inserts the children right after the parent: a parent at index 3 with two subs puts them
        // at 4 and 5. If the parent is not in the list, indexOf gives -1 and the subs go to the
        // top.
        adapter.getData().addAll(adapter.getData().indexOf(stat) + 1, subs);
        // notifyDataSetChanged redraws the whole list, not just the inserted range.
        adapter.notifyDataSetChanged();
    }
}
