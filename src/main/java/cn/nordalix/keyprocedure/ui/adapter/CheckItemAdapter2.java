/*
 * Binds check items into rows that show a completion checkbox, an optional saved record
 * (description and photos) and, in saved-data mode, pending-issue counts and links to the issue
 * and record-list screens. reloadData fills the per-key maps (type flags, completion, show data,
 * record counts) on an IO thread and then rebinds every row. convert only reads those maps, so
 * until reloadData finishes every box is unticked and enabled. Ticking a box opens a description
 * dialog, and saving writes one complete record per task before updating the maps and rebinding
 * that row. refreshRecord re-reads the row at currentPosition, which is stored whenever the issue
 * or record-list screen is opened from a row.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.InformationIconHelper;
import cn.nordalix.keyprocedure.biz.TaskStatusHelper;
import cn.nordalix.keyprocedure.biz.manager.CheckItemStatusManager;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.manager.ShowDataManager;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.issuedesc.UploadContract;
import cn.nordalix.keyprocedure.biz.issuedesc.UploadPresenter;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowData;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckItemShowDataListActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.IssueActivity;
import cn.nordalix.keyprocedure.ui.fragement.AddDescDialogFragment;
import cn.nordalix.keyprocedure.widget.CheckItemTypeFlagView;
import cn.nordalix.widget.PhotoHelper;
import cn.nordalix.widget.gridview.NoScrollNoTouchGridView;
import cn.nordalix.widget.dialog.LoadingDialogManager;
import cn.nordalix.widget.photo.PhotoListAdapter;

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

/**
 * Implements UploadContract.View2 so the UploadPresenter built in the constructor, which has this
 * adapter as its view, can use showLoading, hideLoading and showPhotos.
 */
public class CheckItemAdapter2 extends BaseQuickAdapter<CheckItem, BaseViewHolder> implements UploadContract.View2 {

    private Context context;
    /**
     * The first task supplies taskId and the action type, while saveRecord writes a record for
     * every task in the list.
     */
    private List<KeyProTask> tasks = Collections.emptyList();
    private Long taskId;
    /**
     * Filled in reloadData with the single value from TaskStatusHelper.getActionType; it is an
     * empty list before that and is passed to the status manager for type flags and dialog
     * requirements.
     */
    private List<Integer> taskIds = Collections.emptyList();
    /**
     * Compared with 10 throughout to choose texts and allowed entry types; it is either given to
     * the constructor or resolved from the current user and taskId.
     */
    private int roleType;
    private long senderId;

    /**
     * Per-check-item-key state read by convert, where a missing key counts as false, zero or no
     * data; reloadData replaces typeFlagStatus and finishedStatus wholesale, and also showDataMap
     * and recordCounts in saved-data mode.
     */
    private Map<String, Boolean> typeFlagStatus = new HashMap<>();
    private Map<String, Boolean> finishedStatus = new HashMap<>();
    /**
     * Written only by saveRecord, so outside saved-data mode a row shows a record only for items
     * saved through this adapter.
     */
    private Map<String, KeyProCompleteRecord> completeRecords = new HashMap<>();
    private Map<String, ShowData> showDataMap = new HashMap<>();
    private Map<String, Integer> recordCounts = new HashMap<>();

    /**
     * Switches rows between two modes: stored show data with issue counts and record links, or
     * just the record saved here with its sync hint.
     */
    private boolean showSavedData = false;

    /**
     * Adapter position, header rows included, of the row whose issue or record-list screen was
     * last opened; refreshRecord reads it.
     */
    private int currentPosition = 0;
    private UploadContract.Presenter photoPresenter;

