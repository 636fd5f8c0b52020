/*
 * Keeps typed references to a process list layout: a one-pass text view and a RecyclerView of
 * processes under a root LinearLayout. Views are resolved once in the constructor, which then
 * requests a first binding pass; afterwards only a dirty flag changes.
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

public class ProcessListBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slot 1 is the one-pass text and slot 2 the process list. The two ids are read from different
     * R classes, so each must equal the id of the view in the inflated layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_one_pass, 1);
        viewIdMap.put(cn.nordalix.keyprocedure.R.id.rv_process, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView processList;
    @NonNull
    public final TextView onePassText;
    private long dirtyFlags = -1;

    public ProcessListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 plus the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.processList = (RecyclerView) bindings[2];
        this.onePassText = (TextView) bindings[1];
        setRootTag(root);
        // Requests the first pass only after every final field is assigned.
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
        // No observable fields are registered, so a field change never triggers a rebind here.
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
