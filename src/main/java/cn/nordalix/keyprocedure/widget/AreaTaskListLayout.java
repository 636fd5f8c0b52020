/*
 * Shows an area tree with task counts. The user can drill into child areas, or switch to the task
 * list of one area, with a breadcrumb for going back. initView must run first, because it inflates
 * the layout and creates both adapters. loadAreas then fetches the top-level areas off the main
 * thread and resets navigation. Row clicks call enterArea, which fetches child areas in the
 * background as well. The areas, pathAreas and areaPathStack fields hold the level state, and
 * selectedArea marks when the task list is showing instead of the area list. The host receives
 * task and path-area opens through OnAreaTaskOpenListener, and can push batch-selection and
 * refresh calls down to both adapters.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.category.TaskCountCache;
import cn.nordalix.keyprocedure.binding.AreaPathBinding2;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.ui.adapter.AreaTaskCountAdapter;
import cn.nordalix.keyprocedure.ui.adapter.TaskListAdapter;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class AreaTaskListLayout extends LinearLayout {

    private Context context;
    private View rootView;
    private AreaPathBinding2 binding;
    /**
     * Saved sibling lists, one per entered level. Each push in enterArea comes with an entry added
     * to pathAreas, and the back click removes both together.
     */
    private Stack<List<Area>> areaPathStack = new Stack<>();
    /**
     * Rows of the current level, refilled in place on each change.
     */
    private List<Area> areas;
    private List<Area> pathAreas = new LinkedList<>();
    private TaskFilterCondition filterCondition;
    private AreaTaskCountAdapter areaAdapter;
    private TaskListAdapter taskAdapter;

    private OnAreaTaskOpenListener taskListener;

    /**
     * Row of the task last opened through the listener, so notifyTaskChanged can redraw just that
     * row.
     */
    private Integer selectedTaskPosition = null;
    /**
     * The area whose own tasks are listed. It is non-null only while the task list is meant to be
     * in view.
     */
    private Area selectedArea = null;

    public AreaTaskListLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike the issue layout, nothing is inflated here, so binding and the adapters stay null
     * until initView is called.
     */
    public AreaTaskListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        areas = new ArrayList<>();
    }

    /**
     * Must be called once, before loadAreas or any other method that uses binding or the adapters.
     */
    public void initView(TaskFilterCondition filterCondition) {
        this.filterCondition = filterCondition;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.keyprocedure_layout_area_task_list, this, true);
        rootView = binding.getRoot();

        // Step back: leave the selected area first, otherwise go up one area level
        binding.areaPathRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an area's task list is open, the first back click returns to the area list at
                // the same level. Only when no area is selected does a click go up one level.
                if (selectedArea != null) {
                    selectArea(null);
                    setTaskRecyclerViewVisible(false);
                    refreshPathView();
                    updateAreaList();
                } else {
                    if (pathAreas.size() > 0) {
                        pathAreas.remove(pathAreas.size() - 1);
                        selectArea(null);
                    }
                    refreshPathView();
                    if (!areaPathStack.isEmpty()) {
                        areas.clear();
                        areas.addAll(areaPathStack.pop());
                    }
                    updateAreaList();
                }
            }
        });

        areaAdapter = new AreaTaskCountAdapter(getContext(), null, this.filterCondition);
        binding.areaList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.areaList.setAdapter(areaAdapter);
        binding.areaList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the own-task count child reacts, and only when the adapter reports that the
                // area has tasks of its own. That area's tasks then take the place of the area
                // list.
                if (view.getId() == R.id.tv_self_task_count) {
                    if (!areaAdapter.hasSelfTasks(position)) {
                        return;
                    }
                    Area area = areaAdapter.getItem(position);
                    selectArea(area);
                    refreshPathView();
                    setTaskRecyclerViewVisible(true);
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Area area = areaAdapter.getData().get(position);
                enterArea(area);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // nothing
            }
        });

        taskAdapter = new TaskListAdapter(getContext(), null, true);
        binding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.taskList.setAdapter(taskAdapter);
        binding.taskList.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In batch mode, row clicks do not open tasks.
                if (taskAdapter.isBatchMode()) {
                    return;
                }
                final KeyProTask task = taskAdapter.getData().get(position);
                if (task.getCategory() == null) {
                    ToastUtils.showToast(getContext(), R.string.keyprocedure_no_related_category);
                    return;
                }
                // The position is recorded only when a listener exists, because without a listener
                // no task was opened.
                if (taskListener != null) {
                    taskListener.onTaskOpen(task.getId());
                    selectedTaskPosition = position;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // nothing
            }
        });
    }

    /**
     * A loading dialog covers the query. Both the success path and the error path dismiss it.
     */
    private void enterArea(final Area area) {
        LoadingDialogManager.getInstance().show(getContext());
        Observable.create(new ObservableOnSubscribe<List<Area>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Area>> e) throws Exception {
                // Runs on an IO thread. The navigation fields below are changed only in the
                // main-thread callback.
                e.onNext(AreaService.getInstance().queryChildAreasWithTasks(area, filterCondition));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Area>>() {
                    @Override
                    public void accept(List<Area> areas) throws Exception {
                        // A leaf area with no child areas that have tasks does not push a level.
                        // Instead its own tasks are shown, and the path gains no entry.
                        if (areas.isEmpty()) {
                            selectArea(area);
                            refreshPathView();
                            setTaskRecyclerViewVisible(true);
                            LoadingDialogManager.getInstance().dismiss();
                            return;
                        }
                        pathAreas.add(area);
                        refreshPathView();
                        // The lambda parameter areas hides the field, so the field is reached
                        // through AreaTaskListLayout.this. A copy is pushed because the field is
                        // cleared right after.
                        areaPathStack.push(new ArrayList<>(AreaTaskListLayout.this.areas));
                        if (!areas.isEmpty()) {
                            AreaTaskListLayout.this.areas.clear();
                            AreaTaskListLayout.this.areas.addAll(areas);
                        }
                        // Entering a level clears any selection and empties the task adapter.
                        selectArea(null);
                        updateAreaList();
                        LoadingDialogManager.getInstance().dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the dialog is dismissed and the level stays unchanged.
                        throwable.printStackTrace();
                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }

    private void refreshPathView() {
        // With no path and no selected area, the breadcrumb is hidden.
        if (pathAreas.size() <= 0 && selectedArea == null) {
            binding.areaPathRoot.setVisibility(GONE);
            return;
        }

        binding.areaPathRoot.setVisibility(VISIBLE);
        binding.areaPathText.setText("");
        // The info icon opens whichever area getPathLastAreaNode gives at click time. It is set
        // again on every redraw.
        binding.areaInfoIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskListener != null) {
                    Area area = getPathLastAreaNode();
                    if (area != null) {
                        taskListener.onPathAreaOpen(area.getId());
                    }
                }
            }
        });
        for (int i = 0; i < pathAreas.size(); i++) {
            String name = pathAreas.get(i).getName();
            if (i != 0) {
                name = "/" + name;
            }
            if (i == pathAreas.size() - 1) {
                Spannable laseNameSpan = new SpannableString(name);
                laseNameSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_primary_text)), 0, laseNameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.areaPathText.append(laseNameSpan);
            } else {
                Spannable nameSpan = new SpannableString(name);
                nameSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_secondary_text)), 0, nameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.areaPathText.append(nameSpan);
            }
        }

        if (null != selectedArea) {
            // The count is looked up under a key per area, such as "AREA_SELF_42" for id 42. The
            // label is appended only in onLoadFinish, after the path names have been written.
            final String areaSelfTaskCountCacheKey = "AREA_SELF_" + selectedArea.getId();
            TaskCountCache.INSTANCE.loadCount(areaSelfTaskCountCacheKey, binding.areaPathText,
                    KeyProTaskService.getInstance().withArea(selectedArea.getId(), filterCondition, false),
                    new TaskCountCache.LoadCallback() {
                        @Override
                        public void onLoadStart(TextView textView) {

                        }

                        @Override
                        public void onLoadFinish(TextView textView, int count) {
                            // With path [Site] and selected area "Room3", the text becomes
                            // "Site-Room3-" followed by the formatted own-task count string.
                            // selectedArea is read when the callback runs, not when the load
                            // starts.
                            String label = selectedArea.getName() + "-"
                                    + getContext().getString(R.string.keyprocedure_self_area_task_count, "" + count);
                            if (pathAreas.size() > 0) {
                                binding.areaPathText.append("-");
                            }
                            binding.areaPathText.append(label);
                        }
                    });
        }
    }

    @Nullable
    private Area getPathLastAreaNode() {
        // A selected area takes precedence over the last path entry. The result is null only when
        // both are empty.
        if (pathAreas.isEmpty() && selectedArea == null) {
            return null;
        }
        if (selectedArea != null) {
            return selectedArea;
        }
        return pathAreas.get(pathAreas.size() - 1);
    }

    /**
     * The two lists are shown in turn: exactly one of them is visible.
     */
    private void setTaskRecyclerViewVisible(boolean visible) {
        if (visible) {
            binding.taskList.setVisibility(VISIBLE);
            binding.areaList.setVisibility(GONE);
        } else {
            binding.taskList.setVisibility(GONE);
            binding.areaList.setVisibility(VISIBLE);
        }
    }

    /**
     * Null empties the task adapter. Otherwise the task adapter gets a copy of the current filter,
     * limited to this area's id.
     */
    private void selectArea(Area area) {
        selectedArea = area;
        if (null == area) {
            taskAdapter.setNewData(Collections.<KeyProTask>emptyList());
            return;
        }

        TaskFilterCondition taskFilter = filterCondition.clone();
        taskFilter.setAreaId(area.getId());
        taskAdapter.applyFilter(taskFilter);
    }

    private void updateAreaList() {
        areaAdapter.setNewData(areas);
    }

    /**
     * Stores the new filter first, because the background query reads it through the field.
     * Navigation is reset only after the result arrives.
     */
    public void loadAreas(TaskFilterCondition filterCondition) {
        this.filterCondition = filterCondition;

        TaskCountCache.INSTANCE.clearCountCache();
        LoadingDialogManager.getInstance().show(getContext());
        Observable.create(new ObservableOnSubscribe<List<Area>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Area>> e) throws Exception {
                e.onNext(AreaService.getInstance().queryTopAreasWithTasks(AreaTaskListLayout.this.filterCondition));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Area>>() {
                    @Override
                    public void accept(List<Area> areas) throws Exception {
                        // The area adapter gets the new filter only when the result arrives,
                        // together with the new top-level rows.
                        areaAdapter.setFilter(AreaTaskListLayout.this.filterCondition);
                        AreaTaskListLayout.this.areas.clear();
                        AreaTaskListLayout.this.areas.addAll(areas);
                        areaPathStack.clear();
                        pathAreas.clear();
                        selectedArea = null;
                        refreshPathView();
                        updateAreaList();
                        selectArea(null);
                        setTaskRecyclerViewVisible(false);
                        LoadingDialogManager.getInstance().dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Does nothing unless a task list is in view and a task was opened. The recorded position is
     * cleared, so repeated calls redraw nothing.
     */
    public void notifyTaskChanged() {
        if (null != selectedArea) {
            if (null != selectedTaskPosition) {
                taskAdapter.notifyItemChanged(selectedTaskPosition);
                selectedTaskPosition = null;
            }
        }
    }

    public void setTasks(List<KeyProTask> tasks) {
        areaAdapter.setTasks(tasks);
    }

    /**
     * Batch mode is switched on in both adapters with the same id set, so the selection carries
     * over when the user moves between the two lists.
     */
    public void enterBatchMode(Set<Long> ids) {
        areaAdapter.enableBatchMode(ids);
        taskAdapter.enterBatchMode(ids);
    }

    /**
     * Refreshes both adapters, whichever list is visible.
     */
    public void refresh() {
        areaAdapter.refresh();
        taskAdapter.refresh();
    }

    public void selectAll() {
        // Selects all in whichever list is on screen, and redraws it. The task list is visible
        // whenever the area list is not.
        if (binding.areaList.getVisibility() == VISIBLE) {
            areaAdapter.fillSelection();
        } else {
            taskAdapter.selectAllTasks();
        }
    }

    /**
     * Without a listener, task rows and the info icon do nothing when clicked.
     */
    public void setOnAreaTaskOpenListener(OnAreaTaskOpenListener listener) {
        this.taskListener = listener;
    }

    public interface OnAreaTaskOpenListener {
        void onTaskOpen(Long taskId);

        void onPathAreaOpen(Long id);
    }
}
