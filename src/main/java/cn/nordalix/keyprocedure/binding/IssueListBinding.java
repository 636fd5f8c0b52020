/*
 * Exposes the two views of an issue list screen, the issue RecyclerView and a BatchControlBar2, as
 * typed fields found once by id. The constructor fills a three slot array from the static id
 * table, keeps slot 0 as the root LinearLayout and casts the other two slots. No variables are
 * bound, so the remaining methods only set, test and clear a dirty flag.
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
import cn.nordalix.keyprocedure.widget.BatchControlBar2;

public class IssueListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The control bar id comes from the app module's R class and the list id from this package's
     * R.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rv_issue_list, 1);
        viewIdMap.put(cn.nordalix.keyprocedure.app.R.id.linl_batch_control_bar, 2);
    }
    @NonNull
    public final BatchControlBar2 batchControlBar;
    @NonNull
    public final RecyclerView issueList;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public IssueListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the list at 1 and the control bar at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.batchControlBar = (BatchControlBar2) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.issueList = (RecyclerView) bindings[1];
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. With nothing bound, the copy is not used
        // further.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
