/*
 * Holds typed references to the action views of a request check panel, grouped in four
 * LinearLayouts. The groups are cancel request check, deal with wait check with pass and not pass
 * buttons, spot check with a hint and a button, and deal with reject with a fix and request check
 * button. The buttons are held as TextViews. The constructor fills an 11 slot array from the
 * static id table and casts each slot to its field, with slot 0 as the root LinearLayout. No
 * variables are bound, so the rest only manages one dirty flag.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;

public class RequestCheckActionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each container is mapped just before its own children. The containers take slots 1, 3, 6 and
     * 9, and their buttons and hint take the slots in between.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_cancel_request_check, 1);
        viewIdMap.put(R.id.btn_cancel_request_check, 2);
        viewIdMap.put(R.id.ll_deal_wait_check, 3);
        viewIdMap.put(R.id.btn_check_pass, 4);
        viewIdMap.put(R.id.btn_check_not_pass, 5);
        viewIdMap.put(R.id.ll_spot_check, 6);
        viewIdMap.put(R.id.tv_spot_check_hint, 7);
        viewIdMap.put(R.id.btn_spot_check, 8);
        viewIdMap.put(R.id.ll_deal_reject, 9);
        viewIdMap.put(R.id.btn_fix_reject_and_request_check, 10);
    }
    @NonNull
    public final TextView cancelRequestCheckButton;
    @NonNull
    public final LinearLayout cancelRequestCheckLayout;
    @NonNull
    public final TextView checkNotPassButton;
    @NonNull
    public final TextView checkPassButton;
    @NonNull
    public final LinearLayout dealRejectLayout;
    @NonNull
    public final LinearLayout dealWaitCheckLayout;
    @NonNull
    public final TextView fixRejectAndRequestCheckButton;
    @NonNull
    public final LinearLayout spotCheckLayout;
    @NonNull
    public final TextView spotCheckButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView spotCheckHintText;
    private long dirtyFlags = -1L;

    public RequestCheckActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.cancelRequestCheckButton = (TextView) bindings[2];
        this.checkNotPassButton = (TextView) bindings[5];
        this.checkPassButton = (TextView) bindings[4];
        this.fixRejectAndRequestCheckButton = (TextView) bindings[10];
        this.spotCheckButton = (TextView) bindings[8];
        this.cancelRequestCheckLayout = (LinearLayout) bindings[1];
        this.dealRejectLayout = (LinearLayout) bindings[9];
        this.dealWaitCheckLayout = (LinearLayout) bindings[3];
        this.spotCheckLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spotCheckHintText = (TextView) bindings[7];
        setRootTag(root);
        // As a result, constructing the binding always leaves a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 replaces the initial all ones value. Any non zero value counts
            // as pending.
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
        // Returns false because the super call registered no observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
