/*
 * Tracks tasks in three lists: waiting for check, passed and not passed. Each list is a
 * CheckTrackLayout keyed by a status tag, and only one is visible at a time, chosen by the sort
 * bar's tabs. The layouts report their task counts through onTaskCountChanged, which relabels the
 * matching tab. The filter button builds a TaskFilterView once, bound to the shared
 * filterCondition, and every filter change applies that same object to all three layouts. When
 * CheckDetailActivity returns under request code 18, result 2 resets every list and result 1
 * refreshes only the clicked task in the selected tab.
 */
package cn.nordalix.keyprocedure.ui.activity.biz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import cn.nordalix.rom.DensityUtil;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.widget.CheckTrackLayout;
import cn.nordalix.keyprocedure.widget.biz.CheckTrackSortAndFilterBar;
import cn.nordalix.keyprocedure.widget.filter.TaskFilterView;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;
import cn.nordalix.widget.filter.BaseFilterView.FilterViewChangeListener;

/**
 * 检查追踪界面：按待检查、检查通过、未通过分类显示任务
 */
public class CheckTrackActivity extends TitleBarActivity implements CheckTrackLayout.TaskCountChangeListener {

    private CheckTrackSortAndFilterBar sortAndFilterBar;
    /**
     * Holds this activity for use inside the anonymous listeners below.
     */
    private Context context;
    private CheckTrackLayout waitCheckLayout;
    private CheckTrackLayout checkPassLayout;
    private CheckTrackLayout noPassLayout;

