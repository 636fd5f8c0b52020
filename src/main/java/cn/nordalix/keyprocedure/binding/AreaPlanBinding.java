/*
 * Keeps typed references to the views of an area plan layout: the path card, a task count label,
 * task and sub area lists, a plan title, the custom PlanView, a loading ProgressBar and a no plan
 * hint. The constructor asks mapBindings to fill an 11 slot array from the static id table. It
 * stores slot 0 as the root LinearLayout and casts slots 1 to 10 into the public fields. With no
 * bound variables, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one dirty flag under the object's lock.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.widget.PlanView;

public class AreaPlanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The loading progress id comes from the app module's R class and the rest come from this
     * package's R. Each key must match an id in the inflated layout for its slot to be filled.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cv_area_path_root, 1);
        viewIdMap.put(R.id.tv_area_path, 2);
        viewIdMap.put(R.id.tv_path_task_count, 3);
        viewIdMap.put(R.id.rv_task, 4);
        viewIdMap.put(R.id.ll_plan_area, 5);
        viewIdMap.put(R.id.tv_area_plan_title, 6);
        viewIdMap.put(R.id.rv_sub_area, 7);
        viewIdMap.put(R.id.tv_no_plan_set_hint, 8);
        viewIdMap.put(cn.nordalix.keyprocedure.app.R.id.pb_loading_plan, 9);
        viewIdMap.put(R.id.pv_area, 10);
    }
    @NonNull
    public final CardView areaPathRoot;
    @NonNull
    public final PlanView areaPlanView;
    @NonNull
    public final TextView areaPathText;
    @NonNull
    public final TextView areaPlanTitle;
    @NonNull
    public final LinearLayout planAreaLayout;
    @NonNull
    public final ProgressBar loadingPlanProgress;
    @NonNull
    public final RecyclerView subAreaList;
    @NonNull
    public final TextView noPlanHint;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final TextView pathTaskCount;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public AreaPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the array length: slot 0 for the root plus slots 1 to 10 from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.areaPathRoot = (CardView) bindings[1];
        this.planAreaLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's plain tag is cleared once the views are mapped. setRootTag below
        // attaches the binding itself to the root view.
        this.rootLayout.setTag(null);
        this.loadingPlanProgress = (ProgressBar) bindings[9];
        this.areaPlanView = (PlanView) bindings[10];
        this.subAreaList = (RecyclerView) bindings[7];
        this.taskList = (RecyclerView) bindings[4];
        this.areaPathText = (TextView) bindings[2];
        this.areaPlanTitle = (TextView) bindings[6];
        this.noPlanHint = (TextView) bindings[8];
        this.pathTaskCount = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronizing on this stops a flag write from another thread from being lost between
        // executeBindings reading the flag and clearing it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
