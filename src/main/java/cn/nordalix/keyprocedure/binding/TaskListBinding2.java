/*
 * Keeps typed references to a task list layout: a mark section text view, a filter text view and a
 * RecyclerView of tasks. The constructor resolves them and the root in one mapBindings pass and
 * then requests a first binding pass. The other methods only set, test and clear a dirty flag.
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

import cn.nordalix.keyprocedure.R;

public class TaskListBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_mark_section, 1);
        // This id comes from the R class of another package. mapBindings matches only the integer
        // value, so it must equal the id the inflated filter view carries.
        viewIdMap.put(cn.nordalix.login.R.id.tv_filter, 2);
        viewIdMap.put(R.id.rv_task, 3);
    }

    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView markSectionText;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public TaskListBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, mark section text at 1, filter text at 2 and the task list at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskList = (RecyclerView) bindings[3];
        this.filterText = (TextView) bindings[2];
        this.markSectionText = (TextView) bindings[1];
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
            // Copying and clearing the flag in one locked step means an invalidateAll arriving
            // afterwards marks the binding dirty again rather than being lost.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
