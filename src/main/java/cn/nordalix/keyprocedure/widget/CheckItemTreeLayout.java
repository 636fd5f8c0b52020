/*
 * Lets the user drill down a tree of check items for the current task and mark leaf items
 * complete. loadCheckItems shows the top level. Tapping a row pushes the shown list onto pathStack
 * and the row onto pathItems, then shows its children or, for a leaf, binds the header's operation
 * row. Tapping the path header undoes one such step. The adapter and the header both read
 * completeRecords, which the adapter re-queries on each notifyDataSetChanged, to decide whether a
 * leaf's checkbox is checked and locked. Checking a box opens a description dialog; saving it
 * creates a completion record for the current role, which is reported through a callback and the
 * CheckItemTreeListener.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.nordalix.bizbase.adapter.BaseListAdapter;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.InformationIconHelper;
import cn.nordalix.keyprocedure.biz.TaskStatusHelper;
import cn.nordalix.keyprocedure.biz.manager.CheckItemRepository;
import cn.nordalix.keyprocedure.biz.manager.CheckItemRuleManager;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckActivity;
import cn.nordalix.keyprocedure.ui.fragement.AddDescDialogFragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class CheckItemTreeLayout extends LinearLayout {
    private CardView pathRootCard;
    private CheckItemTypeFlagView typeFlagView;
    private TextView pathText;
    private LinearLayout operationLayout;
    private ImageView infoIcon;
    private ImageView addIssueIcon;
    private CheckBox finishCheckBox;
    private ListView itemListView;
    private CheckItemAdapter itemAdapter;

    private Context context;
    /**
     * Leaf that is bound to the header's operation row; it is set only when a childless item is
     * entered and cleared when the user goes back up.
     */
    private CheckItem selectedItem;
    /**
     * Holds the list that was on screen before each descent, one entry per pushed element of
     * pathItems, so popping it restores the previous level.
     */
    private Stack<List<CheckItem>> pathStack = new Stack<>();
    /**
     * Role of the current user, read from CurrentTaskManager on each load; it filters completion
     * records, issue counts and dialog wording.
     */
    private int roleType;
    private KeyProTask task;
    private CheckItemTreeListener listener;
    /**
     * Shared by the adapter and bindSelectedItem; it is replaced with every record of the task
     * each time the adapter's notifyDataSetChanged runs.
     */
    private List<KeyProCompleteRecord> completeRecords;

    /**
     * Action type from TaskStatusHelper, used as the context for every rule lookup; it stays null
     * until a non-null status is built.
     */
    private Integer statusType;
    /**
     * Items entered from the root down to the current one, rendered as the breadcrumb in pathText.
     */
    private List<CheckItem> pathItems = new LinkedList<>();

    /**
     * Invoked only after saveCompleteRecord has persisted a new record, never when an existing
     * record blocks the save.
     */
    private interface RecordSavedCallback {
        void onRecordSaved(KeyProCompleteRecord record);
    }

    public CheckItemTreeLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CheckItemTreeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CheckItemTreeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Resets the tree to the given root items and reloads role, task and status, so a second call
     * starts again from the top with an empty path.
     */
    public void loadCheckItems(List<CheckItem> items, CheckItemTreeListener listener) {
        this.listener = listener;
        this.roleType = CurrentTaskManager.getInstance().getCurrentRoleType();
        Long taskId = CurrentTaskManager.getInstance().getCurrentTaskId();
        this.task = KeyProTaskService.getInstance().loadTask(taskId);
        updateStatusType();
        pathStack.clear();
        pathItems.clear();
        itemAdapter.setItems(items);
        pathRootCard.setVisibility(GONE);

        // With a single root that has children, the posted click runs after the list has laid out
        // its rows and goes through the normal item-click path into enterCheckItem.
        if (items.size() == 1 && CheckItemRepository.getInstance().getChildCheckItems(items.get(0)).size() > 0) {
            // Automatically enters the path if there is only one check item and it has children
            itemListView.post(new Runnable() {
                public void run() {
                    itemListView.performItemClick(itemListView, 0, 0);
                }
            });
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.keyprocedure_layout_check_item_tree, this);
        pathRootCard = findViewById(R.id.cv_current_check_item_path_root);
        typeFlagView = findViewById(R.id.view_check_item_type_flag);
        pathText = findViewById(R.id.tv_current_check_item_path);
        operationLayout = findViewById(R.id.ll_check_item_operation);
        infoIcon = findViewById(R.id.iv_show_info);
        addIssueIcon = findViewById(R.id.iv_add_issue_or_record);
        finishCheckBox = findViewById(R.id.cb_finish);
        itemListView = findViewById(R.id.lv_check_item);

        itemAdapter = new CheckItemAdapter(getContext(), null);
        itemListView.setAdapter(itemAdapter);
        // Every row tap descends, whether the row has children or is a leaf.
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckItem checkItem = (CheckItem) itemAdapter.getItem(position);
                enterCheckItem(checkItem);
            }
        });
        // Goes up one level: pathItems and pathStack grow together in enterCheckItem, so a
        // non-empty stack means there is a last path item to drop. For example, after entering A
        // and then leaf B, the path is [A, B] and the stack holds [root list, A's children]. One
        // tap leaves [A] and shows A's children again.
        pathRootCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pathStack.isEmpty()) {
                    // Remove current item
                    pathItems.remove(pathItems.size() - 1);
                }
                refreshPath();

                if (!pathStack.isEmpty()) {
                    // Restore previous items
                    List<CheckItem> previousList = pathStack.pop();
                    itemAdapter.setItems(previousList);
                }

                // Fires on every header tap, even when the stack was already empty.
                if (listener != null) {
                    listener.onPathReset();
                }

                if (selectedItem != null) {
                    selectedItem = null;
                }
            }
        });
    }

    /**
     * Fills the header's operation row for the selected leaf and reports it as the selected item.
     * A record counts as completing the leaf only when its item code matches and
     * CompleteRecordManager accepts it for the current role.
     */
    private void bindSelectedItem() {
        if (selectedItem == null) {
            return;
        }
        operationLayout.setVisibility(VISIBLE);
        InformationIconHelper.bindCheckItemIcon(getContext(), infoIcon, selectedItem);

        addIssueIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddIssue(selectedItem.getKey());
            }
        });

        finishCheckBox.setEnabled(true);
        boolean completed = false;
        for (KeyProCompleteRecord record : completeRecords) {
            if (record.getCheck_item_code().equals(selectedItem.getKey()) && CompleteRecordManager.getInstance().matchesRoleType(roleType, record)) {
                finishCheckBox.setEnabled(false);
                completed = true;
                break;
            }
        }
        // Once a matching record exists the box stays checked and disabled, so a second record
        // cannot be started from here.
        finishCheckBox.setChecked(completed);

        finishCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap that checks the box opens the dialog. If the dialog is cancelled, it
                // unchecks the box again.
                if (finishCheckBox.isChecked()) {
                    showAddDescDialog(finishCheckBox, selectedItem, new RecordSavedCallback() {
                        @Override
                        public void onRecordSaved(KeyProCompleteRecord record) {
                            // Once the record is saved, the sync is scheduled, the leaf is
                            // reported again so listeners reload its details, and the host is told
                            // the data changed.
                            AutoUpdateManager.getInstance().schedule();
                            notifyItemSelected(selectedItem);
                            if (listener != null) {
                                listener.onDataChanged();
                            }
                        }
                    });
                }
            }
        });
        notifyItemSelected(selectedItem);
    }

    /**
     * The current list is pushed before being replaced, so the header tap can restore it. A leaf
     * empties the list and moves its controls into the header instead of showing a row.
     */
    private void enterCheckItem(CheckItem item) {
        pathItems.add(item);
        refreshPath();

        pathStack.push(itemAdapter.getItems());
        List<CheckItem> childItems = CheckItemRepository.getInstance().getChildCheckItems(item);
        if (!childItems.isEmpty()) {
            itemAdapter.setItems(childItems);
        } else {
            this.selectedItem = item;
            itemAdapter.clearItems();
            bindSelectedItem();
        }
    }

    private void notifyItemSelected(CheckItem checkItem) {
        if (listener != null) {
            listener.onItemSelected(checkItem.getKey());
        }
    }

    /**
     * The type flag is reset to hidden first, so an empty path never leaves a stale flag showing.
     */
    private void refreshPath() {
        typeFlagView.setTypeFlagStatus(false);
        if (pathItems.size() > 0) {
            pathRootCard.setVisibility(VISIBLE);
            pathText.setText("");

            // Builds the breadcrumb "A/B/C": every segment after the first gets a leading slash.
            // The last segment, the current item, is tinted with the primary text colour and the
            // earlier ones with the secondary colour.
            for (int i = 0; i < pathItems.size(); i++) {
                String temp;
                CheckItem item = pathItems.get(i);
                if (i == 0) {
                    temp = item.getName();
                } else {
                    temp = "/" + item.getName();
                }
                if (i == pathItems.size() - 1) {
                    Spannable span = new SpannableString(temp);
                    span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_primary_text)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    pathText.append(span);
                } else {
                    Spannable span = new SpannableString(temp);
                    span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_secondary_text)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    pathText.append(span);
                }
            }
            CheckItem lastItem = pathItems.get(pathItems.size() - 1);
            // The flag reflects whether the current item has rules under the current status type.
            typeFlagView.setTypeFlagStatus(CheckItemRuleManager.getInstance().hasRules(lastItem.getKey(), statusType));

            // Operation controls belong only to a leaf, so they are hidden while the current item
            // still has children.
            if (lastItem.getChildren().isEmpty()) {
                operationLayout.setVisibility(VISIBLE);
            } else {
                operationLayout.setVisibility(GONE);
            }

        } else {
            pathRootCard.setVisibility(GONE);
        }
    }

    /**
     * Re-evaluates the task status and rebinds the rows, which also re-queries the completion
     * records.
     */
    public void refresh() {
        updateStatusType();
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * A null status leaves the previous statusType in place rather than clearing it.
     */
    private void updateStatusType() {
        TaskStatusHelper.StatusInfo statusInfo = TaskStatusHelper.buildStatus(getContext(), task, roleType);
        if (statusInfo != null) {
            statusType = statusInfo.getActionType();
        }
    }

    /**
     * Binds check item rows; parent rows show only name and type flag, and leaf rows add the info
     * icon, issue count, add-issue button, completion checkbox and status text.
     */
    private class CheckItemAdapter extends BaseListAdapter<CheckItem> {
        /**
         * Record for the current role at each row position, or null when none exists. It is keyed
         * by position, so it must be rebuilt whenever the list changes.
         */
        private Map<Integer, KeyProCompleteRecord> recordByPosition = new HashMap<>();

        public CheckItemAdapter(Context context, List<CheckItem> items) {
            super(context, items);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getLayoutId() {
            return R.layout.keyprocedure_item_cardview_check_item_list;
        }

        @Override
        public void setItems(List<CheckItem> items) {
            super.setItems(items);
        }

        /**
         * Before rebinding, it reloads all records of the task into completeRecords. Each position
         * is then mapped to the first record whose item code matches and which the manager accepts
         * for the current role. Positions without a match map to null.
         */
        @Override
        public void notifyDataSetChanged() {
            DataFilterCondition filterCondition = new DataFilterCondition();
            filterCondition.setTaskId(task.getId());
            completeRecords = CompleteRecordManager.getInstance().queryRecords(filterCondition);
            recordByPosition.clear();
            List<CheckItem> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                CheckItem item = items.get(i);
                KeyProCompleteRecord completeRecord = null;
                for (KeyProCompleteRecord record : completeRecords) {
                    if (record.getCheck_item_code().equals(item.getKey()) && CompleteRecordManager.getInstance().matchesRoleType(roleType, record)) {
                        completeRecord = record;
                        break;
                    }
                }
                recordByPosition.put(i, completeRecord);
            }
            super.notifyDataSetChanged();
        }

        @Override
        public View bindView(final int position, View convertView, ViewHolder holder) {
            final CheckItemTypeFlagView typeFlagView = (CheckItemTypeFlagView) holder.findView(R.id.view_check_item_type_flag);
            TextView textView = (TextView) holder.findView(R.id.tv_check_item_name);
            final LinearLayout operationLayout = (LinearLayout) holder.findView(R.id.ll_check_item_operation);
            final ImageView infoIcon = (ImageView) holder.findView(R.id.iv_show_info);
            ImageView addIssueIcon = (ImageView) holder.findView(R.id.iv_add_issue_or_record);
            final CheckBox finishCheckBox = (CheckBox) holder.findView(R.id.cb_finish);
            View view_divider = holder.findView(R.id.view_divider);
            LinearLayout ll_issue_count_root = (LinearLayout) holder.findView(R.id.ll_issue_count_root);
            TextView tv_issue_count = (TextView) holder.findView(R.id.tv_issue_count);
            final TextView tv_check_item__task_status = (TextView) holder.findView(R.id.tv_check_item_task_status);

            final CheckItem item = (CheckItem) getItem(position);
            // The type flag uses the same rule check as the header, evaluated for this row's item.
            typeFlagView.setTypeFlagStatus(CheckItemRuleManager.getInstance().hasRules(item.getKey(), statusType));

            textView.setText(item.getName());

            // A parent row hides every leaf control and returns early, so a recycled leaf view
            // does not keep its controls visible.
            if (!item.getChildren().isEmpty()) {
                operationLayout.setVisibility(GONE);
                view_divider.setVisibility(GONE);
                ll_issue_count_root.setVisibility(GONE);
                tv_check_item__task_status.setVisibility(GONE);
                return convertView;
            }

            operationLayout.setVisibility(VISIBLE);
            view_divider.setVisibility(VISIBLE);
            ll_issue_count_root.setVisibility(VISIBLE);
            tv_check_item__task_status.setVisibility(VISIBLE);

            InformationIconHelper.bindCheckItemIcon(CheckItemTreeLayout.this.getContext(), infoIcon, item);

            // The count shown comes from KeyProIssueManager for this task, item and role.
            int openCount = KeyProIssueManager.getInstance().countIssuesByStatus(task.getId(), item.getKey(), roleType);
            tv_issue_count.setText(String.valueOf(openCount));

            addIssueIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddIssue(item.getKey());
                    }
                }
            });

            // A stored record locks the row's checkbox in the checked state; without one, the box
            // is enabled and unchecked.
            KeyProCompleteRecord completeRecord = recordByPosition.get(position);
            boolean completed = false;
            if (completeRecord != null) {
                finishCheckBox.setEnabled(false);
                completed = true;
            } else {
                finishCheckBox.setEnabled(true);
            }
            finishCheckBox.setChecked(completed);

            finishCheckBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finishCheckBox.isChecked()) {
                        showAddDescDialog(finishCheckBox, item, new RecordSavedCallback() {
                            @Override
                            public void onRecordSaved(KeyProCompleteRecord record) {
                                // Keeps the new record at this position so the row shows it as
                                // completed if it is rebound before the next refresh.
                                recordByPosition.put(position, record);
                                if (listener != null) {
                                    listener.onDataChanged();
                                }
                            }
                        });
                    }
                }
            });

            // Scans records of every role for this item, not only the current one: a role 10
            // record sets isWorkerFinish, and a role 20 or 30 record sets isCheckerPass.
            boolean isCheckerPass = false;
            boolean isWorkerFinish = false;
            for (KeyProCompleteRecord record : completeRecords) {
                if (record.getCheck_item_code().equals(item.getKey())) {
                    if (record.getRole_type().equals(10)) {
                        isWorkerFinish = true;

                    } else if (record.getRole_type().equals(20)
                            || record.getRole_type().equals(30)) {
                        isCheckerPass = true;
                    }
                }
            }
            boolean showStatusText = false;

            // Each role sees the other side's progress. A role 10 viewer gets the pass text when a
            // 20 or 30 record exists. A 20 or 30 viewer gets the finish text when a role 10 record
            // exists. For example, a role 20 viewer of an item with a role 10 record sees the
            // finish text. The viewer's role can satisfy at most one of these two checks.
            if (isCheckerPass && roleType == 10) {
                tv_check_item__task_status.setText(context.getString(R.string.keyprocedure_checker_pass_check_item));
                showStatusText = true;
            }
            if (isWorkerFinish && (roleType == 20 || roleType == 30)) {
                tv_check_item__task_status.setText(context.getString(R.string.keyprocedure_worker_finish_check_item));
                showStatusText = true;
            }
            if (showStatusText) {
                tv_check_item__task_status.setVisibility(VISIBLE);
            } else {
                tv_check_item__task_status.setVisibility(GONE);
            }

            return convertView;
        }

        @Override
        public List<CheckItem> getItems() {
            return items;
        }
    }

    /**
     * Callbacks to the host. onPathReset fires on each header tap, onItemSelected receives the key
     * of a bound leaf, onDataChanged fires after a record is saved, and onAddIssue receives the
     * key of the item whose add-issue icon was tapped.
     */
    public interface CheckItemTreeListener {
        void onPathReset();

        void onItemSelected(String checkItemKey);

        void onDataChanged();

        void onAddIssue(String checkItemKey);
    }

    /**
     * The context must be a FragmentActivity to show the dialog, and a CheckActivity for the
     * onShown call. Role 10 gets the finish wording for both title and toast; any other role gets
     * the pass wording.
     */
    private void showAddDescDialog(final CheckBox finishCheckBox, final CheckItem checkItem, final RecordSavedCallback listener) {
        String toastContent;
        String title;
        if (roleType == 10) {
            title = context.getString(R.string.keyprocedure_finish_check_item);
            toastContent = context.getString(R.string.keyprocedure_finish_check_item);
        } else {
            title = context.getString(R.string.keyprocedure_pass_check_item);
            toastContent = context.getString(R.string.keyprocedure_pass_check_item);
        }
        AddDescDialogFragment dialogFragment = new AddDescDialogFragment(title, toastContent, new AddDescDialogFragment.DescListener() {
            @Override
            public void onShown() {
                ((CheckActivity) context).setActiveFragmentTag("AddDescDialogFragment");
            }

            @Override
            public void onSaved(SaveDescInfo saveDescInfo) {
                // The checkbox is disabled as soon as the dialog saves, before the record is
                // written.
                finishCheckBox.setEnabled(false);
                saveCompleteRecord(checkItem, saveDescInfo, listener);
                AutoUpdateManager.getInstance().schedule();
            }

            @Override
            public void onCancelled() {
                // Unchecking on cancel keeps the box in line with there being no record.
                finishCheckBox.setChecked(false);
            }
        });
        // Each of the three rule checks for this item under the current status type becomes one
        // requirement flag passed to the dialog.
        boolean isLimitPhoto = CheckItemRuleManager.getInstance().hasRequireLimit101000(checkItem.getKey(), statusType);
        boolean isLimitVideo = CheckItemRuleManager.getInstance().hasRequireLimit101001(checkItem.getKey(), statusType);
        boolean isLimitVoice = CheckItemRuleManager.getInstance().hasRequireLimit102000(checkItem.getKey(), statusType);
        dialogFragment.setRequirements(isLimitPhoto, isLimitVideo, isLimitVoice);
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        dialogFragment.show(ft, "AddDescDialogFragment");
    }

    /**
     * Refuses to create a second record for the same task, role and item: if one exists, it shows
     * a toast chosen by that record's role and returns without calling the callback. Otherwise it
     * builds the record from the task's ids and category, the session user and the current role,
     * and saves it along with the dialog's description. It then refreshes the rows before invoking
     * the callback.
     */
    private void saveCompleteRecord(CheckItem checkItem, SaveDescInfo saveDescInfo, RecordSavedCallback listener) {
        DataFilterCondition filterCondition = new DataFilterCondition();
        filterCondition.setTaskId(task.getId());
        filterCondition.setRoleType(roleType);
        filterCondition.setCheckItemKey(checkItem.getKey());
        List<KeyProCompleteRecord> completeRecords = CompleteRecordManager.getInstance().queryRecords(filterCondition);
        if (!completeRecords.isEmpty()) {
            // A completion record already exists
            if (completeRecords.get(0).getRole_type().equals(10)) {
                ToastUtils.showToast(context, getResources().getString(R.string.keyprocedure_exist_complete_check_item_finish_hint));
            } else {
                ToastUtils.showToast(context, getResources().getString(R.string.keyprocedure_exist_complete_check_item_pass_hint));
            }
            return;
        }

        KeyProCompleteRecord completeRecord = new KeyProCompleteRecord();
        completeRecord.setBig_task_id(task.getBig_task_id());
        completeRecord.setTask_id(task.getId());
        completeRecord.setProject_id(task.getProject_id());
        completeRecord.setCheck_item_code(checkItem.getKey());
        completeRecord.setSender_id(SessionManager.getInstance().getUserId());
        completeRecord.setRole_type(roleType);
        completeRecord.setCategory_key(task.getCategory_key());
        CompleteRecordManager.getInstance().saveRecord(completeRecord, saveDescInfo);
        // Refreshing here re-queries completeRecords, so the header and rows see the new record
        // before the callback runs.
        itemAdapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onRecordSaved(completeRecord);
        }
    }

}
