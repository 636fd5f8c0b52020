/*
 * Keeps typed references to a request check layout: a card for making a request, a card for
 * follow-up actions and a no-task hint text view. Construction resolves these three views plus the
 * root in one mapBindings pass and then requests a first binding pass. No variables are declared,
 * so the other methods only manage a dirty flag.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;

public class RequestCheckBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cv_do_request_check, 1);
        viewIdMap.put(R.id.cv_request_check_follow_action, 2);
        viewIdMap.put(R.id.tv_no_task_hint, 3);
    }

    @NonNull
    public final CardView doRequestCheckCard;
    @NonNull
    public final CardView requestCheckFollowCard;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView noTaskHintText;
    private long dirtyFlags = -1;

    public RequestCheckBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 follow viewIdMap, so the two cards sit at 1 and 2
        // and the hint text at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.doRequestCheckCard = (CardView) bindings[1];
        this.requestCheckFollowCard = (CardView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noTaskHintText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the flag is set and outside the lock, so the scheduled pass finds the flag
        // already at 1.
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
            // The reset happens under the same lock as invalidateAll, so the two never interleave
            // halfway.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