    /**
     * A single condition object is shared by the filter view and all three layouts, so a filter
     * edit reaches each list.
     */
    private TaskFilterCondition filterCondition = new TaskFilterCondition();
    private TaskFilterView filterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyprocedure_activity_check_track);
        context = this;
        setupViews();
    }

    private void setupViews() {
        setToolbarTitle(getString(R.string.keyprocedure_request_check_follow_action));

        sortAndFilterBar = findViewById(R.id.check_track_sort_bar);
        // The tags switched on here are the same strings given to the layouts through setStatus.
        // Unknown tags are ignored.
        sortAndFilterBar.setOnSortTypeChangeListener(new CheckTrackSortAndFilterBar.OnSortTypeChangeListener() {
            @Override
            public void onSortTypeChanged(String tag) {
                switch (tag) {
                    case "BY_WAIT_CHECK":
                        showWaitCheckLayout();
                        break;
                    case "BY_CHECK_PASS":
                        showCheckPassLayout();
                        break;
                    case "BY_NOT_PASS":
                        showNoPassLayout();
                        break;
                    default:
                        break;
                }
            }
        });

        sortAndFilterBar.setOnFilterBtnClickListener(new MultilayerTabAndFilterBar.OnFilterBtnClickListener() {
            @Override
            public void onFilterBtnClick() {
                // The filter view is created on the first click only. Later clicks reuse it along
                // with the condition already bound to it.
                if (filterView == null) {
                    filterView = new TaskFilterView(context);
                    filterView.hideStatusFilter();
                    filterView.setFilterViewChangeListener(new FilterViewChangeListener() {
                        @Override
                        public void onFilterChanged(boolean isFiltering) {
                            sortAndFilterBar.setFilterSelected(isFiltering);
                            // The hidden layouts are filtered as well, so switching tabs shows
                            // lists and counts that match the current filter.
                            waitCheckLayout.applyFilter(filterCondition);
                            checkPassLayout.applyFilter(filterCondition);
                            noPassLayout.applyFilter(filterCondition);
                        }

                        @Override
                        public void onClose() {

                        }
                    });

                    // 设置初始化的filter条件
                    filterCondition.setProjectId(CurrentTaskManager.getInstance().getCurrentProjectId());
                    // The project id comes from CurrentTaskManager and is set only on the first
                    // build. The view height is overridden only when DensityUtil reports a custom
                    // content height, which is passed as the bottom of a Rect.
                    if (DensityUtil.hasCustomContentHeight(CheckTrackActivity.this)) {
                        filterView.setFilterViewHeight(new Rect(0, 0, 0, DensityUtil.getContentHeight(CheckTrackActivity.this)));
                    }
                    // Bound after the project id is set, so the view starts from a condition that
                    // already holds it.
                    filterView.bindCondition(filterCondition);
                }
                filterView.show();
            }
        });

        waitCheckLayout = findViewById(R.id.linl_wait_check);
        checkPassLayout = findViewById(R.id.linl_check_pass);
        noPassLayout = findViewById(R.id.linl_no_pass);
        // The status tag is what each layout passes back to onTaskCountChanged, so it must match
        // the switch labels there.
        waitCheckLayout.setStatus("BY_WAIT_CHECK");
        waitCheckLayout.setOnTaskCountChangeListener(this);
        checkPassLayout.setStatus("BY_CHECK_PASS");
        checkPassLayout.setOnTaskCountChangeListener(this);
        noPassLayout.setStatus("BY_NOT_PASS");
        noPassLayout.setOnTaskCountChangeListener(this);
        // The waiting-for-check list is the one shown first.
        showWaitCheckLayout();

        // Each layout is reset only after its status and count listener are set, so counts it
        // reports reach this activity under a known tag.
        waitCheckLayout.resetLayout();
        checkPassLayout.resetLayout();
        noPassLayout.resetLayout();
    }

    /**
     * Each of these three helpers makes exactly one layout visible and hides the other two.
     */
    private void showWaitCheckLayout() {
        waitCheckLayout.setVisibility(View.VISIBLE);
        checkPassLayout.setVisibility(View.GONE);
        noPassLayout.setVisibility(View.GONE);
    }

    private void showCheckPassLayout() {
        waitCheckLayout.setVisibility(View.GONE);
        checkPassLayout.setVisibility(View.VISIBLE);
        noPassLayout.setVisibility(View.GONE);
    }

    private void showNoPassLayout() {
        waitCheckLayout.setVisibility(View.GONE);
        checkPassLayout.setVisibility(View.GONE);
        noPassLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Starts with plain startActivity, so no result comes back to the caller.
     */
    public static void start(Context context, Long projectId) {
        Intent intent = new Intent(context, CheckTrackActivity.class);
        intent.putExtra("PROJECT_ID", projectId);
        context.startActivity(intent);
    }

    @Override
    public void onTaskCountChanged(String status, int count) {
        switch (status) {
            case "BY_WAIT_CHECK":
                String waitCheck = context.getString(R.string.keyprocedure_task_status_wait_check);
                if (count > 0) {
                    waitCheck += context.getString(R.string.keyprocedure_count_arg, count);
                }
                sortAndFilterBar.setTabText("BY_WAIT_CHECK", waitCheck);
                break;
            case "BY_CHECK_PASS":
                String pass = context.getString(R.string.keyprocedure_category_statistics_check_pass);
                if (count > 0) {
                    pass += context.getString(R.string.keyprocedure_count_arg, count);
                }
                sortAndFilterBar.setTabText("BY_CHECK_PASS", pass);
                break;
            case "BY_NOT_PASS":
                String notPass = context.getString(R.string.keyprocedure_not_pass);
                if (count > 0) {
                    notPass += context.getString(R.string.keyprocedure_count_arg, count);
                }
                sortAndFilterBar.setTabText("BY_NOT_PASS", notPass);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 18 is the request code used in CheckDetailActivity.launch. Any other result code changes
        // nothing here.
        if (requestCode == 18) {
            if (resultCode == 2) {
                waitCheckLayout.resetLayout();
                checkPassLayout.resetLayout();
                noPassLayout.resetLayout();
            } else if (resultCode == 1) {
                // Only the layout behind the currently checked tab refreshes its clicked task.
                // Unknown tags do nothing.
                switch (sortAndFilterBar.getCheckedRadioTabTag()) {
                    case "BY_WAIT_CHECK":
                        waitCheckLayout.refreshClickedTask();
                        break;
                    case "BY_CHECK_PASS":
                        checkPassLayout.refreshClickedTask();
                        break;
                    case "BY_NOT_PASS":
                        noPassLayout.refreshClickedTask();
                        break;
                    default:
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }
}
