/*
 * Shows a check item tree for the current task and, below it, the issues and records linked to the
 * selected check item. One DataFilterCondition is built from the current project and task when the
 * view is first created. The filter dialog and refreshData share that condition, and refreshData
 * adds the selected check item key before handing it to ShowDataAdapter. Tree selections, filter
 * changes, IssueActivity results and tab switches (through reloadOnResume) all end in refreshData,
 * while execute reloads only the tree. The view is inflated once and kept across later
 * onCreateView calls.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.IssueCheckItemTreeBinding;
import cn.nordalix.keyprocedure.biz.manager.CheckItemRepository;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.ShowData;
import cn.nordalix.keyprocedure.domain.biz.ShowDataRefreshParam;
import cn.nordalix.keyprocedure.ui.adapter.ShowDataAdapter;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.keyprocedure.widget.CheckItemTreeLayout;
import cn.nordalix.keyprocedure.widget.filter.DataFilterView;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;
import cn.nordalix.widget.filter.BaseFilterView.FilterViewChangeListener;
import cn.nordalix.widget.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckItemListFragment extends BaseFragment implements BaseFragment.Refreshable,
        BaseFragment.BackPressListener {

    private IssueCheckItemTreeBinding binding;
    private ShowDataAdapter adapter;
    /**
     * Replaced in initFilterCondition. That same instance is later bound to the filter view and
     * receives the check item key in refreshData.
     */
    private DataFilterCondition filterCondition = new DataFilterCondition();
    /**
     * Null until a tree item is selected. onPathReset does not clear it, so a later refresh still
     * uses the last selected key.
     */
    private String checkItemKey;
    private DataFilterView filterView;
    private View rootView;

    public CheckItemListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and initializing only on the first call keeps the binding, adapter, tree state
        // and filter condition when the fragment's view is requested again, e.g. on returning to
        // this tab.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_check_item_list, container, false);
            rootView = binding.getRoot();

            initFilterCondition();

            initViews();
        }
        return rootView;
    }
    private void initFilterCondition(){
        // Dropping any earlier filter view makes the next filter button click build a new one
        // bound to the fresh condition created below.
        filterView = null;

        List<String> dataTypeList = new ArrayList<>();
        dataTypeList.add("ISSUE");
        dataTypeList.add("RECORD");
        dataTypeList.add("COMPLETE_RECORD");

        filterCondition = new DataFilterCondition();
        // Project and task ids are read once here, so a later change in CurrentTaskManager is not
        // reflected until this runs again.
        filterCondition.setProjectId(CurrentTaskManager.getInstance().getCurrentProjectId());
        filterCondition.setTaskId(CurrentTaskManager.getInstance().getCurrentTaskId());
        filterCondition.setDataTypeList(dataTypeList);
    }

    private void initViews() {
        binding.tabAndFilterBar.setOnFilterBtnClickListener(new MultilayerTabAndFilterBar.OnFilterBtnClickListener() {
            @Override
            public void onFilterBtnClick() {
                // The filter view is built on the first click and reused after that. bindCondition
                // receives the shared filterCondition, the same object refreshData sends to the
                // adapter.
                if (filterView == null) {
                    filterView = new DataFilterView(activity);
                    filterView.bindCondition(filterCondition, false);
                    filterView.setFilterViewChangeListener(new FilterViewChangeListener() {
                        @Override
                        public void onFilterChanged(boolean filterOn) {
                            // Keeps the bar's filter indicator in step with whether a filter is
                            // active, then reloads the list with the condition as it now stands.
                            binding.tabAndFilterBar.setFilterSelected(filterOn);
                            refreshData();
                        }

                        @Override
                        public void onClose() {
                        }
                    });
                }
                filterView.show();
            }
        });

        binding.checkItemTree.loadCheckItems(
                CheckItemRepository.getInstance().getRootCheckItemsForTask(CurrentTaskManager.getInstance().getCurrentTaskId()),
                new CheckItemTreeLayout.CheckItemTreeListener() {
                    @Override
                    public void onPathReset() {
                        // Empties and hides the list but leaves checkItemKey unchanged.
                        adapter.reset();
                        binding.issueAndRecordList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onItemSelected(String itemKey) {
                        checkItemKey = itemKey;
                        binding.issueAndRecordList.setVisibility(View.VISIBLE);
                        refreshData();
                    }

                    @Override
                    public void onAddIssue(String itemKey) {
                        int roleType = CurrentTaskManager.getInstance().getCurrentRoleType();
                        long currentTaskId = CurrentTaskManager.getInstance().getCurrentTaskId();
                        final ArrayList<String> dataTypeList = new ArrayList<>();
                        // Role type 10 may only add records; any other role gets both ISSUE and
                        // RECORD. The item key is passed on so the new entry is created under that
                        // check item.
                        if (roleType == 10) {
                            dataTypeList.add("RECORD");
                        } else {
                            dataTypeList.add("ISSUE");
                            dataTypeList.add("RECORD");
                        }
                        IssueActivity.startWithBatchTasks(getContext(), CheckItemListFragment.this, dataTypeList,currentTaskId, null, itemKey);
                    }

                    @Override
                    public void onDataChanged() {
                        // An activity that does not implement the callback gets no onCheckItemsChanged
                        // call.
                        FragmentActivity activity = getActivity();
                        if (activity instanceof CheckItemListActivityCallback) {
                            ((CheckItemListActivityCallback) activity).onCheckItemsChanged();
                        }
                    }
                });

        adapter = new ShowDataAdapter(getActivity(), null);
        binding.issueAndRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.issueAndRecordList.setAdapter(adapter);

        binding.issueAndRecordList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resolves the row through the fragment's ShowDataAdapter, reached via
                // CheckItemListFragment.this because the listener's adapter parameter shadows the
                // field. Positions that map to no data are ignored.
                ShowData showData = CheckItemListFragment.this.adapter.getShowDataAt(adapter, position);
                if (showData == null) {
                    return;
                }
                ArrayList<String> dataTypeList = new ArrayList<>();
                // Opens IssueActivity for just this entry's data type, with this fragment as the
                // result target so onActivityResult receives the outcome.
                dataTypeList.add(showData.getDataType());
                IssueActivity.startWithTask(CheckItemListFragment.this.getContext(), CheckItemListFragment.this, dataTypeList, showData.getUuid(), showData.getTask().getId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // reloadOnResume is set when this tab is switched to, so the list reloads once per tab
        // switch and not on every resume.
        if (reloadOnResume) {
            refreshData();
        }
        reloadOnResume = false;

    }

    @Override
    public boolean consumeBackPress() {
        // Before the filter has ever been opened there is nothing to close, so the back press is
        // left to the host.
        if (filterView != null) {
            return filterView.handleBackPress();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != IssueActivity.REQUEST_CODE) {
            return;
        }

        // RESULT_CHANGED updates only the selected row in place. An added or deleted entry changes
        // the set of rows, so the whole list is reloaded. Any other result code leaves the list
        // untouched.
        switch (resultCode) {
            case IssueActivity.RESULT_CHANGED:
                adapter.refreshSelectedItem();
                break;
            case IssueActivity.RESULT_ADDED:
            case IssueActivity.RESULT_DELETED:
                refreshData();
                break;
        }
    }

    private void refreshData() {
        ShowDataRefreshParam refreshParam = new ShowDataRefreshParam();
        // The condition already limits rows to the current task, so no task info is shown per row.
        refreshParam.setShowTaskInfo(false);
        refreshParam.setShowType(0);

        // Writes the current key into the shared condition on every refresh. Before any selection
        // the key is null.
        filterCondition.setCheckItemKey(checkItemKey);
        adapter.refresh(filterCondition, refreshParam);
    }

    @Override
    public void execute() {
        // A refresh from the host reloads only the check item tree. The list below is not reloaded
        // here.
        binding.checkItemTree.refresh();
    }

    /**
     * Implemented by a host activity that wants to hear when the tree reports that its data
     * changed; onDataChanged calls it only when the activity implements it.
     */
    public interface CheckItemListActivityCallback {
        void onCheckItemsChanged();
    }

}
