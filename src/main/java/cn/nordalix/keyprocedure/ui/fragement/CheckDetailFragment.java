/*
 * Shows one category's check items for a batch of tasks so the user can confirm them.
 * createArguments packs the category key and task ids, and loadArguments reads them back when the
 * view is first built. setupList then builds a header with task info and an adapter over the
 * queried tasks and items. Changes from the operation bar reload the items and notify a host
 * implementing CheckDetailCallback, and results from the issue screen refresh records.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.CheckItemOperationBinding;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.CheckItemRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.keyprocedure.ui.adapter.CheckItemAdapter2;
import cn.nordalix.keyprocedure.widget.TaskInfoView;
import cn.nordalix.keyprocedure.widget.TaskOperationBar;
import cn.nordalix.widget.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckDetailFragment extends BaseFragment{
    /**
     * Stays empty when the fragment has no arguments.
     */
    private List<CheckItem> checkItems = Collections.emptyList();
    private String categoryKey;
    private ArrayList<Long> batchTaskIds;
    private CheckItemAdapter2 checkItemAdapter;
    private CheckItemOperationBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is kept across view recreation, so arguments are read and the list is built once
        // per instance.
        if (binding == null) {
            binding = (CheckItemOperationBinding) DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_check_detail, container, false);
            loadArguments();
            setupList();
        }
        return binding.getRoot();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        categoryKey = args.getString("CATEGORY_KEY");
        // The key strings must match those written by createArguments.
        batchTaskIds = (ArrayList<Long>) args.getSerializable("BATCH_TASK_ID_ARRAY_LIST");
        checkItems = CheckItemRepository.getInstance().getCheckItemsInCategory(categoryKey);
    }
    
    private void setupList() {
        List<Long> areaIds = AreaService.getInstance().getAreaIdsByLots(batchTaskIds);
        List<Long> senders = WorkTaskManager.getInstance().getSenderIdsByTaskIds(batchTaskIds);
        // After tasks change, records are reloaded and the host is told through onTasksChanged if
        // the host implements CheckDetailCallback.
        binding.operationBar.setTasks(batchTaskIds, new TaskOperationBar.TaskOperationCallback() {
            @Override
            public void onTasksChanged() {
                refreshCheckItems();
                FragmentActivity act = getActivity();
                if (act instanceof CheckDetailCallback) {
                    ((CheckDetailCallback) act).onTasksChanged();
                }
            }
        });
        View header = LayoutInflater.from(getContext()).inflate(R.layout.keyprocedure_layout_check_item_list_header, null);
        ((TaskInfoView) header.findViewById(R.id.view_task_info)).setTaskInfo(categoryKey, areaIds, senders);
        ((TextView) header.findViewById(R.id.tv_check_item_list_title)).setText(R.string.keyprocedure_please_confirm_finish_these_check_item);
        // The adapter is told when exactly one task is being confirmed.
        boolean singleTask = batchTaskIds.size() == 1;
        binding.checkItemList.setLayoutManager(new LinearLayoutManager(getContext()));
        checkItemAdapter = new CheckItemAdapter2(getContext(), KeyProTaskService.getInstance().queryTasksByIds(batchTaskIds), checkItems, singleTask, null);
        checkItemAdapter.addHeaderView(header);
        binding.checkItemList.setAdapter(checkItemAdapter);
        refreshCheckItems();
    }

    /**
     * Role type is loaded before the data reload.
     */
    private void refreshCheckItems() {
        checkItemAdapter.loadRoleType();
        checkItemAdapter.reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when reloadOnResume is set, and always clears the flag.
        if (reloadOnResume) {
            refreshCheckItems();
        }
        reloadOnResume = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Any change, addition or deletion of an issue refreshes the records shown per item.
            case IssueActivity.REQUEST_CODE:
                switch (resultCode) {
                    case IssueActivity.RESULT_CHANGED:
                    case IssueActivity.RESULT_ADDED:
                    case IssueActivity.RESULT_DELETED:
                        checkItemAdapter.refreshRecord();
                        break;
                }
                break;

            case 17:
                if (resultCode == 13) {
                    checkItemAdapter.refreshRecord();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The ids are copied into an ArrayList so they can be stored as Serializable and cast back in
     * loadArguments.
     */
    public static Bundle createArguments(String categoryKey, List<Long> taskIds) {
        Bundle args = new Bundle();
        args.putString("CATEGORY_KEY", categoryKey);
        args.putSerializable("BATCH_TASK_ID_ARRAY_LIST", new ArrayList<>(taskIds));
        return args;
    }

    /**
     * Implemented by the host activity to be told after task changes.
     */
    public interface CheckDetailCallback {
        void onTasksChanged();
    }
}
