/*
 * Holds typed references to the views of a batch action root layout. These are an entrance card
 * and a container of action cards: check item, start work, request check, check pass and not pass,
 * spot check pass and not pass, and cancel. A selection card adds select all, cancel and ok
 * labels. The constructor has mapBindings fill a 15 slot array from the static id table, stores
 * slot 0 as the root LinearLayout and casts slots 1 to 14 into the fields. No variables are bound,
 * so the other methods only maintain a single dirty flag.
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

public class BatchActionRootBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Fourteen ids map to slots 1 to 14. A new view added here needs a fresh slot, a larger count
     * in mapBindings and a matching cast in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cv_batch_action_entrance, 1);
        viewIdMap.put(R.id.ll_batch_action_root, 2);
        viewIdMap.put(R.id.cv_batch_check_item_action, 3);
        viewIdMap.put(R.id.cv_batch_start_work, 4);
        viewIdMap.put(R.id.cv_batch_request_check, 5);
        viewIdMap.put(R.id.cv_batch_check_pass, 6);
        viewIdMap.put(R.id.cv_batch_check_not_pass, 7);
        viewIdMap.put(R.id.cv_batch_spot_check_pass, 8);
        viewIdMap.put(R.id.cv_batch_spot_check_not_pass, 9);
        viewIdMap.put(R.id.cv_cancel_batch_action, 10);
        viewIdMap.put(R.id.cv_batch_select_root, 11);
        viewIdMap.put(R.id.tv_select_all, 12);
        viewIdMap.put(R.id.tv_select_cancel, 13);
        viewIdMap.put(R.id.tv_select_ok, 14);
    }
    @NonNull
    public final CardView batchActionEntrance;
    @NonNull
    public final CardView batchCheckItemAction;
    @NonNull
    public final CardView batchCheckNotPass;
    @NonNull
    public final CardView batchCheckPass;
    @NonNull
    public final CardView batchRequestCheck;
    @NonNull
    public final CardView batchSelectRoot;
    @NonNull
    public final CardView batchSpotCheckNotPass;
    @NonNull
    public final CardView batchSpotCheckPass;
    @NonNull
    public final CardView batchStartWork;
    @NonNull
    public final CardView cancelBatchAction;
    @NonNull
    public final LinearLayout batchActionRoot;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final TextView selectCancelText;
    @NonNull
    public final TextView selectOkText;
    private long dirtyFlags = -1L;

    public BatchActionRootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With 15 as the length, the highest usable slot is 14, the select ok label.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.batchActionEntrance = (CardView) bindings[1];
        this.batchCheckItemAction = (CardView) bindings[3];
        this.batchCheckNotPass = (CardView) bindings[7];
        this.batchCheckPass = (CardView) bindings[6];
        this.batchRequestCheck = (CardView) bindings[5];
        this.batchSelectRoot = (CardView) bindings[11];
        this.batchSpotCheckNotPass = (CardView) bindings[9];
        this.batchSpotCheckPass = (CardView) bindings[8];
        this.batchStartWork = (CardView) bindings[4];
        this.cancelBatchAction = (CardView) bindings[10];
        this.batchActionRoot = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's plain tag is cleared here. setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.selectAllText = (TextView) bindings[12];
        this.selectCancelText = (TextView) bindings[13];
        this.selectOkText = (TextView) bindings[14];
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
        // Reads the flag under the same lock as invalidateAll and executeBindings, so the answer
        // reflects a complete write. It is true from construction until the first executeBindings
        // clears the flag.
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
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a concurrent invalidateAll is either
        // seen now or left set for the next pass. The copy itself drives no view updates.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
