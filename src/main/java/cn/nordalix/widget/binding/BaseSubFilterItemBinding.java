/*
 * Maps a filter row's root, its name text and its check image from the inflated layout, and
 * exposes the two children as final fields for callers to fill. No data is bound through it, so
 * rebinding only clears its dirty flag.
 */
package cn.nordalix.widget.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.widget.R;

/**
 * Binding for one row of a sub filter: the node name and the mark of the picked row.
 */
public class BaseSubFilterItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id maps to the slot of the bindings array that its view lands in; slot 0 is the
        // root.
        viewIdMap.put(R.id.tv_node_name, 1);
        viewIdMap.put(R.id.iv_node_checked, 2);
    }

    public final TextView nodeName;
    public final ImageView checkedMark;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public BaseSubFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nodeName = (TextView) bindings[1];
        // These casts must match the layout's view types, or construction throws
        // ClassCastException.
        this.checkedMark = (ImageView) bindings[2];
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
        // Stores nothing and reports true for any variable id.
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