    /**
     * tasks must not be empty because its first element gives taskId, and taskId is set before
     * loadRoleType runs because resolving the role needs it.
     */
    public CheckItemAdapter2(Context context, List<KeyProTask> tasks, List<CheckItem> objects, boolean showSavedData, @Nullable Integer roleType) {
        super(R.layout.keyprocedure_item_check_item_with_record, objects);
        this.context = context;
        this.tasks = tasks;
        this.taskId = tasks.get(0).getId();
        this.senderId = SessionManager.getInstance().getUserId();
        this.showSavedData = showSavedData;
        if (roleType != null) {
            this.roleType = roleType;
        } else {
            loadRoleType();
        }
        photoPresenter = new UploadPresenter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckItem item) {
        CheckItemTypeFlagView typeFlagView = helper.getView(R.id.view_check_item_type_flag);
        // A missing flag is treated as false.
        Boolean typeFlagStats = typeFlagStatus.get(item.getKey());
        typeFlagView.setTypeFlagStatus(typeFlagStats != null && typeFlagStats);

        helper.setText(R.id.tv_check_item_name, item.getName());
        helper.addOnClickListener(R.id.iv_show_info);
        ImageView infoIcon = helper.getView(R.id.iv_show_info);
        InformationIconHelper.bindCheckItemIcon(context, infoIcon, item);

        helper.addOnClickListener(R.id.cb_finish);
        final CheckBox checkBox = helper.getView(R.id.cb_finish);
        // The listener is detached before the checked state is set; otherwise rebinding a recycled
        // row would fire onCheckedChanged and open the dialog for a row the user never touched.
        checkBox.setOnCheckedChangeListener(null);
        Boolean complete = finishedStatus.get(item.getKey());
        // A finished item is shown ticked and disabled, so it can't be saved again from this row.
        if (complete != null && complete) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking reacts; unticking, including the one done by onCancelled, does
                // nothing here.
                if (isChecked) {
                    showAddDescDialog(checkBox, item, new OnSaveFinishedListener() {
                        @Override
                        public void onSaved() {
                            // Runs on the main thread after every record has been written. The
                            // count goes up by one, so no entry becomes 1 and 1 becomes 2, and a
                            // count of 2 is what reveals the more-records link in saved-data mode.
                            finishedStatus.put(item.getKey(), true);
                            Integer currentCount = recordCounts.get(item.getKey());
                            if (currentCount == null) {
                                currentCount = 0;
                            }
                            currentCount += 1;
                            recordCounts.put(item.getKey(), currentCount);
                            // The first show data is fetched again so the row shows what was just
                            // saved.
                            if (showSavedData) {
                                showDataMap.put(item.getKey(),
                                        ShowDataManager.getInstance().getFirstShowData(taskId, item.getKey()));
                            }
                            // The position is read at save time rather than at bind time, since
                            // the row may have moved while the dialog and save were running.
                            notifyItemChanged(helper.getAdapterPosition());
                        }
                    });
                }
            }
        });

        showCompleteRecord(helper, item);

        if (!showSavedData) {
            helper.getView(R.id.ll_issue_operation_root).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_issue_operation_root).setVisibility(View.VISIBLE);
            // Counted synchronously on every bind for this task and item key.
            int count = KeyProIssueManager.getInstance().countPendingIssues(taskId, item.getKey());
            helper.setText(R.id.tv_wait_deal_issue_count,
                    context.getString(R.string.keyprocedure_wait_repair_issue, count));
            // With roleType 10 the button reads as submitting a record, and startIssueActivity
            // then offers only RECORD.
            if (roleType == 10) {
                helper.setText(R.id.tv_submit_issue_or_record, R.string.keyprocedure_submit_record);
            } else {
                helper.setText(R.id.tv_submit_issue_or_record, R.string.keyprocedure_submit_issue);
            }
            helper.getView(R.id.tv_submit_issue_or_record).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startIssueActivity(helper.getAdapterPosition(), item.getKey());
                }
            });

            Integer count_record = recordCounts.get(item.getKey());
            // The link needs two or more records: with a count of 1 only the first record shows
            // inline and the link is hidden, while a count of 3 shows it.
            if (count_record == null || count_record <= 1) {
                helper.getView(R.id.tv_more_record).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_more_record).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_more_record).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored so refreshRecord can update this row when the list screen closes.
                        currentPosition = helper.getAdapterPosition();
                        CheckItemShowDataListActivity.start(context, taskId, item.getKey());
                    }
                });
            }
        }
    }

    /**
     * Stores the row position for refreshRecord, then opens the issue screen with the allowed
     * entry types: only RECORD when roleType is 10, otherwise ISSUE and RECORD.
     */
    private void startIssueActivity(int position, String check_item_key) {
        currentPosition = position;
        ArrayList<String> types = new ArrayList<>();
        if (roleType == 10) {
            types.add("RECORD");
        } else {
            types.add("ISSUE");
            types.add("RECORD");
        }

        IssueActivity.startWithBatchTasks(context, null, types, taskId, null, check_item_key);
    }

    public void refreshRecord() {
        // currentPosition counts header rows, so they are subtracted to get the data index; for
        // example one header and position 3 give item 2. An out-of-range index skips the reload
        // but still notifies the raw position.
        int position = currentPosition - getHeaderLayoutCount();
        if (position >= 0 && position < getData().size()) {
            CheckItem item = getItem(currentPosition - getHeaderLayoutCount());
            showDataMap.put(item.getKey(),
                    ShowDataManager.getInstance().getFirstShowData(taskId, item.getKey()));
            // The count is re-read from storage rather than incremented, since the other screen
            // may have added several records.
            recordCounts.put(item.getKey(),
                    ShowDataManager.getInstance().countShowData(taskId, item.getKey()));
        }
        notifyItemChanged(currentPosition);
    }

    /**
     * Picks what to show: the cached show data in saved-data mode, otherwise the record saved here
     * converted to show data. With neither, the whole record block is hidden.
     */
    private void showCompleteRecord(BaseViewHolder helper, CheckItem item) {
        LinearLayout llRecord = helper.getView(R.id.ll_complete_record_root);
        ShowData showData;
        if (showSavedData) {
            showData = showDataMap.get(item.getKey());
        } else {
            KeyProCompleteRecord record = completeRecords.get(item.getKey());
            showData = ShowDataManager.getInstance().convertCompleteRecord(record);
            if (record != null) {
                // The hint text depends on the record's own role type, and the hint is visible
                // only while upload_flag is 1.
                TextView tvRecordHadSaveWaitSync = llRecord.findViewById(R.id.tv_record_sync_hint);
                if (record.getRole_type() == 10) {
                    tvRecordHadSaveWaitSync.setText(
                            R.string.keyprocedure_work_record_had_save_wait_sync);
                } else {
                    tvRecordHadSaveWaitSync.setText(
                            R.string.keyprocedure_check_record_had_save_wait_sync);
                }
                if (1 == record.getUpload_flag()) {
                    tvRecordHadSaveWaitSync.setVisibility(View.VISIBLE);
                } else {
                    tvRecordHadSaveWaitSync.setVisibility(View.GONE);
                }
            }
        }

        if (showData == null) {
            llRecord.setVisibility(View.GONE);
        } else {
            llRecord.setVisibility(View.VISIBLE);
            TextView tvDesc = llRecord.findViewById(R.id.tv_desc);
            NoScrollNoTouchGridView gvPhoto = llRecord.findViewById(R.id.gv_photos);

            if (!TextUtils.isEmpty(showData.getDesc())) {
                tvDesc.setText(showData.getDesc());
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            if (showData.getPhotoInfoList() != null && showData.getPhotoInfoList().size() > 0) {
                // A new photo adapter is built on every bind, so a click always sees this item's
                // photos.
                PhotoListAdapter photoListAdapter =
                        new PhotoListAdapter(context, showData.getPhotoInfoList());
                gvPhoto.setAdapter(photoListAdapter);
                gvPhoto.setVisibility(View.VISIBLE);
                photoListAdapter.setClickListener(new PhotoListAdapter.ClickListener() {
                    @Override
                    public void onPhotoClick(PhotoListAdapter adapter, int clickPosition) {
                        if (adapter.getPhotoPaths().size() == 0) {
                            // 没有本地照片路径时，交由 presenter 按 md5 处理
                            photoPresenter.loadPhotos(context, adapter.getPhotoMd5s(),
                                    clickPosition);
                        } else {
                            // With local paths the gallery opens directly; the cast requires
                            // context to be an Activity.
                            PhotoHelper.openPhotoGallery((Activity) context, false,
                                    clickPosition, adapter.getPhotoPaths());
                        }
                    }
                });
            } else {
                gvPhoto.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets saveRecord report back to the row in convert, on the main thread and only after all
     * records were written.
     */
    private interface OnSaveFinishedListener {
        void onSaved();
    }

    /**
     * Title and submit text both depend on roleType: 10 gives the finish text, any other value the
     * pass text.
     */
    private void showAddDescDialog(final CheckBox checkBox, final CheckItem item,
                                   final OnSaveFinishedListener listener) {
        String dialogTitle = "";
        String dialogSubmitText = "";
        if (roleType == 10) {
            dialogTitle = context.getString(R.string.keyprocedure_finish_check_item);
            dialogSubmitText = context.getString(R.string.keyprocedure_finish_check_item);
        } else {
            dialogTitle = context.getString(R.string.keyprocedure_pass_check_item);
            dialogSubmitText = context.getString(R.string.keyprocedure_pass_check_item);
        }
        AddDescDialogFragment dialog = new AddDescDialogFragment(dialogTitle, dialogSubmitText,
                new AddDescDialogFragment.DescListener() {

            @Override
            public void onShown() {
            }

            @Override
            public void onCancelled() {
                // Unticking returns the row to the unfinished state; the checkbox listener ignores
                // unticking.
                checkBox.setChecked(false);
            }

            @Override
            public void onSaved(SaveDescInfo info) {
                // The box is disabled at once so it can't be changed while the background save
                // runs; onError's rebind enables it again.
                checkBox.setEnabled(false);
                saveRecord(item, info, listener);
                // The update is scheduled as soon as the save starts, not after it completes.
                AutoUpdateManager.getInstance().schedule();
            }
        });
        // Requirements come from this item's pass, reject and spot-check status across taskIds,
        // which stays empty until reloadData has run.
        dialog.setRequirements(CheckItemStatusManager.getInstance()
                        .hasCheckItemPassed(item.getKey(), taskIds),
                CheckItemStatusManager.getInstance()
                        .hasCheckItemRejected(item.getKey(), taskIds),
                CheckItemStatusManager.getInstance()
                        .hasCheckItemSpotChecked(item.getKey(), taskIds));
        // context must be a FragmentActivity here, otherwise the cast throws ClassCastException.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager().beginTransaction(),
                "AddDescDialogFragment");
    }

    /**
     * Writes on an IO thread, one record per task that has none yet for this role and item, so
     * running it again after a partial failure adds only the missing ones. Each new record
     * replaces the completeRecords entry for the key, so the record for the last task written is
     * the one the row shows.
     */
    private void saveRecord(final CheckItem item, final SaveDescInfo info,
                            final OnSaveFinishedListener listener) {
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                for (KeyProTask t : tasks) {
                    DataFilterCondition condition = new DataFilterCondition();
                    condition.setTaskId(t.getId());
                    condition.setRoleType(roleType);
                    condition.setCheckItemKey(item.getKey());
                    // 该任务下已有记录则跳过
                    List<KeyProCompleteRecord> records =
                            CompleteRecordManager.getInstance().queryRecords(condition);
                    if (!records.isEmpty()) {
                        continue;
                    }
                    KeyProCompleteRecord record = new KeyProCompleteRecord();
                    record.setBig_task_id(t.getBig_task_id());
                    record.setTask_id(t.getId());
                    record.setProject_id(t.getProject_id());
                    record.setCheck_item_code(item.getKey());
                    record.setSender_id(senderId);
                    record.setRole_type(roleType);
                    record.setCategory_key(t.getCategory_key());
                    CompleteRecordManager.getInstance().saveRecord(record, info);
                    completeRecords.put(item.getKey(), record);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog appears as soon as the work is subscribed and is dismissed in
                // both onComplete and onError.
                LoadingDialogManager.getInstance().show(context, R.string.keyprocedure_saving, true);
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onSaved();
                }
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // On error the listener is not called, so finished state and record counts stay
                // unchanged, and the rebind unticks and enables the box for another try.
                e.printStackTrace();
                LoadingDialogManager.getInstance().dismiss();
                notifyDataSetChanged();
            }
        });
    }

    public void loadRoleType() {
        // Maps built by an earlier reloadData keep reflecting the previous role until reloadData
        // runs again.
        this.roleType = TaskRoleManager.getInstance().resolveRoleType(SessionManager.getInstance().getUserId(), taskId);
    }

    /**
     * Rebuilds all the state that rows read, off the main thread, then rebinds every row. taskIds
     * gets the first task's action type for the current roleType, and finishedStatus is computed
     * for the current user across all tasks.
     */
    public void reloadData() {
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                taskIds = new ArrayList<>();
                taskIds.add(TaskStatusHelper.getActionType(tasks.get(0), roleType));
                typeFlagStatus = CheckItemStatusManager.getInstance().getCheckItemStatusMap(getData(),
                        taskIds);
                finishedStatus = CheckItemStatusManager.getInstance().getCheckItemCompletionMap
                        (SessionManager.getInstance().getUserId(), tasks, getData(), roleType);
                if (showSavedData) {
                    showDataMap = ShowDataManager.getInstance()
                            .getShowDataByCheckItems(taskId, getData());
                    recordCounts = ShowDataManager.getInstance()
                            .countShowDataByCheckItems(taskId, getData());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadingDialogManager.getInstance().show(context);
            }

            @Override
            public void onComplete() {
                // Rows are rebound on the main thread only after every map has been replaced.
                notifyDataSetChanged();
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // On error no rebind happens, although fields assigned before the failure keep
                // their new values.
                e.printStackTrace();
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(context);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showPhotos(List<String> photos, int position) {
        // 查看大图
        PhotoHelper.openPhotoGallery((Activity) context, false,
                position, new ArrayList<String>(photos));
    }
}
