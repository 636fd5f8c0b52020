/*
 * Shows the current project's key-procedure tasks in one of four views (by category, by date, by
 * area list, by area plan), chosen by the sort-and-filter bar, with a batch control bar for
 * multi-select actions. One TaskFilterCondition is shared by reference with all four views and the
 * filter popup. loadTasks sets the project, checks in the background whether any task matches,
 * then reapplies the current tab on the main thread; reloadTasks narrows the condition's task ids
 * to one status before every view reloads. Batch mode covers the rest of the host screen with
 * touch-eating masks until it is exited. Flags set when a task is opened decide, on resume, which
 * view refreshPendingList refreshes.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.nordalix.bizbase.util.EventBus;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.rom.DensityUtil;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.TaskListBinding;
import cn.nordalix.keyprocedure.biz.category.TaskCountCache;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskFilter;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.rxbus.BatchSelectCountEvent;
import cn.nordalix.keyprocedure.ui.adapter.TaskListAdapter;
import cn.nordalix.keyprocedure.ui.activity.biz.AreaDetailActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.BatchCheckItemActivity;
import cn.nordalix.keyprocedure.ui.activity.biz.CheckActivity;
import cn.nordalix.keyprocedure.ui.fragement.dialog.BatchTaskActionDialogFragment;
import cn.nordalix.keyprocedure.widget.AreaTaskListLayout;
import cn.nordalix.keyprocedure.widget.BatchControlBar;
import cn.nordalix.keyprocedure.widget.CategoryTaskListLayout;
import cn.nordalix.keyprocedure.widget.PlanTaskListLayout;
import cn.nordalix.keyprocedure.widget.biz.CategoryTaskSortAndFilterBar;
import cn.nordalix.keyprocedure.widget.filter.TaskFilterView;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;
import cn.nordalix.widget.filter.BaseFilterView;
import cn.nordalix.widget.fragment.BaseFragment;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryTaskListFragment extends BaseFragment implements BaseFragment.Refreshable, BaseFragment.BackPressListener {
    private TaskListBinding binding;

    /**
     * Full result of the last reloadTasks query, before any status narrowing.
     */
    private List<KeyProTask> tasks;
    /**
     * Either the same list as tasks or its status-filtered subset; handed to the category and area
     * views on reload.
     */
    private List<KeyProTask> filteredTasks;
    private TaskListAdapter taskAdapter;
    private View rootView;
    /**
     * Mutated in place by loadTasks, reloadTasks and the filter popup, so every view holding it
     * sees the same project, sort and task-id limits.
     */
    private TaskFilterCondition filterCondition = new TaskFilterCondition();
    /**
     * Built lazily on the first filter click; after clearFilterPopup the next click builds and
     * binds a fresh one.
     */
    private TaskFilterView filterPopup;
    /**
     * Both masks are added to the host's title root layout in showMaskViews and removed by
     * hideMaskViews.
     */
    private View topMaskView;
    private View bottomMaskView;
    // 返回该页面时，如果有任务操作，执行刷新
    private boolean categoryTaskOpened = false;
    // 时间视图中点击的任务位置，返回时重新加载任务
    private Integer clickedPosition = null;
    // 区域任务打开标识
    private boolean areaTaskOpened = false;
    // planTaskOpened为true时需要刷新
    private boolean planTaskOpened = false;
    // 批量操作完重新执行后是否刷新
    private boolean needRefreshAfterBatch = false;

    /**
     * rootView is kept across view recreation, so views are initialised and tasks loaded only once
     * per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            binding = (TaskListBinding) DataBindingUtil.inflate(inflater, R.layout.keyprocedure_fragment_category_task_list, container, false);
            rootView = binding.getRoot();
            initViews();
            loadTasks();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A full reload runs only after a batch check-item action or when reloadOnResume is set.
        // Both flags are cleared so the reload happens once.
        if (needRefreshAfterBatch || reloadOnResume) {
            execute();
            needRefreshAfterBatch = false;
            reloadOnResume = false;
        }
        // Runs on every resume, so returning from a task screen refreshes only the view the task
        // was opened from.
        refreshPendingList();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pending task-count work is cancelled whenever the page is no longer visible.
        TaskCountCache.INSTANCE.cancelAll();
    }

    /**
     * Only the first set flag is handled per call, checked in the order category, date, area,
     * plan, and that flag is cleared so the refresh runs once.
     */
    public void refreshPendingList() {
        if (categoryTaskOpened) {
            binding.categoryTaskList.resetSelectedTask();
            categoryTaskOpened = false;
        } else if (clickedPosition != null) {  // 已经改为点击进入后返回时刷新所有列表,通用性最好
            loadTasks();
            clickedPosition = null;
        } else if (areaTaskOpened) {
            binding.areaTaskList.notifyTaskChanged();
            areaTaskOpened = false;
        } else if (planTaskOpened) {
            binding.planTaskList.refreshSelectedTask();
            planTaskOpened = false;
        }
    }

    /**
     * The batch check-item action stays off until the category tab is chosen in onSortTypeChanged.
     */
    private void initViews() {
        binding.batchControlBar.setBatchCheckItemActionEnable(false);
        binding.batchControlBar.reset();

        // 重点工序状态栏
        binding.categoryTaskSortAndFilterBar.setOnSortTypeChangeListener(new CategoryTaskSortAndFilterBar.OnSortTypeChangeListener() {
            @Override
            public void onSortTypeChanged(String sortType) {
                CategoryTaskListFragment.this.onSortTypeChanged(sortType);
            }
        });
        binding.categoryTaskSortAndFilterBar.setOnFilterBtnClickListener(new MultilayerTabAndFilterBar.OnFilterBtnClickListener() {
            @Override
            public void onFilterBtnClick() {
                // The project id is set and the condition bound only when the popup is created;
                // later clicks reuse the same popup.
                if (filterPopup == null) {
                    filterPopup = new TaskFilterView(activity);
                    filterPopup.setFilterViewChangeListener(new BaseFilterView.FilterViewChangeListener() {
                        @Override
                        public void onFilterChanged(boolean isFiltered) {
                            binding.categoryTaskSortAndFilterBar.setFilterSelected(isFiltered);
                            // A filter change goes through loadTasks so the visible tab is
                            // reapplied with the updated condition.
                            loadTasks();
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                    filterCondition.setProjectId(CurrentTaskManager.getInstance().getCurrentProjectId());
                    filterPopup.bindCondition(filterCondition);
                }
                filterPopup.show();
            }
        });

        // 批量操作状态栏
        binding.batchControlBar.reset();
        binding.batchControlBar.setBatchEventListener(new BatchControlBar.BatchActionListener() {

            @Override
            public void onActionTypeSelected(@Nullable Integer actionType) {
                super.onActionTypeSelected(actionType);

                // A null type means no action was chosen, so the views keep their current tasks.
                if (actionType == null) {
                    return;
                }

                // Narrows every view to tasks in the chosen status, so only tasks the action
                // applies to can be selected.
                reloadTasks(false, actionType);
            }

            @Override
            public void onBatchModeEntered() {
                super.onBatchModeEntered();

                // Entering batch mode reloads without a status limit, showing all matching tasks.
                reloadTasks(true, null);
            }

            @Override
            public void onBatchModeChanged(boolean isInMultiselectionModel) {
                super.onBatchModeChanged(isInMultiselectionModel);

                toggleBatchMode(isInMultiselectionModel);
            }

            @Override
            public void onCheckAll() {
                super.onCheckAll();

                // Select-all is delegated to selectAllInVisibleLists, which selects in whichever lists
                // are visible.
                selectAllInVisibleLists();
            }

            @Override
            public void onClearSelection() {
                super.onClearSelection();
                // Leaving selection drops any status narrowing through loadTasks, which clears the
                // task-id limit.
                exitBatchMode();
                loadTasks();
            }

            @Override
            public void onSubmit(boolean isCheckItemAction, Integer taskStatus,List<Long> selectedTaskIdSet) {
                super.onSubmit(isCheckItemAction, taskStatus, selectedTaskIdSet);
                // An empty selection only shows a hint; neither the mode nor the bar changes.
                if (selectedTaskIdSet.size() == 0) {
                    ToastUtils.showToast(getActivity(), R.string.keyprocedure_please_select_task);
                    return;
                }

                if (isCheckItemAction) {
                    // A copy of the ids is passed; needRefreshAfterBatch makes onResume run
                    // execute once when the user returns.
                    BatchCheckItemActivity.start(getContext(), new ArrayList<>(selectedTaskIdSet));
                    exitBatchMode();
                    binding.batchControlBar.reset();
                    needRefreshAfterBatch = true;
                } else {
                    // Other actions go through a confirmation dialog; batch mode ends and tasks
                    // reload only after it is confirmed.
                    new BatchTaskActionDialogFragment(taskStatus, selectedTaskIdSet, new BatchTaskActionDialogFragment.BatchActionConfirmListener() {
                        @Override
                        public void onConfirmed() {
                            exitBatchMode();
                            binding.batchControlBar.reset();
                            loadTasks();
                        }
                    }).show(getChildFragmentManager(), BatchTaskActionDialogFragment.class.getSimpleName());
                }
            }
        });

        // 分类视图
        binding.categoryTaskList.init(filterCondition);
        binding.categoryTaskList.setOnCategoryTaskOpenListener(new CategoryTaskListLayout.OnCategoryTaskOpenListener() {
            @Override
            public void onTaskOpen(Long taskId) {
                categoryTaskOpened = true;
                CheckActivity.start(activity, taskId);
            }
        });


        // 时间视图
        taskAdapter = new TaskListAdapter(getContext(), null, true);
        binding.dateTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.dateTaskList.setAdapter(taskAdapter);
        binding.dateTaskList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In batch mode a tap is a selection handled by the adapter, so nothing is opened.
                if (taskAdapter.isBatchMode()) {
                    return;
                }
                // Recorded before the category check; any non-null value makes refreshPendingList
                // reload all lists on return.
                clickedPosition = position;
                KeyProTask task = (KeyProTask) taskAdapter.getItem(position);
                // A task without a category cannot be opened in the check screen.
                if (null == task.getCategory()) {
                    ToastUtils.showToast(getContext(), R.string.keyprocedure_no_related_category);
                    return;
                }

                CheckActivity.start(activity, task.getId());
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // 区域视图
        binding.areaTaskList.initView(filterCondition);
        binding.areaTaskList.setOnAreaTaskOpenListener(new AreaTaskListLayout.OnAreaTaskOpenListener() {
            @Override
            public void onTaskOpen(Long taskId) {
                areaTaskOpened = true;
                CheckActivity.start(activity, taskId);
            }

            @Override
            public void onPathAreaOpen(Long areaId) {
                AreaDetailActivity.start(activity, areaId);
            }
        });

        // 区域布控图
        binding.planTaskList.init(filterCondition);
        binding.planTaskList.setOnAreaTaskOpenListener(new PlanTaskListLayout.OnTaskOpenListener() {
            @Override
            public void onTaskOpen(Long taskId) {
                planTaskOpened = true;
                CheckActivity.start(activity, taskId);
            }
        });
    }

    /**
     * Tags other than the four known ones change no view, but the batch bar is still reset. The
     * batch check-item action is enabled only in the category view, and the plan view hides the
     * batch bar.
     */
    private void onSortTypeChanged(String sortType) {
        if (sortType.equals("BY_CATEGORY")) {
            showCategoryList();
            binding.batchControlBar.setVisibility(View.VISIBLE);
            binding.batchControlBar.setBatchCheckItemActionEnable(true);
        } else if (sortType.equals("BY_DATE")) {
            showDateList();
            binding.batchControlBar.setVisibility(View.VISIBLE);
            binding.batchControlBar.setBatchCheckItemActionEnable(false);
        } else if (sortType.equals("BY_AREA_LIST")) {
            showAreaList();
            binding.batchControlBar.setVisibility(View.VISIBLE);
            binding.batchControlBar.setBatchCheckItemActionEnable(false);
        } else if (sortType.equals("BY_AREA_PLAN")) {
            showAreaPlanList();
            binding.batchControlBar.setVisibility(View.GONE);  // 选择平面图时隐藏状态
        }
        binding.batchControlBar.reset();
    }

    /**
     * 1.载入任务
     * 2.任务重置时调用
     */
    public void loadTasks() {
        // With no current project nothing is queried and the views keep their state.
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        if (projectId == null) {
            return;
        }

        filterCondition.setProjectId(projectId);
        filterCondition.setSortByUpdateAt(true);
        // A load shows every task again, not only those a batch action fitted.
        filterCondition.setTaskIds(null);

        // The existence check runs on the io scheduler; the view changes happen on the main
        // thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(KeyProTaskService.getInstance().hasTask(filterCondition));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // Reapplying the checked tab shows its view and refreshes it with the
                        // updated condition.
                        onSortTypeChanged(binding.categoryTaskSortAndFilterBar.getCheckedRadioTabTag());

                        // This overrides the visibility set by onSortTypeChanged: for example on
                        // BY_DATE with no matching task the bar is first shown, then hidden here.
                        if (result && !binding.categoryTaskSortAndFilterBar.getCheckedRadioTabTag().equals("BY_AREA_PLAN")) {
                            binding.batchControlBar.setVisibility(View.VISIBLE);
                            binding.batchControlBar.reset();
                        } else {
                            binding.batchControlBar.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });


    }

    /**
     * With byPassFilteredTasks true, filteredTasks is the whole task list; otherwise it holds only
     * tasks matching the status, and the four views show only those. The loading dialog is
     * dismissed on both completion and error.
     */
    public void reloadTasks(boolean byPassFilteredTasks, @Nullable Integer status) {
        LoadingDialogManager.getInstance().show(activity);
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Cleared before querying so an earlier status narrowing does not shrink the new
                // query.
                filterCondition.setTaskIds(null);
                tasks = KeyProTaskService.getInstance().queryTaskList(filterCondition);
                if (byPassFilteredTasks) {
                    filteredTasks = tasks;
                } else {
                    filteredTasks = TaskFilter.getInstance().filterTasksByStatus(tasks, status);
                    // Writing the filtered ids into the shared condition limits views that query
                    // with it, such as the date and plan views, to the same tasks.
                    filterCondition.setTaskIds(KeyProTaskService.getInstance().extractTaskIds(filteredTasks));
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The category and area views receive both the list and the condition; the
                    // date adapter and the plan view get only the condition.
                    @Override
                    public void onComplete() {
                        // 刷新不同的视图
                        binding.categoryTaskList.setTasks(filteredTasks);
                        binding.areaTaskList.setTasks(filteredTasks);
                        binding.categoryTaskList.refresh(filterCondition);
                        taskAdapter.applyFilter(filterCondition);
                        binding.areaTaskList.loadAreas(filterCondition);
                        binding.planTaskList.reload(filterCondition);
                        LoadingDialogManager.getInstance().dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Masks are removed before being re-added so repeated toggles leave one pair on screen. Every
     * view gets the bar's selected-id set, and multi-selection restricts the category view to one
     * category.
     */
    private void toggleBatchMode(boolean isInMultiselectionModel) {
        // 1.禁止滑动状态栏
        // 2.禁止全局点击事件
        hideMaskViews();
        showMaskViews();
        if (isInMultiselectionModel) {
            binding.categoryTaskList.enterSameCategoryBatchMode(binding.batchControlBar.getSelectedTaskIdSet());
        } else {
            binding.categoryTaskList.enterBatchMode(binding.batchControlBar.getSelectedTaskIdSet());
        }
        taskAdapter.enterBatchMode(binding.batchControlBar.getSelectedTaskIdSet());
        binding.areaTaskList.enterBatchMode(binding.batchControlBar.getSelectedTaskIdSet());
    }

    /**
     * Removes the masks and clears selections in the date, category and area views; the plan view
     * has no batch state here.
     */
    private void exitBatchMode() {
        // 1.重置各个列表的选择
        // 2.隐藏蒙版
        hideMaskViews();
        taskAdapter.exitBatchMode();
        // 各个列表退出批量模式
        binding.categoryTaskList.clearSelection();
        binding.areaTaskList.refresh();
    }

    /**
     * Selects in visible lists only, then posts BatchSelectCountEvent so listeners can update the
     * selected count.
     */
    private void selectAllInVisibleLists() {
        // 各个列表全选
        if (binding.dateTaskList.getVisibility() == View.VISIBLE) {
            taskAdapter.selectAllTasks();
        }
        if (binding.categoryTaskList.getVisibility() == View.VISIBLE) {
            binding.categoryTaskList.selectAll();
        }
        if (binding.areaTaskList.getVisibility() == View.VISIBLE) {
            binding.areaTaskList.selectAll();
        }

        EventBus.getInstance().post(new BatchSelectCountEvent());
    }

    /**
     * Requires the host to be a TitleBarActivity, since the masks are added to its title root
     * layout.
     */
    private void showMaskViews() {
        // 覆盖其他控件,不允许随意点击,以免弄乱批量操作
        // 提示关闭批量操作
        FrameLayout rootLayout = ((TitleBarActivity) getActivity()).getTitleRootLayout();
        topMaskView = new View(getContext());
        topMaskView.setBackgroundColor(getResources().getColor(R.color.translucence));
        rootLayout.addView(topMaskView);
        ViewGroup.LayoutParams params = topMaskView.getLayoutParams();
        // 屏幕坐标包含状态栏，所以需要减去状态栏高度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int[] location = new int[2];
        binding.categoryTaskSortAndFilterBar.getLocationOnScreen(location);
        // Example: bar top at screen y 300, height 100, status bar 60 gives a mask height of 340,
        // ending at the bar's bottom edge.
        params.height = location[1] + binding.categoryTaskSortAndFilterBar.getHeight()
                - DensityUtil.getStatusBarHeight(getContext());
        topMaskView.setLayoutParams(params);
        topMaskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {// 拦截所有事件
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.keyprocedure_please_cancel_multi_choice_model));
                }
                // Returning true consumes every event so nothing underneath reacts; the toast
                // shows only on ACTION_DOWN, once per gesture.
                return true;
            }
        });

        bottomMaskView = new View(getContext());
        bottomMaskView.setBackgroundColor(getResources().getColor(R.color.translucence));

        int[] location2 = new int[2];
        rootView.getLocationOnScreen(location2);

        rootLayout.addView(bottomMaskView);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) bottomMaskView.getLayoutParams();
        // Example: root view at screen y 400, height 1200, status bar 60 gives topMargin 1540; on
        // a 1920-pixel screen the height below is 320.
        params2.topMargin = location2[1] + rootView.getHeight() - DensityUtil.getStatusBarHeight(getContext());
        params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params2.height = DensityUtil.getScreenHeight(getContext()) - location2[1] - rootView.getHeight();
        bottomMaskView.setLayoutParams(params2);
        bottomMaskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {// 拦截所有事件
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.keyprocedure_please_cancel_multi_choice_model));
                }
                return true;
            }
        });
    }

    /**
     * The null checks cover calls made before any mask has been created.
     */
    private void hideMaskViews() {
        FrameLayout rootLayout = ((TitleBarActivity) getActivity()).getTitleRootLayout();
        if (topMaskView != null) {
            rootLayout.removeView(topMaskView);
        }
        if (bottomMaskView != null) {
            rootLayout.removeView(bottomMaskView);
        }
    }

    /**
     * Each show method makes one view visible, hides the other three, and refreshes the visible
     * one with the shared condition.
     */
    private void showCategoryList() {
        binding.categoryTaskList.setVisibility(View.VISIBLE);
        binding.dateTaskList.setVisibility(View.GONE);
        binding.areaTaskList.setVisibility(View.GONE);
        binding.planTaskList.setVisibility(View.GONE);
        binding.categoryTaskList.refresh(filterCondition);
    }

    private void showDateList() {
        binding.categoryTaskList.setVisibility(View.GONE);
        binding.dateTaskList.setVisibility(View.VISIBLE);
        binding.areaTaskList.setVisibility(View.GONE);
        binding.planTaskList.setVisibility(View.GONE);
        taskAdapter.applyFilter(filterCondition);
    }

    private void showAreaList() {
        binding.categoryTaskList.setVisibility(View.GONE);
        binding.dateTaskList.setVisibility(View.GONE);
        binding.areaTaskList.setVisibility(View.VISIBLE);
        binding.planTaskList.setVisibility(View.GONE);
        binding.areaTaskList.loadAreas(filterCondition);
    }

    private void showAreaPlanList() {
        binding.categoryTaskList.setVisibility(View.GONE);
        binding.dateTaskList.setVisibility(View.GONE);
        binding.areaTaskList.setVisibility(View.GONE);
        binding.planTaskList.setVisibility(View.VISIBLE);
        binding.planTaskList.reload(filterCondition);
    }

    @Override
    public boolean consumeBackPress() {
        if(filterPopup != null){
            return filterPopup.handleBackPress();
        }
        return false;
    }


    @Override
    public void execute() {
        loadTasks();
    }

    public void clearFilterPopup() {
        filterPopup = null;
    }
}
