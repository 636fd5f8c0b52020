/*
 * Binds a plan-detail layout: an area list, a no-plan hint, a loading bar, a PlanView, and text
 * views for the person in charge and the plan's begin and end dates. The constructor resolves each
 * view once through mapBindings. After that the binding only cycles a dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.widget.PlanView;

public class PlanDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final PlanView planView;
    @NonNull
    public final RecyclerView areaList;
    @NonNull
    public final TextView noPlanHint;
    @NonNull
    public final TextView personInChargeText;
    @NonNull
    public final TextView planBeginDateText;
    @NonNull
    public final TextView planEndDateText;

    public PlanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: the root at 0 plus ids 1 to 7. Adding a view needs a new
        // sViewsWithIds entry, a larger count here and a matching cast.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.loadingBar = (ProgressBar)bindings[3];
        this.planView = (PlanView)bindings[4];
        this.areaList = (RecyclerView)bindings[1];
        this.noPlanHint = (TextView)bindings[2];
        this.personInChargeText = (TextView)bindings[5];
        this.planBeginDateText = (TextView)bindings[6];
        this.planEndDateText = (TextView)bindings[7];
        // Attaches this binding to the root view so it can be fetched from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind is outstanding; both -1 at construction and 1 after
            // invalidateAll count as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps nothing, so no value passed here reaches the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is the whole binding step; no view is updated here.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_task_area, 1);
        sViewsWithIds.put(R.id.tv_no_plan_set_hint, 2);
        sViewsWithIds.put(cn.nordalix.keyprocedure.app.R.id.pb_loading_plan, 3);
        sViewsWithIds.put(R.id.pv_area, 4);
        sViewsWithIds.put(R.id.tv_person_in_charge, 5);
        sViewsWithIds.put(R.id.tv_plan_begin_on_date, 6);
        sViewsWithIds.put(R.id.tv_plan_end_on_date, 7);
    }
}
