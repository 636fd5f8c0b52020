/*
 * Keeps typed references to a record list layout: a tab-and-filter bar, a RecyclerView of records
 * and an add-record button. The constructor fills them from one mapBindings pass and requests a
 * first binding pass. The remaining methods only set, test and clear a dirty flag.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.nordalix.keyprocedure.R;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;

public class RecordListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.multilayer_tab_and_filter, 1);
        viewIdMap.put(R.id.rv_record_list, 2);
        viewIdMap.put(R.id.btn_add_record, 3);
    }

    @NonNull
    public final Button addRecordButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MultilayerTabAndFilterBar tabAndFilterBar;
    @NonNull
    public final RecyclerView recordList;
    private long dirtyFlags = -1;

    public RecordListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three mapped views at 1 to 3. For example,
        // btn_add_record maps to 3, hence the Button cast of bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.addRecordButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has resolved it.
        this.rootLayout.setTag(null);
        this.tabAndFilterBar = (MultilayerTabAndFilterBar) bindings[1];
        this.recordList = (RecyclerView) bindings[2];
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
            // True from construction until executeBindings runs, since the constructor leaves the
            // flag at 1.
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
        // Returning false tells the framework no rebind is needed; no fields are observed, as the
        // constructor passes 0 to super.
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
