/*
 * Shows a paged list of key-procedure tasks for one batch-check status and drives the batch
 * control bar for that status. setStatus must run before any other method: it creates the adapter,
 * wires load-more to loadTasks and installs the listeners for the chosen status. loadTasks and
 * loadSameCategoryTasks build a query with buildFilterCondition, run it off the main thread with
 * RxJava and apply the result on the main thread, with a loading dialog shown meanwhile. The
 * adapter's row count doubles as the paging offset, so clearing the adapter before a load restarts
 * from the first page. An item click records its position so refreshClickedTask can reload that
 * row later.
 */
package cn.nordalix.keyprocedure.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.IssueListBinding;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.enumeration.BatchCheckStatusEnum;
import cn.nordalix.keyprocedure.ui.adapter.CheckTrackAdapter;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckDetailActivity;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.functions.Consumer;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CheckTrackLayout extends LinearLayout {

    private View rootView;
    private CheckTrackAdapter adapter;
    /**
     * Matched against three status strings in setStatus, updateBatchText and buildFilterCondition;
     * any other value installs no bar listener and sets no batch-check status on the query.
     */
    private String checkStatus = "BY_WAIT_CHECK";
    private BatchControlBar2 batchControlBar;
    private IssueListBinding binding;
    /**
     * Holds only the most recent page, not every row the adapter shows.
     */
    private List<KeyProTask> taskList;

    /**
     * Total count for the current query as reported by countTasks; reset to 0 at the start of each
     * load.
     */
    private int taskCount;
    /**
     * Only the area and category path filters are read from it; buildFilterCondition copies them
     * into a fresh condition on every call.
     */
    private TaskFilterCondition filterCondition = new TaskFilterCondition();
    private TaskCountChangeListener taskCountChangeListener;
    /**
     * Null when no row is waiting to be refreshed.
     */
    private Integer clickedPosition;

    public interface TaskCountChangeListener {
        void onTaskCountChanged(String status, int taskCount);
    }

    public CheckTrackLayout(Context context) {
        this(context, null);
    }

    public CheckTrackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated layout's views children of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.keyprocedure_layout_check_track, this, true);
        initViews();
    }

    private void initViews() {
        rootView = binding.getRoot();
        batchControlBar = rootView.findViewById(R.id.linl_batch_control_bar);
    }

    public void setStatus(String status) {
        checkStatus = status;
        // Each call builds a new adapter over an empty list, so any rows from an earlier status
        // are dropped.
        adapter = new CheckTrackAdapter(getContext(), new ArrayList<KeyProTask>(), status);
        adapter.setLoadMoreListener(new CheckTrackAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadTasks();
            }
        });
        binding.issueList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.issueList.setAdapter(adapter);
        switch (status) {
            case "BY_WAIT_CHECK":
                setupWaitCheckBar();
                break;
            case "BY_CHECK_PASS":
                batchControlBar.setVisibility(GONE);
                break;
            case "BY_NOT_PASS":
                setupNoPassBar();
                break;
        }

        binding.issueList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks are ignored while tasks are being selected for a batch action
                if (CheckTrackLayout.this.adapter.isSelectable()) {
                    return;
                }
                // Reads the row through the adapter passed to the listener; a null item opens
                // nothing and leaves clickedPosition unchanged.
                KeyProTask task = (KeyProTask) adapter.getItem(position);
                if (task != null) {
                    // Remembered so refreshClickedTask can reload just this row rather than the
                    // whole list.
                    clickedPosition = position;
                    CheckDetailActivity.startForTask((Activity) getContext(), task);
                }
            }
        });

        batchControlBar.setType(status);
        adapter.setSelectionListener(new CheckTrackAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                // Passing null makes updateBatchText count the selection itself.
                updateBatchText(null);
                int selectedNumber = adapter.getSelectedIds().size();
                // The whole list is rebound only when the count is now 0 or 1, so going from 2 to
                // 3 selected triggers no rebind here.
                if (selectedNumber == 1 || selectedNumber == 0) {
                    notifyAdapterChanged();
                }
            }
        });
    }

    public void notifyAdapterChanged() {
        // The handler uses the calling thread's looper, so the rebind runs after the current
        // callback has returned rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null argument means "count the adapter's selection". With 3 selected the label gets the
     * count_arg text formatted with 3 appended; with 0 the plain label is shown. The pass status
     * has no batch label and is left unchanged.
     */
    private void updateBatchText(Integer selectedNumber) {
        if (selectedNumber == null) {
            selectedNumber = adapter.getSelectedIds().size();
        }
        String selectedSuffix = selectedNumber > 0
                ? getContext().getString(R.string.keyprocedure_count_arg, selectedNumber)
                : "";
        switch (checkStatus) {
            case "BY_WAIT_CHECK":
                batchControlBar.setTVBatchCheckText(getContext().getString(R.string.keyprocedure_batch_check) + selectedSuffix);
                break;
            case "BY_NOT_PASS":
                batchControlBar.setTVBatchReworkText(getContext().getString(R.string.keyprocedure_batch_rework) + selectedSuffix);
                break;
        }
    }

    private void setupWaitCheckBar() {
        batchControlBar.setWaitCheckBatchEventListener(new BatchControlBar2.WaitCheckEventListener() {
            @Override
            public void onWaitCheckChecked(boolean isChecked) {
                // The flag is ignored: any toggle of the check action turns selection on.
                adapter.setSelectable(true);
            }

            @Override
            public void onWaitCheckCancel() {
                // Passing 0 resets the label straight away, matching the selection just cleared.
                adapter.setSelectable(false);
                adapter.clearSelectedIds();
                updateBatchText(0);
            }

            @Override
            public void onSelectSameBatch() {
                // This widens the selection to matching tasks of the same
                // category. With nothing selected it only shows a toast.
                int selectedNumber = adapter.getSelectedIds().size();
                if (selectedNumber > 0) {
                    // At least one selection is required because loadSameCategoryTasks uses the
                    // last selected id as its anchor.
                    loadSameCategoryTasks();
                } else {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.keyprocedure_please_select_task));
                }
            }

            @Override
            public void onWaitCheckConfirm() {
                List<Long> selectedIds = adapter.getSelectedIds();
                if (selectedIds.size() > 0) {
                    // All selected ids go to a single detail screen.
                    CheckDetailActivity.startForTaskIds((Activity) getContext(), selectedIds);
                } else {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.keyprocedure_please_select_task));
                }
            }
        });
    }

    private void setupNoPassBar() {
        batchControlBar.setNoPassBatchEventListener(new BatchControlBar2.NoPassEventListener() {
            @Override
            public void onReworkChecked(boolean isChecked) {
                // As with wait-check, the flag is ignored and selection is always switched on.
                adapter.setSelectable(true);
            }

            @Override
            public void onReworkConfirm() {
                List<Long> selectedIds = adapter.getSelectedIds();
                if (selectedIds.size() > 0) {
                    CheckDetailActivity.startForTaskIds((Activity) getContext(), selectedIds);
                } else {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.keyprocedure_please_select_task));
                }
            }

            @Override
            public void onNoPassCancel() {
                adapter.setSelectable(false);
                adapter.clearSelectedIds();
                // Resets the rework label to its plain text without counting.
                updateBatchText(0);
            }
        });
    }

    public void resetLayout() {
        batchControlBar.clickCurrentAction();
        // Emptying the adapter sets the next offset to 0, so loadTasks fetches the first page
        // again.
        adapter.clearAll();
        loadTasks();
    }

    private void loadTasks() {
        final TaskFilterCondition condition = buildFilterCondition();
        // With no current project nothing loads, no dialog appears and taskCount is left as it
        // was.
        if (condition == null) return;

        taskCount = 0;
        // Anonymous classes can capture only final locals, so single-slot containers carry the
        // page and count back from the worker thread.
        final List<List<KeyProTask>> pageHolder = new ArrayList<>();
        final int[] countHolder = new int[1];
        // Dismissed in both onComplete and onError, so either outcome closes the dialog.
        LoadingDialogManager.getInstance().show(getContext());
        io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(io.reactivex.CompletableEmitter e) throws Exception {
                // Each load keeps its own page and count, which onComplete copies into the fields.
                pageHolder.add(KeyProTaskService.getInstance().queryTaskList(condition));
                countHolder[0] = KeyProTaskService.getInstance().countTasks(condition);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onComplete() {
                // taskList is just this page; addData appends it after the rows already shown.
                taskList = pageHolder.get(0);
                taskCount = countHolder[0];
                if (taskCountChangeListener != null) {
                    // The listener gets the total count for this status, not the size of the page.
                    taskCountChangeListener.onTaskCountChanged(checkStatus, taskCount);
                }
                // Any non-empty page, even one shorter than the limit of 10, re-arms load-more;
                // the end is detected only when a later fetch comes back empty and loadMoreEnd is
                // called.
                if (!CollectionUtils.isEmpty(taskList)) {
                    adapter.addData((Collection<? extends KeyProTask>) taskList);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingDialogManager.getInstance().dismiss();
                // On failure taskCount stays 0 and the listener is not told.
                adapter.loadMoreFail();
            }
        });
    }

    private void loadSameCategoryTasks() {
        final TaskFilterCondition condition = buildFilterCondition();
        if (condition == null) return;
        // Clearing paging lets the category query cover every matching task, not just one page.
        condition.setLimit(null);
        condition.setOffset(null);

        LoadingDialogManager.getInstance().show(getContext());
        Observable.create(new ObservableOnSubscribe<List<Long>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Long>> e) throws Exception {
                // The last selected task is the anchor; its category key narrows the query below.
                Long taskId = adapter.getLastSelectedId();
                KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
                condition.setCategoryKey(task.getCategory_key());
                List<KeyProTask> sameCategoryTasks = KeyProTaskService.getInstance().queryTaskList(condition);

                List<Long> selectedTaskIds = new ArrayList<>();
                // The anchor always comes first, and the loop skips its own id so it is not added
                // twice.
                selectedTaskIds.add(taskId);
                Long taskUpdateAt = WorkTaskManager.getInstance().getLatestClientCreateAt(task);
                // Also select the tasks of the same category sharing the same non-zero time
                if (!CollectionUtils.isEmpty(sameCategoryTasks)) {
                    for (KeyProTask sameCategoryTask : sameCategoryTasks) {
                        if (taskId.equals(sameCategoryTask.getId())) continue;
                        Long sameUpdateAt = WorkTaskManager.getInstance().getLatestClientCreateAt(sameCategoryTask);
                        // For example, with an anchor time of 1700 a sibling at 1700 is added, a
                        // sibling at 1650 is not, and an anchor time of 0 adds no siblings at all.
                        if (taskUpdateAt.equals(sameUpdateAt) && !sameUpdateAt.equals(0l)) {
                            selectedTaskIds.add(sameCategoryTask.getId());
                        }
                    }
                }
                e.onNext(selectedTaskIds);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Long>>() {
            @Override
            public void accept(List<Long> selectedTaskIds) throws Exception {
                // The adapter receives the anchor plus its matches, and the label is then
                // recounted from the adapter's own selection.
                adapter.setSelectedIds(selectedTaskIds);
                updateBatchText(adapter.getSelectedIds().size());
                LoadingDialogManager.getInstance().dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the dialog closes; the current selection is left as it was.
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

    /**
     * Returns a new condition on each call so later changes to limit, offset or category key never
     * reach filterCondition; returns null when there is no current project.
     */
    private TaskFilterCondition buildFilterCondition() {
        TaskFilterCondition condition = new TaskFilterCondition();
        if (filterCondition.getFilterViewAreaIdInPath() != null)
            condition.setFilterViewAreaIdInPath(filterCondition.getFilterViewAreaIdInPath());
        if (filterCondition.getFilterViewCategoryKeyInPath() != null)
            condition.setFilterViewCategoryKeyInPath(filterCondition.getFilterViewCategoryKeyInPath());
        condition.setSortByUpdateAt(true);

        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        if (projectId == null) return null;
        condition.setProjectId(projectId);
        switch (checkStatus) {
            case "BY_WAIT_CHECK":
                condition.setBatchCheckStatusEnum(BatchCheckStatusEnum.WAIT_CHECK);
                break;
            case "BY_CHECK_PASS":
                condition.setBatchCheckStatusEnum(BatchCheckStatusEnum.CHECK_PASS);
                break;
            case "BY_NOT_PASS":
                condition.setBatchCheckStatusEnum(BatchCheckStatusEnum.NOT_PASS);
                break;
        }
        // Page through the tasks already shown
        condition.setLimit(10);
        // The offset is the number of rows already shown: with 20 rows the next query asks for 10
        // tasks starting at 20.
        condition.setOffset(adapter.getData().size());
        return condition;
    }

    /**
     * Reloads the task synchronously on the calling thread. If the stored position is no longer
     * below the item count nothing happens and the position is kept; after a refresh it is
     * cleared, so a second call does nothing.
     */
    public void refreshClickedTask() {
        if (clickedPosition == null) return;
        if (clickedPosition < adapter.getItemCount()) {
            KeyProTask task = adapter.getData().get(clickedPosition);
            KeyProTask newTask = KeyProTaskService.getInstance().loadTask(task.getId());
            adapter.getData().set(clickedPosition, newTask);
            adapter.notifyItemChanged(clickedPosition);
            clickedPosition = null;
        }
    }

    public void setOnTaskCountChangeListener(TaskCountChangeListener listener) {
        this.taskCountChangeListener = listener;
    }

    /**
     * The clone keeps later changes the caller makes to its condition out of this layout; clearing
     * the adapter restarts paging at offset 0.
     */
    public void applyFilter(TaskFilterCondition filterCondition) {
        adapter.clearAll();
        this.filterCondition = filterCondition.clone();
        loadTasks();
    }
}
