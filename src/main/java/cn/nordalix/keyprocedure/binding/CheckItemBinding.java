/*
 * Binds a layout holding a RecyclerView of check items and a request-check button, resolving both
 * once in the constructor. Apart from that lookup it only keeps a dirty flag: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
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
import android.widget.TextView;

import cn.nordalix.keyprocedure.app.R;

public class CheckItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView doRequestCheckButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView checkItemList;

    public CheckItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 3 slots: the root at 0, the list at 1 and the button at 2, matching
        // sViewsWithIds below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.doRequestCheckButton = (TextView)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.checkItemList = (RecyclerView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // After the flag is set, requestRebind asks the library to run executeBindings, which
        // clears the flag again.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings run, and again after
            // each invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value; the binding keeps no variables.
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
        sViewsWithIds.put(R.id.rv_check_item, 1);
        sViewsWithIds.put(R.id.btn_do_request_check, 2);
    }
}
