/*
 * Binds a building-statistics layout: a filter label, a category name, an apartment count, number
 * and percent text pairs for four work states, and a BuildingStatisticsView. The constructor
 * resolves each view once through mapBindings and exposes it as a field. After that the binding
 * only runs a dirty-flag cycle: invalidateAll marks it dirty and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether that has happened yet.
 * Neither variables nor observable fields feed the views.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.widget.BuildingStatisticsView;
import cn.nordalix.login.R;

public class BuildingStatisticsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The flag starts at -1 (all bits set), so the binding counts as pending from construction.
     * invalidateAll then narrows it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final BuildingStatisticsView buildingStatisticsView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView apartmentNumText;
    @NonNull
    public final TextView categoryNameText;
    @NonNull
    public final TextView checkPassNumText;
    @NonNull
    public final TextView checkPassPercentText;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView waitCheckNumText;
    @NonNull
    public final TextView waitCheckPercentText;
    @NonNull
    public final TextView workNotStartNumText;
    @NonNull
    public final TextView workNotStartPercentText;
    @NonNull
    public final TextView workingNumText;
    @NonNull
    public final TextView workingPercentText;

    public BuildingStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, consistent with onFieldChange below
        // never reporting a change.
        super(bindingComponent, root, 0);
        // There are 13 slots: index 0 for the root plus ids 1 through 12 from sViewsWithIds. The
        // count must be one more than the largest index in that map.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast requires the view at that slot to have the named type; otherwise construction
        // fails with ClassCastException.
        this.buildingStatisticsView = (BuildingStatisticsView)bindings[12];
        this.rootLayout = (LinearLayout)bindings[0];
        // The root is found by its layout tag, which is cleared here once the view has been
        // captured.
        this.rootLayout.setTag((Object)null);
        this.apartmentNumText = (TextView)bindings[3];
        this.categoryNameText = (TextView)bindings[2];
        this.checkPassNumText = (TextView)bindings[10];
        this.checkPassPercentText = (TextView)bindings[11];
        this.filterText = (TextView)bindings[1];
        this.waitCheckNumText = (TextView)bindings[8];
        this.waitCheckPercentText = (TextView)bindings[9];
        this.workNotStartNumText = (TextView)bindings[4];
        this.workNotStartPercentText = (TextView)bindings[5];
        this.workingNumText = (TextView)bindings[6];
        this.workingPercentText = (TextView)bindings[7];
        // Stores this binding on the root view so it can be retrieved from that view later.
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
        // Ids come from several R classes, but only the integer value matters: mapBindings puts
        // the view carrying that id into the given slot.
        sViewsWithIds.put(R.id.tv_filter, 1);
        sViewsWithIds.put(cn.nordalix.keyprocedure.app.R.id.tv_category_name, 2);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_apartment_num, 3);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_work_not_start_num, 4);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_work_not_start_percent, 5);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_working_num, 6);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_working_percent, 7);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_wait_check_num, 8);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_wait_check_percent, 9);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_check_pass_num, 10);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.tv_check_pass_percent, 11);
        sViewsWithIds.put(cn.nordalix.keyprocedure.R.id.building_statistics_view, 12);
    }
}
