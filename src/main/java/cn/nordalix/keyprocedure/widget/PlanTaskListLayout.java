/*
 * Lets the user drill down an area hierarchy. reload shows the top areas that have tasks, and
 * tapping a grid cell loads that area's children off the main thread. An area with no children
 * switches the view to its task list. Navigation state is kept in three fields that move together:
 * pathAreas is the breadcrumb, areaHistory holds the grid shown before each step down, and
 * currentAreas is the grid shown now; the back bar pops them in step. A non-null pathTitle marks
 * that the task list has replaced the grid. init must run before reload or any navigation, since
 * those use the binding and adapters it creates; a tapped task is handed to an OnTaskOpenListener.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.rom.DensityUtil;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.AreaPlanBinding;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.ui.adapter.AreaEnabledAdapter;
import cn.nordalix.keyprocedure.ui.adapter.TaskListAdapter;
import cn.nordalix.widget.dialog.LoadingDialogManager;
import cn.nordalix.widget.plan.BasePlanView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class PlanTaskListLayout extends LinearLayout {
    private Context context;
    private View rootView;
    private AreaPlanBinding binding;

    private TaskListAdapter taskAdapter;
    private AreaEnabledAdapter areaAdapter;
    /**
     * One entry per step down: the grid contents shown before that step, which the back bar pops
     * to restore them.
     */
    private Stack<List<Area>> areaHistory = new Stack<List<Area>>();
    private List<Area> pathAreas = new LinkedList<>();//区域路径
    private String pathTitle = null; //非空时显示任务列表
    private List<Area> currentAreas = new ArrayList<>();

    /**
     * Maps an area id to its has-task flag and is handed to areaAdapter at construction; reload
     * clears it, and each load merges new flags into it on the main thread.
     */
    private LongSparseArray<Boolean> areaStatusMap = new LongSparseArray<>();
    private OnTaskOpenListener onAreaTaskOpenListener;
    /**
     * Row of the last task given to the listener, kept until refreshSelectedTask redraws it; null
     * when no redraw is pending.
     */
    private Integer selectedTaskPosition = null;
    /**
     * Base filter from init or reload; setTaskFilterArea applies a clone of it with an area id
     * set, never this object directly.
     */
    private TaskFilterCondition filterCondition;

    public PlanTaskListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PlanTaskListLayout(Context context) {
        this(context, null);
    }

    public void init(TaskFilterCondition filterCondition) {
        this.filterCondition = filterCondition;
        // Inflated with attachToRoot true, so the layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.keyprocedure_layout_plan_task_list, this, true);
        rootView = binding.getRoot();

        binding.areaPathRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the task list is open, back only closes it and shows the same grid again;
                // the breadcrumb and history stay as they are.
                if (pathTitle != null) {
                    setTaskRecyclerViewVisible(false);
                    pathTitle = null;
                    updatePathText();
                    refreshAreaList();
                } else {
                    // Otherwise back steps up one level: the previous grid is restored and the
                    // last breadcrumb is dropped. At the top level the history is empty, so the
                    // grid stays.
                    if (!areaHistory.isEmpty()) {
                        currentAreas.clear();
                        currentAreas.addAll(areaHistory.pop());
                    }
                    if (pathAreas.size() > 0) {
                        pathAreas.remove(pathAreas.size() - 1);
                        // With the breadcrumb now empty, the task list is cleared; otherwise the
                        // new last area drives both the filter and the drawing. For example, with
                        // the path A/B, back restores A's children, leaves [A] as the path, and
                        // filters and draws A.
                        if (pathAreas.isEmpty()) {
                            setTaskFilterArea(null);
                        } else {
                            Area pathArea = pathAreas.get(pathAreas.size() - 1);
                            setTaskFilterArea(pathArea);
                            updateDrawing(pathArea);
                        }
                    }
                    updatePathText();
                    refreshAreaList();
                }

            }
        });
        taskAdapter = new TaskListAdapter(getContext(), null, true);
        binding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.taskList.setAdapter(taskAdapter);

        binding.taskList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are dropped while the adapter reports loading.
                if(taskAdapter.isLoading()) {
                    return;
                }
                KeyProTask task = taskAdapter.getData().get(position);
                // A task without a category cannot be opened; a toast says so and no position is
                // recorded.
                if (task.getCategory() == null) {
                    ToastUtils.showToast(getContext(), R.string.keyprocedure_no_related_category);
                    return;
                }
                // The position is recorded only when a listener received the task, so
                // refreshSelectedTask redraws only that row.
                if (onAreaTaskOpenListener != null) {
                    onAreaTaskOpenListener.onTaskOpen(task.getId());
                    selectedTaskPosition = position;
                }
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

        // Starts with an empty grid four columns wide; reload fills it.
        areaAdapter = new AreaEnabledAdapter(context, Collections.<Area>emptyList(), areaStatusMap);
        binding.subAreaList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.subAreaList.setAdapter(areaAdapter);
        binding.subAreaList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Area area = (Area) adapter.getItem(position);
                enterArea(area);
            }
        });

        // Here the plan is for display only, so tapping it never places a pin. Each callback that
        // ends a load hides the progress spinner shown by onLoadStart.
        binding.areaPlanView.setEditPositionEnable(false);
        binding.areaPlanView.setLoadPlanListener(new BasePlanView.LoadPlanListener() {
            @Override
            public void onLoadStart() {
                binding.loadingPlanProgress.setVisibility(VISIBLE);
            }

            @Override
            public void onPlanFileNotFound() {
                ToastUtils.showToast(getContext(), R.string.keyprocedure_can_not_find_plan_file);
                binding.loadingPlanProgress.setVisibility(GONE);
            }

            @Override
            public void onLoadComplete() {
                binding.loadingPlanProgress.setVisibility(GONE);
            }

            @Override
            public void onLoadFailed() {
                ToastUtils.showToast(getContext(), R.string.keyprocedure_load_plan_error);
                binding.loadingPlanProgress.setVisibility(GONE);
            }
        });

        // Tapping the count label opens the task list of the last breadcrumb area itself. It does
        // nothing at the top level or when that area has no matching tasks.
        binding.pathTaskCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Area lastPathArea = getPathLastAreaNode();
                if(lastPathArea == null) {
                    return;
                }
                boolean hasTask = KeyProTaskService.getInstance().hasTaskInArea(lastPathArea.getId(), PlanTaskListLayout.this.filterCondition, false);
                if (!hasTask) {
                    return;
                }
                setTaskFilterArea(lastPathArea);
                // The label's current text becomes the breadcrumb suffix, and updatePathText then
                // hides the label because pathTitle is set.
                pathTitle = binding.pathTaskCount.getText().toString();
                updatePathText();
                setTaskRecyclerViewVisible(true);
            }
        });
    }

    /**
     * Queries the tapped area's children and their has-task flags on the io thread, then on the
     * main thread either opens the area's task list (when it has no children) or steps down one
     * level. The loading dialog shown here is dismissed in every outcome.
     */
    private void enterArea(final Area area) {
        // Local cache that is filled on the io thread and merged into areaStatusMap only inside
        // the main-thread subscriber.
        final LongSparseArray<Boolean> areaStatusCache = new LongSparseArray<>();
        LoadingDialogManager.getInstance()
                .show(getContext());
        Observable.create(new ObservableOnSubscribe<List<Area>>() {

            @Override
            public void subscribe(ObservableEmitter<List<Area>> emitter) throws Exception {
                // Emits a single list and no completion; the subscriber acts on that one value.
                emitter.onNext(AreaService.getInstance().queryChildAreas(area.getId()));
            }
        }).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<List<Area>>() {
                    @Override
                    public void accept(List<Area> areas) throws Exception {
                        // Runs before observeOn, so the has-task entries are gathered off the main
                        // thread and copied into the cache before the grid redraws.
                        KeyProTaskService.getInstance().fillAreaHasTaskCache(areaStatusCache, areas, filterCondition, true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Area>>() {
                    @Override
                    public void accept(List<Area> areas) throws Exception {
                        areaStatusMap.putAll(areaStatusCache);
                        // A leaf area is not added to the breadcrumb; instead its name and task
                        // count go into pathTitle. For example, with path [A] and leaf L, the bar
                        // reads A-L- followed by the count text.
                        if (areas.isEmpty()) {
                            setTaskFilterArea(area);
                            pathTitle = area.getName() + "-" + getContext().getString(R.string.keyprocedure_self_area_task_count,
                                    KeyProTaskService.getInstance().countTasksInArea(area.getId(), filterCondition, false) + "");
                            updatePathText();
                            setTaskRecyclerViewVisible(true);
                            LoadingDialogManager.getInstance().dismiss();
                        } else {
                            // Stepping down: the old grid is pushed onto areaHistory before
                            // currentAreas is replaced, so the back bar can restore it.
                            pathAreas.add(area);
                            updatePathText();
                            areaHistory.push(new ArrayList<>(currentAreas));
                            if (!areas.isEmpty()) {
                                currentAreas.clear();
                                currentAreas.addAll(areas);
                            }
                            // The new parent becomes both the task filter and the drawing.
                            // currentAreas is already replaced at this point, so updateListHeight
                            // inside updateDrawing measures the new child count.
                            setTaskFilterArea(area);
                            refreshAreaList();
                            updateDrawing(area);
                            LoadingDialogManager.getInstance().dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is only logged and the dialog is dismissed; the
                        // navigation state is left unchanged.
                        throwable.printStackTrace();
                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Resets the plan view, then shows area's drawing, or shows the no-plan hint when area is null
     * or has an empty drawing md5.
     */
    private void updateDrawing(Area area) {
        updateListHeight(area);
        binding.noPlanHint.setVisibility(GONE);
        binding.loadingPlanProgress.setVisibility(GONE);
        binding.areaPlanView.refresh();
        if (area == null || TextUtils.isEmpty(area.getDrawing_md5())) {
            binding.noPlanHint.setVisibility(VISIBLE);
            return;
        }
        binding.areaPlanView.setArea(area);
    }

    /**
     * Caps the grid at 80dp only when a drawing will be shown and there are more than 10 areas:
     * for example, 12 areas with a drawing give 80dp. With 10 areas or fewer, or with no drawing,
     * the grid keeps WRAP_CONTENT.
     */
    private void updateListHeight(Area area) {
        ViewGroup.LayoutParams layoutParams = binding.subAreaList.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (area != null && !TextUtils.isEmpty(area.getDrawing_md5()) && currentAreas.size() > 10) {
            layoutParams.height = DensityUtil.dpToPx(getContext(), 80.0F);
        }
        binding.subAreaList.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the breadcrumb: area names joined by '/', with the last name in the primary text
     * color and earlier names in the secondary color, then '-' and pathTitle when one is set. For
     * example, path [A, B] with no title renders A/B with B highlighted.
     */
    private void updatePathText() {
        // The bar is hidden only at the top level with no task list open.
        if (pathAreas.size() <= 0 && pathTitle == null) {
            binding.areaPathRoot.setVisibility(GONE);
        } else {
            binding.areaPathRoot.setVisibility(VISIBLE);
            binding.areaPathText.setText("");
            for (int i = 0; i < pathAreas.size(); i++) {
                String areaName = pathAreas.get(i).getName();
                if (i != 0) {
                    areaName = "/" + areaName;
                }
                if (i == pathAreas.size() - 1) {
                    Spannable spannable = new SpannableString(areaName);
                    spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_primary_text)),
                            0,
                            spannable.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.areaPathText.append(spannable);
                } else {
                    Spannable spannable = new SpannableString(areaName);
                    spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_secondary_text)),
                            0,
                            spannable.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.areaPathText.append(spannable);
                }
            }
            if (pathTitle != null) {
                if (pathAreas.size() > 0) {
                    binding.areaPathText.append("-");
                }
                binding.areaPathText.append(pathTitle);
            }
        }
        // The count label shows only while the grid is visible; once a title is set, the count is
        // already part of it.
        if(pathTitle == null) {
            binding.pathTaskCount.setVisibility(VISIBLE);
        } else {
            binding.pathTaskCount.setVisibility(GONE);
        }
        // The count is recomputed synchronously for the last breadcrumb area on each call; at the
        // top level the label keeps its old text.
        Area pathArea = getPathLastAreaNode();
        if(pathArea != null) {
            binding.pathTaskCount.setText(getContext().getString(R.string.keyprocedure_self_area_task_count,
                    KeyProTaskService.getInstance().countTasksInArea(pathArea.getId(), filterCondition, false) + ""));
        }
    }

    @Nullable
    private Area getPathLastAreaNode() {
        if(pathAreas.isEmpty()) {
            return null;
        }
        return pathAreas.get(pathAreas.size() - 1);
    }

    /**
     * The task list and the sub-area grid are exclusive: one is visible and the other gone.
     */
    private void setTaskRecyclerViewVisible(boolean visible) {
        if (visible) {
            binding.taskList.setVisibility(VISIBLE);
            binding.subAreaList.setVisibility(GONE);
        } else {
            binding.taskList.setVisibility(GONE);
            binding.subAreaList.setVisibility(VISIBLE);
        }
    }

    /**
     * A null area empties the task list without applying any filter; otherwise a clone of the base
     * filter, narrowed to the area id, is applied.
     */
    private void setTaskFilterArea(Area area){
        if (area == null) {
            taskAdapter.setNewData(Collections.<KeyProTask>emptyList());
            return;
        }
        TaskFilterCondition taskFilterCondition = filterCondition.clone();
        taskFilterCondition.setAreaId(area.getId());
        taskAdapter.applyFilter(taskFilterCondition);
    }

    /**
     * Sets the grid title from the first area only: father_id 0 means the top level, which also
     * resets the drawing through updateDrawing(null). An empty list leaves the title and the
     * drawing as they were.
     */
    private void refreshAreaList() {
        if (!CollectionUtils.isEmpty(currentAreas)) {
            Area area = currentAreas.get(0);
            if (area.getFather_id() == 0L) { //空间信息判断是否是顶级区域
                binding.areaPlanTitle.setText(R.string.keyprocedure_all_area_distribution);
                updateDrawing(null);
            } else {
                binding.areaPlanTitle.setText(R.string.keyprocedure_sub_area_distribution);
            }
        }
        // currentAreas itself is passed here, and this class later clears and refills that same
        // list.
        areaAdapter.setNewData(currentAreas);
    }

    /**
     * Resets navigation to the top areas that have tasks under the new filter. areaStatusMap is
     * cleared at once, then refilled on the main thread after the io load.
     */
    public void reload(TaskFilterCondition filterCondition) {
        this.filterCondition = filterCondition;
        areaStatusMap.clear();
        final LongSparseArray<Boolean> areaStatusCache = new LongSparseArray<>();
        LoadingDialogManager.getInstance()
                .show(getContext());
        Observable.create(new ObservableOnSubscribe<List<Area>>() {

            @Override
            public void subscribe(ObservableEmitter<List<Area>> emitter) throws Exception {
                // Reads the field assigned above, so the query uses the new filter.
                emitter.onNext(AreaService.getInstance().queryTopAreasWithTasks(PlanTaskListLayout.this.filterCondition));
            }
        }).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<List<Area>>() {
                    @Override
                    public void accept(List<Area> areas) throws Exception {
                        KeyProTaskService.getInstance().fillAreaHasTaskCache(areaStatusCache, areas, PlanTaskListLayout.this.filterCondition, true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Area>>() {
                    @Override
                    public void accept(List<Area> areas) throws Exception {
                        areaStatusMap.putAll(areaStatusCache);
                        currentAreas.clear();
                        currentAreas.addAll(areas);
                        // Clears the history, breadcrumb and title together, so back has nothing
                        // left to pop.
                        areaHistory.clear();
                        pathAreas.clear();
                        pathTitle = null;
                        updatePathText();
                        refreshAreaList();
                        // Leaves the view showing only the top grid, with an empty and hidden task
                        // list.
                        setTaskFilterArea(null);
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
     * Redraws the last opened row only while the task list is open; the position is then cleared,
     * so a second call does nothing.
     */
    public void refreshSelectedTask() {
        if (pathTitle != null && selectedTaskPosition != null) {
            taskAdapter.notifyItemChanged(selectedTaskPosition);
            selectedTaskPosition = null;
        }
    }

    /**
     * Receives the id of a tapped task that has a category.
     */
    public interface OnTaskOpenListener {
        void onTaskOpen(Long taskId);
    }

    public void setOnAreaTaskOpenListener(OnTaskOpenListener onTaskOpenListener) {
        this.onAreaTaskOpenListener = onTaskOpenListener;
    }
}
