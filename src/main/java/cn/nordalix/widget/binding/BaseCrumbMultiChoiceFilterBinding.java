/*
 * Binds a layout whose root is the one view it maps; with no variables and no observed fields, a
 * pending rebind only resets the dirty flag.
 */
package cn.nordalix.widget.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for the multi-choice bread-crumb filter. Nothing in it is looked up, so it holds the root alone.
 */
public class BaseCrumbMultiChoiceFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public BaseCrumbMultiChoiceFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange never
        // asks for a rebind.
        super(bindingComponent, root, 0);
        // One slot: with an empty id map, only the root, found through its layout tag, is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and requests a rebind, which runs executeBindings later and clears
        // it.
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
