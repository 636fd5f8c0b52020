/*
 * Pages tasks 20 at a time into a list that matches a TaskFilterCondition, showing each task's
 * titles, status and issue count, with links to its category guide and its detail screen. In batch
 * mode each row's checkbox edits a set of selected task ids, which can be limited to one category,
 * and posts a BatchSelectCountEvent on every change. applyFilter clears the rows and bumps a load
 * generation; loadTasks then queries on an io thread and applies the page on the main thread,
 * dropping pages from an older generation. Load-more requests call loadTasks again, using the
 * number of rows already held as the offset.
 */
package cn.nordalix.keyprocedure.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.EventBus;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.service.base.CategoryAttachmentService;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.InformationIconHelper;
import cn.nordalix.keyprocedure.biz.TaskStatusHelper;
import cn.nordalix.keyprocedure.biz.manager.InspectionLotManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProCategoryPropertyRepository;
import cn.nordalix.keyprocedure.biz.manager.KeyProIssueManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.rxbus.BatchSelectCountEvent;
import cn.nordalix.keyprocedure.ui.activity.biz.TaskDetailActivity;
import cn.nordalix.keyprocedure.widget.CategoryTypeFlagView;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskListAdapter extends BaseQuickAdapter<KeyProTask, BaseViewHolder> {


    private Context context;
    /**
     * Set from the constructor's isSubTask. When true the category name is the title and the lot
     * name plus area names the subtitle; otherwise the lot name and the area names take those
     * places.
     */
    private boolean showCategory = true;
    private boolean showGuide = true;
    private TaskFilterCondition filterCondition;
    private boolean batchMode = false;

    /**
     * In batch mode this is the very set passed to enterBatchMode, so the caller's set sees every
     * check and uncheck.
     */
    private Set<Long> selectedTaskIds = new HashSet<>();

    /**
     * When true, a task can be selected only if its category key matches that of a task already
     * selected.
     */
    private boolean sameCategoryOnly = false;

    private int offset = 0;

    /**
     * Raised on every reset; each load captures it so a page that arrives after a reset can be
     * recognised and dropped.
     */
    private int loadGeneration = 0;

    public boolean isBatchMode() {
        return batchMode;
    }


    // Compares the task's category with that of the first selected task
    private boolean isSameCategory(Long taskId) {
        // With nothing selected yet, any task is accepted.
        if (selectedTaskIds.isEmpty()) {
            return true;
        }
        // Copying to a list gives an index to read; which id comes first follows the set's
        // iteration order.
        List<Long> taskIds = new ArrayList<>(selectedTaskIds);
        KeyProTask task1 = KeyProTaskService.getInstance().loadTask(taskIds.get(0));
        KeyProTask task2 = KeyProTaskService.getInstance().loadTask(taskId);
        // Both tasks are loaded from the service on every call, and their category keys are
        // compared with StringUtils.isEqual.
        return StringUtils.isEqual(task1.getCategory_key(), task2.getCategory_key());
    }


    /**
     * No-op outside batch mode. Tasks are added in the order of getData(). Under sameCategoryOnly it
     * stops at the first task from another category, keeps those added before it, and shows a
     * single toast.
     */
    public void selectAllTasks() {
        if (batchMode) {
            List<KeyProTask> taskList = getData();
            for (KeyProTask task : taskList) {
                if (sameCategoryOnly && !isSameCategory(task.getId())) {
                    ToastUtils.showToast(context, context.getString(R.string.keyprocedure_can_only_select_same_category_task));
                    break;
                }
                selectedTaskIds.add(task.getId());
            }
            // Rebinds all rows so their checkboxes show the new selection.
            notifyDataSetChanged();
        }
    }


    /**
     * The given set is kept as it is, not copied, and all rows are rebound to show it.
     */
    public void enterBatchMode(Set<Long> initialSelectedTaskIds) {
        batchMode = true;
        selectedTaskIds = initialSelectedTaskIds;
        notifyDataSetChanged();
    }

    /**
     * Stays on until exitBatchMode clears it.
     */
    public void enableSameCategoryOnly() {
        this.sameCategoryOnly = true;
    }


    public void exitBatchMode() {
        sameCategoryOnly = false;
        batchMode = false;
        // A new set is made, so the set handed to enterBatchMode is no longer changed by this
        // adapter.
        selectedTaskIds = new HashSet<>();
        notifyDataSetChanged();
    }

    public TaskListAdapter(Context context, List<KeyProTask> taskList, boolean isSubTask) {
        super(R.layout.keyprocedure_item_task_list, taskList);
        this.context = context;
        this.showCategory = isSubTask;
    }


    @Override
    protected void convert(BaseViewHolder holder, final KeyProTask task) {
        final Category category = task.getCategory();


        KeyProInspectionLot inspectionLot = task.getInspectionLot();

        // The role type feeds both the status text and the issue count below.
        int roleType = TaskRoleManager.getInstance().resolveRoleType(SessionManager.getInstance().getUserId(), task.getId());

        // Rows are reused, so both titles are cleared before the branches below fill them; a
        // sub-task row without a category keeps an empty title.
        holder.setText(R.id.tv_task_title,  "");
        holder.setText(R.id.tv_task_second_title, "");

        CategoryTypeFlagView categoryTypeFlagView = holder.getView(R.id.view_category_type_flag);
        // Flags start hidden and are shown only for a row that has a category.
        categoryTypeFlagView.setFlagVisibility(false, false);

        if (showCategory) {
            if (category != null) {
                holder.setText(R.id.tv_task_title, category.getName());
                categoryTypeFlagView.setFlagVisibility(KeyProCategoryPropertyRepository.getInstance().isFigureProgressEnabled(category.getKey()), KeyProCategoryPropertyRepository.getInstance().isTypeEnabled(category.getKey()));
            }
            holder.setText(R.id.tv_task_second_title, InspectionLotManager.getInstance().getLotDisplayName(inspectionLot)
                            + " "
                            + InspectionLotManager.getInstance().getAreaNames(inspectionLot));
        } else {
            holder.setText(R.id.tv_task_title, InspectionLotManager.getInstance().getLotDisplayName(inspectionLot));
            holder.setText(R.id.tv_task_second_title, InspectionLotManager.getInstance().getAreaNames(inspectionLot));
        }
        final TaskStatusHelper.StatusInfo statusInfo = TaskStatusHelper.buildStatus(context, task, roleType);
        holder.setText(R.id.tv_task_status, statusInfo.getStatusText());

        final CheckBox checkBox = holder.getView(R.id.cb_select);
        // The listener is removed before setChecked, so restoring a reused row's state doesn't run
        // the previous row's listener and change the selection.
        checkBox.setOnCheckedChangeListener(null);
        if (batchMode) {
            // With this library's setGone, true makes the checkbox visible and false removes it
            // from the layout.
            holder.setGone(R.id.cb_select, true);
            holder.addOnClickListener(R.id.cb_select);
            checkBox.setChecked(selectedTaskIds.contains(task.getId()));
        } else {
            holder.setGone(R.id.cb_select, false);
        }

        // A rejected check unchecks the box, which runs this listener again with false. For
        // example, checking a task of another category removes an id that was never added and
        // posts two count events.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (sameCategoryOnly) {
                        if (isSameCategory(task.getId())) {
                            selectedTaskIds.add(task.getId());
                        } else {
                            checkBox.setChecked(false);
                            ToastUtils.showToast(context, context.getString(R.string.keyprocedure_can_only_select_same_category_task));
                        }
                    } else {
                        selectedTaskIds.add(task.getId());
                    }
                } else {
                    selectedTaskIds.remove(task.getId());
                }
                EventBus.getInstance().post(new BatchSelectCountEvent());
            }
        });


        TextView textViewGuide = holder.getView(R.id.tv_category_guide);
        // When guides are off, the link keeps its space in the layout but is hidden.
        if (showGuide) {
            holder.addOnClickListener(R.id.tv_category_guide);
            textViewGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCategoryGuide(category);
                }
            });
        } else {
            textViewGuide.setVisibility(View.INVISIBLE);
        }

        holder.addOnClickListener(R.id.tv_task_detail);
        holder.getView(R.id.tv_task_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDetailActivity.start(context, task.getId());
            }
        });


        // Counted anew on every bind, using the same role type as the status text.
        int count = KeyProIssueManager.getInstance().countIssuesByStatus(task.getId(), null, roleType);
        holder.setText(R.id.tv_wait_deal_issue_count, String.valueOf(count));
    }


    private void showCategoryGuide(Category category) {
        // A task without a category gets a toast in place of a guide.
        if (category == null) {
            ToastUtils.showToast(context, R.string.keyprocedure_no_related_category);
            return;
        }
        // Attachments are fetched through the ARouter-provided CategoryAttachmentService for the
        // category key with argument 1.
        List<CategoryAttachment> attachmentList = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(CategoryAttachmentService.class).queryAttachments(category.getKey(), 1);
        // The detail is opened when the category has a description or at least one attachment.
        if (TextUtils.isEmpty(category.getDesc()) && attachmentList.isEmpty()) {
            ToastUtils.showToast(context, R.string.keyprocedure_no_category_guide);
        } else {
            InformationIconHelper.showCategoryDetail(context, category);
        }
    }

    public void applyFilter(TaskFilterCondition condition) {
        // The condition is cloned, so later changes to the caller's object don't affect paging.
        // The reset comes before loadTasks, so the first query starts at offset 0.
        filterCondition = condition.clone();
        resetData();
        setupLoadMore();
        loadTasks();
    }

    /**
     * Reloads from the first page with the filter last applied.
     */
    public void refresh() {
        if (filterCondition != null) {
            applyFilter(filterCondition);
        }
    }

    /**
     * Rebinds the rows already loaded without querying again.
     */
    public void refreshVisibleItems() {
        notifyDataSetChanged();
    }

    private void resetData() {
        // Emptying the rows matters because the next query takes its offset from the size of getData().
        setNewData((List) null);
        offset = 0;
        // Bumping the generation makes any load still in flight drop its result.
        loadGeneration++;
    }

    private void setupLoadMore() {
        // Set again on every applyFilter; each load-more request fetches the next page from the
        // current row count.
        setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadTasks();
            }
        });
    }

    private void loadTasks() {
        // Before the first applyFilter there is no condition, so nothing is queried.
        if (filterCondition == null) {
            return;
        }

        // Shown for every page, including load-more pages, and dismissed in both the success and
        // the error consumer.
        LoadingDialogManager.getInstance().show(context);
        // The offset is read when the page is asked for. For example, after two full pages
        // getData() holds 40 rows, so the next query asks for rows 40 to 59.
        final int pageOffset = getData().size();
        // Captured on the main thread when the page is asked for, and compared with the current
        // value once the page arrives.
        final int generation = loadGeneration;

        Observable.create(new ObservableOnSubscribe<List<KeyProTask>>() {
            @Override
            public void subscribe(ObservableEmitter<List<KeyProTask>> e) throws Exception {
                // Each page works on its own clone with a limit of 20, so the stored filter never
                // carries a limit or offset.
                TaskFilterCondition loadCondition = filterCondition.clone();
                loadCondition.setLimit(20);
                loadCondition.setOffset(pageOffset);
                e.onNext(KeyProTaskService.getInstance().queryTaskList(loadCondition));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<KeyProTask>>() {
            @Override
            public void accept(List<KeyProTask> takeTasks) throws Exception {

                // A non-empty first page replaces the rows, so two reloads in flight at once don't
                // both add theirs; a later page is added after them. Either is followed by
                // loadMoreComplete(). An empty page calls loadMoreEnd() instead.
                // The loading dialog is dismissed on this path and on the error path alike.
                if (generation != loadGeneration) {
                    // A page asked for before the rows were last reset is dropped.
                } else if (takeTasks.size() > 0) {
                    if (pageOffset == 0) {
                        TaskListAdapter.this.setNewData(takeTasks);
                    } else {
                        TaskListAdapter.this.addData(takeTasks);
                    }
                    TaskListAdapter.this.loadMoreComplete();
                } else {
                    TaskListAdapter.this.loadMoreEnd();
                }

                LoadingDialogManager.getInstance().dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // The load-more state is marked as failed, and the dialog is closed just as on
                // success.
                TaskListAdapter.this.loadMoreFail();
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }
}
