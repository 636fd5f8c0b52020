/*
 * Binds a task-list screen holding a sort-and-filter bar, task-list layouts by category, area and
 * plan, a RecyclerView of tasks by date, and a batch control bar. Each view is found once in the
 * constructor through mapBindings and exposed as a field. After that the binding only tracks a
 * dirty flag through invalidateAll, executeBindings and hasPendingBindings; neither variables nor
 * observable fields feed the views.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.widget.AreaTaskListLayout;
import cn.nordalix.keyprocedure.widget.BatchControlBar;
import cn.nordalix.keyprocedure.widget.CategoryTaskListLayout;
import cn.nordalix.keyprocedure.widget.PlanTaskListLayout;
import cn.nordalix.keyprocedure.widget.biz.CategoryTaskSortAndFilterBar;

public class TaskListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final AreaTaskListLayout areaTaskList;
    @NonNull
    public final BatchControlBar batchControlBar;
    @NonNull
    public final CategoryTaskListLayout categoryTaskList;
    @NonNull
    public final PlanTaskListLayout planTaskList;
    @NonNull
    public final CategoryTaskSortAndFilterBar categoryTaskSortAndFilterBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView dateTaskList;

    public TaskListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the root at 0 and the six ids from sViewsWithIds at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slots do not follow field order: the index, not the position of the line, decides which
        // view each field gets. For example, slot 4 is the area list and slot 2 is the category
        // list.
        this.areaTaskList = (AreaTaskListLayout)bindings[4];
        this.batchControlBar = (BatchControlBar)bindings[6];
        this.categoryTaskList = (CategoryTaskListLayout)bindings[2];
        this.planTaskList = (PlanTaskListLayout)bindings[5];
        this.categoryTaskSortAndFilterBar = (CategoryTaskSortAndFilterBar)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // The root is located by its layout tag, which is cleared here once the view has been
        // captured.
        this.rootLayout.setTag((Object)null);
        this.dateTaskList = (RecyclerView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // A rebind is requested after the flag is set to 1; executeBindings later resets it to 0.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_task_sort_bar, 1);
        sViewsWithIds.put(R.id.layout_category_task_list, 2);
        sViewsWithIds.put(R.id.rv_task_by_date, 3);
        sViewsWithIds.put(R.id.layout_area_task_list, 4);
        sViewsWithIds.put(R.id.layout_plan_task_list, 5);
        sViewsWithIds.put(R.id.layout_batch_control_bar, 6);
    }
}
