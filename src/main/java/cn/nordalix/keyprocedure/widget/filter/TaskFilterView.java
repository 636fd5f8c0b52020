/*
 * Filter panel for tasks with three sub-filters: task status, area and category. bindCondition
 * stores the condition and project id. The first show() loads the project's areas and visible
 * categories on an I/O thread behind a loading dialog. The sub-filters are then filled on the main
 * thread, and each callback writes into the current condition. Each show() also takes a snapshot
 * that isConditionChanged compares against. The list data is loaded at most once per view, after
 * the first successful load.
 */
package cn.nordalix.keyprocedure.widget.filter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.AreaService;
import cn.nordalix.keyprocedure.biz.manager.CategoryRepository;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.enumeration.TaskFilterStatusEnum;
import cn.nordalix.keyprocedure.widget.filter.sub.AreaSubFilterView;
import cn.nordalix.keyprocedure.widget.filter.sub.CategorySubFilterView;
import cn.nordalix.keyprocedure.widget.filter.sub.TaskStatusSubFilterView;
import cn.nordalix.widget.dialog.LoadingDialogManager;
import cn.nordalix.widget.filter.BaseFilterView;
import cn.nordalix.widget.filter.callback.OnFilterSelectListener;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TaskFilterView extends BaseFilterView {

    private TaskStatusSubFilterView taskStatusFilterView;
    private AreaSubFilterView areaFilterView;
    private CategorySubFilterView categoryFilterView;

    /**
     * Written on the I/O thread and read in onComplete on the main thread, once the load has
     * finished.
     */
    private List<Area> areas;
    private List<Category> categories;
    /**
     * Set only after a successful load, so a failed load is tried again on the next show().
     */
    private boolean dataLoaded;
    private Long projectId;

    private TaskFilterCondition condition;
    private TaskFilterCondition originalCondition;

    public TaskFilterView(Context context) {
        super(context);
    }

    /**
     * Before a condition is bound nothing counts as selected. After that, any one of the three
     * filters being set is enough.
     */
    @Override
    protected boolean isAnyConditionSelected() {
        if (condition == null) {
            return false;
        }
        if (condition.getTaskFilterStatusEnum() != null) {
            return true;
        }
        if (condition.getFilterViewAreaIdInPath() != null) {
            return true;
        }
        if (condition.getFilterViewCategoryKeyInPath() != null) {
            return true;
        }
        return false;
    }

    /**
     * Compares status, area id and category key against the snapshot from show(). The id and key
     * are compared null-safely.
     */
    @Override
    protected boolean isConditionChanged() {
        if (condition.getTaskFilterStatusEnum() != originalCondition.getTaskFilterStatusEnum()) {
            return true;
        }
        if (condition.getFilterViewAreaIdInPath() == null
                ? originalCondition.getFilterViewAreaIdInPath() != null
                : !condition.getFilterViewAreaIdInPath().equals(originalCondition.getFilterViewAreaIdInPath())) {
            return true;
        }
        if (condition.getFilterViewCategoryKeyInPath() == null
                ? originalCondition.getFilterViewCategoryKeyInPath() != null
                : !condition.getFilterViewCategoryKeyInPath().equals(originalCondition.getFilterViewCategoryKeyInPath())) {
            return true;
        }

        return false;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.keyprocedure_layout_task_filter_view;
    }

    @Override
    protected void initViews() {
        taskStatusFilterView = findViewById(R.id.task_status_filter_view);
        areaFilterView = findViewById(R.id.area_filter_view);
        categoryFilterView = findViewById(R.id.category_filter_view);
    }

    /**
     * This does no loading; the lists are fetched on show(). The role-type count is copied from
     * the status sub-filter into the condition here.
     */
    public void bindCondition(TaskFilterCondition condition) {
        this.condition = condition;
        this.projectId = condition.getProjectId();
        this.condition.setRoleTypeCount(taskStatusFilterView.getRoleTypeCount());
    }

    // loads areas and categories once, in the background, then fills the sub filters
    private void loadData() {
        // Skips the load when no project is bound yet or when the lists have already been loaded.
        if (projectId == null || dataLoaded) {
            return;
        }

        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {

                areas = AreaService.getInstance().getAreasForProject(projectId, null);

                categories = CategoryRepository.getInstance()
                        .getVisibleCategories(projectId);

                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LoadingDialogManager.getInstance().show(getContext());
                    }

                    @Override
                    public void onComplete() {
                        // These callbacks read the condition field when they fire, so a later
                        // bindCondition sends choices to the new condition.
                        taskStatusFilterView.setTaskStatusListFilter(projectId, new OnFilterSelectListener<TaskFilterStatusEnum>() {
                            @Override
                            public void onFilterSelected(@Nullable TaskFilterStatusEnum taskFilterStatusEnum) {
                                if (taskFilterStatusEnum != null) {
                                    condition.setTaskFilterStatusEnum(taskFilterStatusEnum);
                                } else {
                                    condition.setTaskFilterStatusEnum(null);
                                }
                            }
                        });

                        areaFilterView.setAreaListFilter(areas, new OnFilterSelectListener<Area>() {
                            @Override
                            public void onFilterSelected(@Nullable Area area) {
                                if (area != null) {
                                    condition.setFilterViewAreaIdInPath(area.getId());
                                } else {
                                    condition.setFilterViewAreaIdInPath(null);
                                }
                            }
                        });

                        categoryFilterView.setCategoryListFilter(categories, true, new OnFilterSelectListener<Category>() {
                            @Override
                            public void onFilterSelected(@Nullable Category category) {
                                if (category != null) {
                                    condition.setFilterViewCategoryKeyInPath(category.getKey());
                                } else {
                                    condition.setFilterViewCategoryKeyInPath(null);
                                }
                            }
                        });

                        // Marked as loaded only after all three sub-filters are filled, and then
                        // the dialog is closed.
                        dataLoaded = true;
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
     * Fits the panel to a window rectangle: for example, top 200 and bottom 1000 give a height of
     * 800 with a top margin of 200. A zero or negative height leaves the layout as it is.
     */
    public void setFilterViewHeight(Rect rect) {
        if (rect.bottom - rect.top > 0) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    rect.bottom - rect.top);
            lp.setMargins(0, rect.top, 0, 0);
            setLayoutParams(lp);
        }
    }

    public void hideStatusFilter() {
        taskStatusFilterView.setVisibility(GONE);
    }

    @Override
    public void show() {
        super.show();

        // The load runs asynchronously, so the snapshot below is taken before the sub-filters are
        // filled or any choice is made.
        loadData();

        // Without a bound condition no snapshot is taken, and isConditionChanged would then have
        // no snapshot to compare against.
        if (condition != null) {
            originalCondition = condition.clone();
        }
    }
}
