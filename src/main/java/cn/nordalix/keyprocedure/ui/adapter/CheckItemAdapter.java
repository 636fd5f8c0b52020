/*
 * Lists check items for a fixed group of tasks and lets the user mark a check item complete for
 * all of them at once, or open the record page for those tasks. The constructor loads the tasks by
 * id. loadFlags then computes role types, per-item issue flags and per-item completion flags on an
 * io thread and redraws on the main thread, so rows show unflagged and unchecked until it
 * finishes. Checking a row's box opens a dialog. Saving the dialog writes a complete record for
 * each task that lacks one, marks the item done in recordFlags and schedules an auto update;
 * cancelling it unchecks the box.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.InformationIconHelper;
import cn.nordalix.keyprocedure.biz.manager.CheckItemStatusManager;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.keyprocedure.ui.fragement.AddDescDialogFragment;
import cn.nordalix.keyprocedure.widget.CheckItemTypeFlagView;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckItemAdapter extends BaseQuickAdapter<CheckItem, BaseViewHolder> {

    /**
     * Read once at construction from SessionManager, and used both as the sender and to resolve
     * each task's role type.
     */
    private long userId;
    private List<Long> taskIds = Collections.EMPTY_LIST;
    private List<KeyProTask> tasks = Collections.EMPTY_LIST;
    /**
     * Empty until loadFlags finishes, and passed to every CheckItemStatusManager query in the
     * dialog, so a dialog opened earlier queries with no role types.
     */
    private List<Integer> roleTypes = Collections.EMPTY_LIST;
    /**
     * Both maps are keyed by check item key and are replaced whole by loadFlags; a missing key
     * reads as false.
     */
    private Map<String, Boolean> issueFlags = new HashMap<>();
    private Map<String, Boolean> recordFlags = new HashMap<>();
    private Context context;

    private interface CompleteCallback {
        void onSaved();
    }

    public CheckItemAdapter(Context context, List<Long> taskIds, List<CheckItem> list) {
        super(R.layout.keyprocedure_item_cardview_check_item_list, list);
        this.context = context;
        this.taskIds = taskIds;
        // A synchronous query, so the task list stays fixed for the adapter's lifetime even if
        // taskIds changes later.
        this.tasks = KeyProTaskService.getInstance().queryTasksByIds(this.taskIds);
        userId = SessionManager.getInstance().getUserId();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckItem checkItem) {
        final CheckItemTypeFlagView typeFlagView = helper.getView(R.id.view_check_item_type_flag);
        Boolean hasIssue = issueFlags.get(checkItem.getKey());
        // A null entry, as before loadFlags completes, shows no issue flag.
        typeFlagView.setTypeFlagStatus(hasIssue != null && hasIssue);

        helper.setText(R.id.tv_check_item_name, checkItem.getName());

        helper.addOnClickListener(R.id.iv_show_info);
        ImageView informationIcon = helper.getView(R.id.iv_show_info);
        InformationIconHelper.bindCheckItemIcon(context, informationIcon, checkItem);

        helper.addOnClickListener(R.id.cb_finish);
        final CheckBox checkBox = helper.getView(R.id.cb_finish);
        // Removed before setChecked so that rebinding does not make a recycled row's listener open
        // the dialog.
        checkBox.setOnCheckedChangeListener(null);
        Boolean recorded = recordFlags.get(checkItem.getKey());
        // A recorded item stays checked and disabled, so it cannot be completed twice from this
        // list.
        if (recorded != null && recorded) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking acts; unchecking does nothing here, including the uncheck done by
                // onCancelled.
                if (isChecked) {
                    showCompleteDialog(checkBox, checkItem, new CompleteCallback() {
                        @Override
                        public void onSaved() {
                            // Updating the map keeps the row checked and disabled when it is bound
                            // again.
                            recordFlags.put(checkItem.getKey(), true);
                        }
                    });
                }
            }
        });

        helper.addOnClickListener(R.id.iv_add_issue_or_record);
        helper.getView(R.id.iv_add_issue_or_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecordPage(checkItem.getKey());
            }
        });

        helper.setGone(R.id.view_divider, false);
        helper.setGone(R.id.ll_issue_count_root, false);
        helper.setGone(R.id.tv_check_item_task_status, false);
    }

    private void showCompleteDialog(final CheckBox checkBox, final CheckItem checkItem, final CompleteCallback callback) {
        String title = context.getString(R.string.keyprocedure_batch_check_item_complete_record);
        // The title and the type use the same string resource.
        String type = context.getString(R.string.keyprocedure_batch_check_item_complete_record);
        AddDescDialogFragment dialogFragment =  new AddDescDialogFragment(title, type, new AddDescDialogFragment.DescListener() {
            @Override
            public void onSaved(SaveDescInfo descInfo) {
                // Disabled before saving so that the box cannot be toggled again while records are
                // written.
                checkBox.setEnabled(false);
                saveRecords(checkItem, descInfo, callback);
                // Scheduled after saveRecords returns, so the update sees the new records.
                AutoUpdateManager.getInstance().schedule();
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onCancelled() {
                checkBox.setChecked(false);
            }
        });
        // Each flag checks the item's status under the current role types, and together they set
        // what the dialog requires.
        boolean isOK = CheckItemStatusManager.getInstance().hasCheckItemPassed(checkItem.getKey(), roleTypes);
        boolean isReject = CheckItemStatusManager.getInstance().hasCheckItemRejected(checkItem.getKey(), roleTypes);
        boolean isSpecial = CheckItemStatusManager.getInstance().hasCheckItemSpotChecked(checkItem.getKey(), roleTypes);
        dialogFragment.setRequirements(isOK, isReject, isSpecial);
        // The context must be a FragmentActivity, because this cast needs its fragment manager.
        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager().beginTransaction(), "AddDescDialogFragment");
    }

    // Creates a complete record for every task that has none yet for this check item
    private void saveRecords(CheckItem checkItem, SaveDescInfo descInfo, CheckItemAdapter.CompleteCallback callback) {
        for (KeyProTask task: tasks) {
            // Role type is resolved per task, so tasks where the user holds different roles get
            // records with different role types.
            Integer roleType = TaskRoleManager.getInstance().resolveRoleType(userId, task.getId());
            DataFilterCondition filter = new DataFilterCondition();
            filter.setTaskId(task.getId());
            filter.setRoleType(roleType);
            filter.setCheckItemKey(checkItem.getKey());
            List<KeyProCompleteRecord> records = CompleteRecordManager.getInstance().queryRecords(filter);
            // An existing record for this task, role and check item means the task is skipped, so
            // repeated saves add no duplicates. For example, three tasks with one already recorded
            // give two new records.
            if (!records.isEmpty()) continue;
            KeyProCompleteRecord record = new KeyProCompleteRecord();
            record.setBig_task_id(task.getBig_task_id());
            record.setTask_id(task.getId());
            record.setProject_id(task.getProject_id());
            record.setCheck_item_code(checkItem.getKey());
            record.setSender_id(userId);
            record.setRole_type(roleType);
            record.setCategory_key(task.getCategory_key());
            CompleteRecordManager.getInstance().saveRecord(record, descInfo);
        }
        // Runs after the loop whether or not any record was saved.
        if (callback != null) {
            callback.onSaved();
        }
    }

    public void loadFlags() {
        LoadingDialogManager.getInstance().show(context);
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Role types are computed first because the issue-flag query below takes them as
                // input.
                roleTypes = CheckItemStatusManager.getInstance().getCheckProcessStatuses(SessionManager.getInstance().getUserId(), tasks);
                issueFlags = CheckItemStatusManager.getInstance().getCheckItemStatusMap(getData(), roleTypes);
                recordFlags = CheckItemStatusManager.getInstance().getCheckItemCompletionMap(SessionManager.getInstance().getUserId(), tasks, getData(), null);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
                // Runs on the main thread, so views rebind with the new flags.
                notifyDataSetChanged();
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable t) {
                // The loading dialog closes on error too. Fields assigned before the failure keep
                // their new values, and the rest keep their old ones.
                t.printStackTrace();
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

    private void openRecordPage(String checkItemKey) {
        ArrayList<String> filters = new ArrayList<>();
        // Restricts the opened issue page to the RECORD filter.
        filters.add("RECORD");
        // Passes a copy of the task ids, so the activity gets its own list.
        IssueActivity.startWithBatchTasks(context, null, filters, null, new ArrayList<Long>(taskIds), checkItemKey);
    }
}
