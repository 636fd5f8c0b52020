/*
 * Keeps typed references to the views of an issue check item tree layout: a tab-and-filter bar, a
 * check item tree layout and a RecyclerView of issues and records. One mapBindings pass in the
 * constructor fills the fields, then a first binding pass is requested. After that, only a dirty
 * flag is set and cleared.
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

import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.widget.CheckItemTreeLayout;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;

public class IssueCheckItemTreeBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    @NonNull
    public final CheckItemTreeLayout checkItemTree;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MultilayerTabAndFilterBar tabAndFilterBar;
    @NonNull
    public final RecyclerView issueAndRecordList;
    private long dirtyFlags = -1;

    public IssueCheckItemTreeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The map is declared at the bottom of the class, but static fields and blocks run in
        // source order when the class loads, so it is filled before any constructor reads it here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.checkItemTree = (CheckItemTreeLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabAndFilterBar = (MultilayerTabAndFilterBar) bindings[1];
        this.issueAndRecordList = (RecyclerView) bindings[3];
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
            // The flag is copied and reset in one locked step, so an invalidateAll that lands
            // after the reset sets it again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.multilayer_tab_and_filter, 1);
        viewIdMap.put(R.id.layout_check_item_tree, 2);
        viewIdMap.put(R.id.rv_issue_and_record, 3);
    }
}
