/*
 * Looks up the tab group, filter switch, filter button and tag row of the bar layout once, at
 * construction, and exposes them as final fields that MultilayerTabAndFilterBar fills and wires
 * itself. No values are bound, so a rebind only clears the dirty flag.
 */
package cn.nordalix.widget.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import cn.nordalix.widget.R;

/**
 * Binding for the tab and filter bar: the tab row, the tag row, the switch and the filter button.
 */
public class MultilayerTabAndFilterBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4 hold these ids' views in this order, and the casts below rely on that
        // match.
        viewIdMap.put(R.id.rg_tab, 1);
        viewIdMap.put(R.id.switch_filter, 2);
        viewIdMap.put(R.id.tv_filter_button, 3);
        viewIdMap.put(R.id.ll_tag, 4);
    }

    public final RadioGroup tabGroup;
    public final Switch filterSwitch;
    public final TextView filterButton;
    public final LinearLayout tagGroup;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public MultilayerTabAndFilterBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and four ids; the count must cover the highest slot used.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was found by its layout tag, so the tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.tabGroup = (RadioGroup) bindings[1];
        this.filterSwitch = (Switch) bindings[2];
        this.filterButton = (TextView) bindings[3];
        this.tagGroup = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
