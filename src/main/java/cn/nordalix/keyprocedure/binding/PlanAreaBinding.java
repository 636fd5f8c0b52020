/*
 * Binds a plan-area layout: a sub-area list, a no-plan hint, a loading bar and a PlanView, each
 * found once in the constructor and exposed as a field. Its rebind cycle only tracks a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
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

public class PlanAreaBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The flag starts at -1, so the binding reports pending bindings even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final PlanView planView;
    @NonNull
    public final RecyclerView subAreaList;
    @NonNull
    public final TextView noPlanHint;

    public PlanAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0 and the four ids at 1 to 4. The indices in
        // sViewsWithIds and the casts below must agree.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        // The root's layout tag is cleared after lookup, and setRootTag then attaches this binding
        // to the root.
        this.rootLayout.setTag((Object)null);
        this.loadingBar = (ProgressBar)bindings[3];
        this.planView = (PlanView)bindings[4];
        this.subAreaList = (RecyclerView)bindings[1];
        this.noPlanHint = (TextView)bindings[2];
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false in every case, since zero observable fields were registered with
        // super.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        sViewsWithIds.put(R.id.rv_sub_area, 1);
        sViewsWithIds.put(R.id.tv_no_plan_set_hint, 2);
        sViewsWithIds.put(cn.nordalix.keyprocedure.app.R.id.pb_loading_plan, 3);
        sViewsWithIds.put(R.id.pv_area, 4);
    }
}
