/*
 * Loads the procedure details of the project's areas once, when the view is created, for the
 * category named in the arguments. Only the top-level entries' four task counts are added into the
 * status rows, and each row also shows its share of that total. The same response is turned
 * recursively into a StatisticsArea tree for the building view. An error is shown as a toast.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.StatisticsBinding;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.response.StatisticsAreaProcedureDetailListResponse;
import cn.nordalix.keyprocedure.domain.statistics.AreaProcedureDetail;
import cn.nordalix.keyprocedure.domain.statistics.StatisticsArea;
import cn.nordalix.widget.fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of one category (the CATEGORY_KEY argument): the task counts of the project's top-level
 * areas summed into four status rows with their share of all tasks, and the areas drawn by
 * StatisticsBuildingView, all from K54.
 */
public class StatisticsProgressFragment extends BaseFragment {

    private StatisticsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_statistics_progress, container, false);
        // The labels are set in code; only the counts and rates come from the response.
        binding.notStartText.setText(R.string.keyprocedure_task_status_work_not_start);
        binding.workingText.setText(R.string.keyprocedure_task_status_working);
        binding.waitCheckText.setText(R.string.keyprocedure_task_status_wait_check);
        binding.checkPassText.setText(R.string.keyprocedure_task_status_check_pass);
        // With no arguments, a null category key is passed to the request.
        loadStatistics(getArguments() == null ? null : getArguments().getString("CATEGORY_KEY"));
        return binding.getRoot();
    }

    private void loadStatistics(String categoryKey) {
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        KeyProcedureHttpService.getInstance().fetchAreaProcedureDetails(projectId, null, categoryKey)
                .subscribe(new Consumer<StatisticsAreaProcedureDetailListResponse>() {
                    @Override
                    public void accept(StatisticsAreaProcedureDetailListResponse response) {
                        showDetails(response.getAreaProcedureDetailList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // After the fragment detaches, getActivity is null and the error is
                        // dropped without a toast.
                        if (getActivity() != null) {
                            String message = throwable.getMessage();
                            // Some exceptions carry no message; toString at least gives the
                            // exception class.
                            Toast.makeText(getActivity(), message == null ? throwable.toString() : message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only the top-level details are summed; their subs are not added again.
     */
    private void showDetails(List<AreaProcedureDetail> details) {
        int notStart = 0;
        int working = 0;
        int waitCheck = 0;
        int checkPass = 0;
        for (AreaProcedureDetail detail : details) {
            notStart += detail.getTaskUnconstructCount();
            working += detail.getTaskConstructingCount();
            waitCheck += detail.getTaskConstructedCount();
            checkPass += detail.getTaskCheckedCount();
        }
        // The total of the four counts is the base of every row's share.
        int total = notStart + working + waitCheck + checkPass;
        showRow(binding.notStartCountText, binding.notStartRateText, notStart, total);
        showRow(binding.workingCountText, binding.workingRateText, working, total);
        showRow(binding.waitCheckCountText, binding.waitCheckRateText, waitCheck, total);
        showRow(binding.checkPassCountText, binding.checkPassRateText, checkPass, total);
        binding.statisticsBuildingView.setAreas(toStatisticsAreas(details));
    }

    private void showRow(TextView countText, TextView rateText, int count, int total) {
        countText.setText(String.valueOf(count));
        // 3 of 8 tasks show "37.50%"; a total of 0 shows "0.00%" instead of dividing by zero.
        rateText.setText(String.format("%.2f", total == 0 ? 0.0 : count * 100.0 / total) + "%");
    }

    private List<StatisticsArea> toStatisticsAreas(List<AreaProcedureDetail> details) {
        List<StatisticsArea> areas = new ArrayList<>();
        // Null subs end the recursion with an empty list at the leaves.
        if (details == null) {
            return areas;
        }
        for (AreaProcedureDetail detail : details) {
            // Each area keeps its name, its converted children and its raw detail for the view.
            areas.add(new StatisticsArea(detail.getAreaName(), toStatisticsAreas(detail.getSubs()), detail));
        }
        return areas;
    }
}
