/*
 * Lists the current task's records and lets the user open, add and filter them. onCreateView
 * builds the view only once and reads the ADD_RECORD argument. initFilterCondition fixes the four
 * data types and the task. initViews sets up the add button, the row click that opens
 * IssueActivity, and a filter panel that is created on first use. execute reloads the adapter from
 * a clone of the shared filterCondition. It runs on resume when reloadOnResume is set, after a
 * filter change, and when IssueActivity reports an added or deleted item.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.RecordListBinding;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.ShowData;
import cn.nordalix.keyprocedure.domain.biz.ShowDataRefreshParam;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.keyprocedure.ui.adapter.ShowDataAdapter;
import cn.nordalix.keyprocedure.widget.filter.DataFilterView;
import cn.nordalix.widget.adapter.DividerConfig;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;
import cn.nordalix.widget.decoration.ListItemDecoration;
import cn.nordalix.widget.filter.BaseFilterView;
import cn.nordalix.widget.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class RecordListFragment extends BaseFragment implements BaseFragment.Refreshable, BaseFragment.BackPressListener {

    private View rootView;

    private RecordListBinding binding;

    private ShowDataAdapter adapter;

    /**
     * Data types shown in the list; sent to every load through filterCondition.
     */
    private ArrayList<String> dataTypeList = new ArrayList<>();

    private DataFilterView filterView;

    /**
     * The live condition object. The filter panel is bound to it and edits it, and execute reads
     * it. initFilterCondition replaces it, so a panel bound to an older instance would stop
     * affecting loads.
     */
    private DataFilterCondition filterCondition = new DataFilterCondition();

    /**
     * With a bundle present, getBoolean without a default returns false when ADD_RECORD is absent,
     * so the button is hidden in that case.
     */
    protected boolean showAddButton = true;//默认显示

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and binding are kept across onCreateView calls, so arguments are read and views
        // wired only the first time.
        if (rootView == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                showAddButton = bundle.getBoolean("ADD_RECORD");
            }
            binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_record_list, container, false);
            rootView = binding.getRoot();
            initFilterCondition();
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on resume only when reloadOnResume is set. The flag is cleared
        // afterwards, so a later resume reloads only if something sets it again.
        if (reloadOnResume) {
            execute();
        }
        reloadOnResume = false;
    }

    /**
     * Drops the cached panel so the next filter click creates and binds a fresh one.
     */
    public void clearFilterView() {
        filterView = null;
    }

    private void initFilterCondition() {
        //设置过滤的数据类型
        dataTypeList.add("RECORD");
        dataTypeList.add("COMPLETE_RECORD");
        dataTypeList.add("WORK_TASK");
        dataTypeList.add("CHECK_RECORD");

        filterView = null;
        filterCondition = new DataFilterCondition();
        // The project id starts as the current task id here; execute overwrites it with the
        // current project id before every load.
        filterCondition.setProjectId(CurrentTaskManager.getInstance().getCurrentTaskId());
        filterCondition.setTaskId(CurrentTaskManager.getInstance().getCurrentTaskId());
        filterCondition.setDataTypeList(dataTypeList);
    }

    private void initViews() {
        if (showAddButton) {
            binding.addRecordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIssueActivity();
                }
            });
            binding.addRecordButton.setVisibility(View.VISIBLE);
        } else {
            binding.addRecordButton.setVisibility(View.GONE);
        }


        // Starts with no data; rows arrive only through adapter.refresh in execute.
        adapter = new ShowDataAdapter(getActivity(), null);
        binding.recordList.addItemDecoration(new ListItemDecoration.Builder(DividerConfig.Defaults.create()).build());
        binding.recordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recordList.setAdapter(adapter);
        binding.recordList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ShowData showData = adapter.getShowDataAt(baseQuickAdapter, position);
                if (showData == null) {
                    return;
                }
                // Opening a record needs its task id, so records without a task show a toast
                // instead.
                if (showData.getTask() == null) {
                    ToastUtils.showToast(getContext(), getString(R.string.keyprocedure_can_not_get_task_info));
                    return;
                }
                ArrayList<String> dataTypes = new ArrayList<>();
                dataTypes.add(showData.getDataType());
                // The fragment is passed as caller so the result comes back to onActivityResult
                // below.
                IssueActivity.startWithTask(getContext(), RecordListFragment.this, dataTypes, showData.getUuid(), showData.getTask().getId());
            }
        });

        binding.tabAndFilterBar.setOnFilterBtnClickListener(new MultilayerTabAndFilterBar.OnFilterBtnClickListener() {
            @Override
            public void onFilterBtnClick() {
                // Created once and reused, so the panel keeps its state between openings and stays
                // bound to the same filterCondition.
                if (filterView == null) {
                    filterView = new DataFilterView(activity);
                    filterView.bindCondition(filterCondition, true);
                    filterView.setFilterViewChangeListener(new BaseFilterView.FilterViewChangeListener() {
                        @Override
                        public void onFilterChanged(boolean isChange) {
                            // isChange marks the filter button as active; the list reloads on
                            // every change either way.
                            binding.tabAndFilterBar.setFilterSelected(isChange);
                            execute();
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                }
                filterView.show();
            }
        });
    }

    @Override
    public void execute() {
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        // Returns early before initViews has created the adapter, and when there is no current
        // project.
        if (projectId == null || adapter == null) {
            return;
        }
        filterCondition.setProjectId(projectId);
        LogUtils.debug("加载一次record列表");
        // The adapter gets a clone, not the live object that the filter panel keeps editing.
        DataFilterCondition filterCondition1 = filterCondition.clone();
        ShowDataRefreshParam refreshParam = new ShowDataRefreshParam();
        refreshParam.setShowType(0);
        refreshParam.setShowWholeAreaPath(true);
        Long taskId = CurrentTaskManager.getInstance().getCurrentTaskId();
        // Task info is shown on rows only when there is no current task, that is when the id is
        // null or equal to invalidId.
        refreshParam.setShowTaskInfo(taskId == null || taskId == KeyProcedureConfig.invalidId);
        adapter.refresh(filterCondition1, refreshParam);
    }

    private void openIssueActivity() {
        Long taskId = CurrentTaskManager.getInstance().getCurrentTaskId();
        ArrayList<String> dataType = new ArrayList<>();
        dataType.add("RECORD");
        // New entries are always of type RECORD. The current task is passed, and the two trailing
        // values are null.
        IssueActivity.startWithBatchTasks(getActivity(), this, dataType, taskId, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_CHANGED redraws only the selected row. Added or deleted items need a full reload
        // because the row count changes. Other results and request codes are ignored.
        if (requestCode == IssueActivity.REQUEST_CODE) {
            switch (resultCode) {
                case IssueActivity.RESULT_CHANGED:
                    adapter.refreshSelectedItem();
                    break;
                case IssueActivity.RESULT_ADDED:
                case IssueActivity.RESULT_DELETED:
                    execute();
                    break;
                default:
                    return;
            }
        }
    }

    @Override
    public boolean consumeBackPress() {
        // An existing filter panel decides whether the back press is used; with no panel, back is
        // never consumed here.
        if (filterView != null) {
            return filterView.handleBackPress();
        }
        return false;
    }
}
