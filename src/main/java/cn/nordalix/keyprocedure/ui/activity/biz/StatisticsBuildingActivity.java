/*
 * Shows how the areas under one area, passed by id, are spread over four work situations for a
 * chosen category. The count shown at first comes from a local area query. After the user picks a
 * category in the lazily created filter view, loadStatistics fetches per-area statuses over HTTP.
 * updateStatusCounts then fills in counts and percentages, and the building view redraws from the
 * same list. A loading dialog covers each fetch, and a failed fetch shows an error dialog whose
 * retry runs the fetch again. The filter condition and category fields are set only once the
 * filter has been used.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.bizcrash.exception.BizExceptions;
import cn.nordalix.common.dialog.DialogCallback;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.BuildingStatisticsBinding;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.biz.AreaFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.StatisticsBuildingFilterCondition;
import cn.nordalix.keyprocedure.domain.statistics.StatisticsCategoryAreaStatus;
import cn.nordalix.keyprocedure.widget.filter.StatisticsBuildingFilterView;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.filter.BaseFilterView;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import io.reactivex.functions.Consumer;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

public class StatisticsBuildingActivity extends TitleBarActivity {

    private Context context;
    private BuildingStatisticsBinding binding;
    private StatisticsBuildingFilterView filterView;
    private StatisticsBuildingFilterCondition filterCondition;

    private Area area;
    private Category category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.keyprocedure_activity_statistics_building, null, false);
        setContentView(binding.getRoot());

        context = this;
        Long areaId = getIntent().getLongExtra("AREA_ID", KeyProcedureConfig.invalidId);
        area = AreaService.getInstance().loadArea(areaId);
        // loadArea's result is used without a null check, so the AREA_ID extra must name a stored
        // area.
        setToolbarTitle(area.getName());

        setupViews();
    }

    private void setupViews() {
        // The first count is the number of areas of type 4 whose path contains this area;
        // updateStatusCounts later replaces it with the size of the fetched list.
        binding.apartmentNumText.setText(String.valueOf(countAreas()));
        binding.filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter view and its condition are built on the first tap only and reused
                // afterwards, so the chosen category is kept between openings.
                if (filterView == null) {
                    filterCondition = new StatisticsBuildingFilterCondition();
                    filterView = new StatisticsBuildingFilterView(context);
                    filterView.setFilterViewChangeListener(new BaseFilterView.FilterViewChangeListener() {

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onFilterChanged(boolean isRestore) {
                            onCategorySelected();
                        }
                    });
                    // The condition is scoped to the current task's project, while loadStatistics
                    // uses the project of the displayed area.
                    filterCondition.setProjectId(CurrentTaskManager.getInstance().getCurrentProjectId());
                    filterView.bindCondition(filterCondition);
                }
                filterView.show();
            }
        });
        // An empty list lets the building view draw before any category is chosen.
        showStatusList(Collections.EMPTY_LIST);
    }

    private int countAreas() {
        AreaFilterCondition areaFilterCondition = new AreaFilterCondition();
        areaFilterCondition.setAreaIdInPath(area.getId());
        areaFilterCondition.setAreaType(4);
        return AreaService.getInstance().queryAreas(areaFilterCondition).size();
    }

    private void onCategorySelected() {
        String categoryKey = filterCondition.getCategoryKey();
        // With no category chosen, the previous category, labels and figures stay as they are.
        if (TextUtils.isEmpty(categoryKey)) {
            return;
        }

        category = CategoryRepository.getInstance().getCategoryByKey(categoryKey);
        binding.categoryNameText.setText(category.getName());

        loadStatistics();
    }

    private void loadStatistics() {
        Long projectId = area.getProject_id();
        Long areaId = area.getId();
        // Same area type 4 as countAreas uses.
        Integer areaType = 4;
        String categoryKey = category.getKey();
        // Shown before subscribing; both the success consumer and the error consumer dismiss it.
        LoadingDialogManager.getInstance().show(this);
        KeyProcedureHttpService.getInstance()
                .fetchCategoryAreaStatuses(projectId, categoryKey, areaId, areaType)
                .subscribe(new Consumer<List<StatisticsCategoryAreaStatus>>() {
                    @Override
                    public void accept(List<StatisticsCategoryAreaStatus> statuses) {
                        updateStatusCounts(statuses);
                        showStatusList(statuses);

                        LoadingDialogManager.getInstance().dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Wraps the failure with code K53 for the error dialog.
                        BizException e = BizExceptions.wrapException(throwable, "K53");
                        BizExceptions.showErrorDialog((Activity) context, e, new DialogCallback() {
                            @Override
                            public void onRetry(DialogInterface dialog) {
                                // Retry starts a new fetch, which shows its own loading dialog,
                                // before closing the error dialog.
                                loadStatistics();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });

                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }

    private void updateStatusCounts(List<StatisticsCategoryAreaStatus> statusList) {
        // An empty list makes total 0; the ratios then divide by 1, so each shows "0%".
        int total = statusList.size();
        int divisor = Math.max(total, 1);
        binding.apartmentNumText.setText(String.valueOf(total));

        int waitStartCount = 0;
        int startCount = 0;
        int waitCheckCount = 0;
        int checkPassCount = 0;
        // Each status goes into at most one bucket, by situation 10, 20, 30 or 40. Any other value
        // counts only toward total, so the four percentages can add up to less than 100%.
        for (StatisticsCategoryAreaStatus status : statusList) {
            if (status.getSituation().equals(10)) {
                waitStartCount++;
            } else if (status.getSituation().equals(20)) {
                startCount++;
            } else if (status.getSituation().equals(30)) {
                waitCheckCount++;
            } else if (status.getSituation().equals(40)) {
                checkPassCount++;
            }
        }

        // Whole percentages in the default locale. For example, 3 of 8 statuses gives 0.375, shown
        // as 38% because the default rounding is half-even.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(0);

        binding.workNotStartNumText.setText(String.valueOf(waitStartCount));
        binding.workNotStartPercentText.setText(numberFormat.format((double) waitStartCount / divisor));

        binding.workingNumText.setText(String.valueOf(startCount));
        binding.workingPercentText.setText(numberFormat.format((double) startCount / divisor));

        binding.waitCheckNumText.setText(String.valueOf(waitCheckCount));
        binding.waitCheckPercentText.setText(numberFormat.format((double) waitCheckCount / divisor));

        binding.checkPassNumText.setText(String.valueOf(checkPassCount));
        binding.checkPassPercentText.setText(numberFormat.format((double) checkPassCount / divisor));
    }

    private void showStatusList(List<StatisticsCategoryAreaStatus> statusList) {
        // Passes the displayed area together with the statuses; at setup the same call receives
        // the empty list.
        binding.buildingStatisticsView.setStatisticsData(area, statusList);
    }

    @Override
    public void onBackPressed() {
        // The filter view consumes the back press while it is open
        if (filterView == null || !(filterView != null && filterView.handleBackPress())) {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }
}
