/*
 * Keeps typed references to a statistics layout: a StatisticsBuildingView plus four groups of
 * three text views (not start, working, wait check and check pass), each group holding a label, a
 * count and a rate. The constructor resolves all thirteen views and the root in one mapBindings
 * pass and requests a first binding pass. The remaining methods only manage a dirty flag, as no
 * variables are declared.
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

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.widget.StatisticsBuildingView;

public class StatisticsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each group takes three consecutive slots in the order label, count, rate: not start 1 to 3,
     * working 4 to 6, wait check 7 to 9 and check pass 10 to 12, with the building view at 13. The
     * count ids and the building view id come from a different R class than the others, so each
     * must still equal the id used in the inflated layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_not_start, 1);
        viewIdMap.put(cn.nordalix.keyprocedure.app.R.id.tv_not_start_count, 2);
        viewIdMap.put(R.id.tv_not_start_rate, 3);
        viewIdMap.put(R.id.tv_working, 4);
        viewIdMap.put(cn.nordalix.keyprocedure.app.R.id.tv_working_count, 5);
        viewIdMap.put(R.id.tv_working_rate, 6);
        viewIdMap.put(R.id.tv_wait_check, 7);
        viewIdMap.put(R.id.tv_wait_check_count, 8);
        viewIdMap.put(R.id.tv_wait_check_rate, 9);
        viewIdMap.put(R.id.tv_check_pass, 10);
        viewIdMap.put(cn.nordalix.keyprocedure.app.R.id.tv_check_pass_count, 11);
        viewIdMap.put(R.id.tv_check_pass_rate, 12);
        viewIdMap.put(cn.nordalix.keyprocedure.app.R.id.statistics_building_view, 13);
    }

    @NonNull
    public final StatisticsBuildingView statisticsBuildingView;
    @NonNull
    public final TextView checkPassText;
    @NonNull
    public final TextView checkPassCountText;
    @NonNull
    public final TextView checkPassRateText;
    @NonNull
    public final TextView notStartText;
    @NonNull
    public final TextView notStartCountText;
    @NonNull
    public final TextView notStartRateText;
    @NonNull
    public final TextView waitCheckText;
    @NonNull
    public final TextView waitCheckCountText;
    @NonNull
    public final TextView waitCheckRateText;
    @NonNull
    public final TextView workingText;
    @NonNull
    public final TextView workingCountText;
    @NonNull
    public final TextView workingRateText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 has every bit set, marking the binding pending from the start.
     */
    private long dirtyFlags = -1;

    public StatisticsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 14 is the root at 0 plus the 13 mapped views. A slot is read by the number
        // viewIdMap gives its id; for example, tv_wait_check_rate maps to 9, so waitCheckRateText
        // reads bindings[9].
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statisticsBuildingView = (StatisticsBuildingView) bindings[13];
        this.checkPassText = (TextView) bindings[10];
        this.checkPassCountText = (TextView) bindings[11];
        this.checkPassRateText = (TextView) bindings[12];
        this.notStartText = (TextView) bindings[1];
        this.notStartCountText = (TextView) bindings[2];
        this.notStartRateText = (TextView) bindings[3];
        this.waitCheckText = (TextView) bindings[7];
        this.waitCheckCountText = (TextView) bindings[8];
        this.waitCheckRateText = (TextView) bindings[9];
        this.workingText = (TextView) bindings[4];
        this.workingCountText = (TextView) bindings[5];
        this.workingRateText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
