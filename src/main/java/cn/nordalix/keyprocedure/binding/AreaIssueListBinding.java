/*
 * Keeps typed references to the views of an area issue list layout: a tab-and-filter bar, an area
 * issue layout, an issue RecyclerView and an add-issue button. The constructor fills every field
 * from a single mapBindings pass and then requests a first binding pass. The remaining methods
 * only set, test and clear a dirty flag, because no variables or observed fields are declared.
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
import cn.nordalix.keyprocedure.widget.AreaIssueListLayout;
import cn.nordalix.widget.bar.MultilayerTabAndFilterBar;

public class AreaIssueListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 belongs to the root, so the
     * ids take slots 1 to 4.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.multilayer_tab_and_filter, 1);
        viewIdMap.put(R.id.layout_area_issue_list, 2);
        viewIdMap.put(R.id.rv_issue_list, 3);
        viewIdMap.put(R.id.btn_add_issue, 4);
    }

    @NonNull
    public final Button addIssueButton;
    @NonNull
    public final AreaIssueListLayout areaIssueList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MultilayerTabAndFilterBar tabAndFilterBar;
    @NonNull
    public final RecyclerView issueList;
    private long dirtyFlags = -1;

    public AreaIssueListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four mapped views. Each cast below must match the view type
        // in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.addIssueButton = (Button) bindings[4];
        this.areaIssueList = (AreaIssueListLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabAndFilterBar = (MultilayerTabAndFilterBar) bindings[1];
        this.issueList = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so hasPendingBindings reports
            // true until executeBindings clears it.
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
