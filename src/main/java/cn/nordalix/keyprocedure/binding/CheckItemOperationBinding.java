/*
 * Keeps typed references to a check item operation layout: a RecyclerView of check items and a
 * task operation bar inside a root LinearLayout. Construction maps the views once and requests a
 * first binding pass, after which only a dirty flag changes.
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

import cn.nordalix.keyprocedure.app.R;
import cn.nordalix.keyprocedure.widget.TaskOperationBar;

public class CheckItemOperationBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * The two ids come from two different R classes. mapBindings only compares the integer values
     * with the ids of the inflated views, so each must match the id actually used in the layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rv_check_item, 1);
        viewIdMap.put(cn.nordalix.keyprocedure.R.id.view_task_operation_bar, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView checkItemList;
    @NonNull
    public final TaskOperationBar operationBar;
    private long dirtyFlags = -1;

    public CheckItemOperationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The third argument is the count of observed local fields; 0 means no observable is ever
        // registered, which is why onFieldChange can return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkItemList = (RecyclerView) bindings[1];
        this.operationBar = (TaskOperationBar) bindings[2];
        // Tags the root view with this binding so the binding can be found again from the view.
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
