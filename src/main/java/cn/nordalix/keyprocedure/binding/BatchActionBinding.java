/*
 * Gives direct access to the views of a batch action panel. These are an entrance card with a
 * batch label, a batch check row with select same batch, cancel and check labels, and a batch
 * rework row with rework and cancel labels. The constructor fills a 10 slot array from the static
 * id table and casts each slot to its field, with slot 0 as the root LinearLayout. Nothing is data
 * bound, so the remaining methods only track one dirty flag, which invalidateAll sets and
 * executeBindings clears.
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

public class BatchActionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The two cancel labels sit at slots 5 and 9. cancelCheckText and cancelReworkText are told
     * apart only by these slot numbers in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cv_batch_action_entrance, 1);
        viewIdMap.put(R.id.tv_batch, 2);
        viewIdMap.put(R.id.linl_batch_check, 3);
        viewIdMap.put(R.id.tv_select_same_batch, 4);
        viewIdMap.put(R.id.tv_cancel1, 5);
        viewIdMap.put(R.id.tv_batch_check, 6);
        viewIdMap.put(R.id.linl_batch_rework, 7);
        viewIdMap.put(R.id.tv_batch_rework, 8);
        viewIdMap.put(R.id.tv_cancel2, 9);
    }
    @NonNull
    public final CardView batchActionEntrance;
    @NonNull
    public final LinearLayout batchCheckLayout;
    @NonNull
    public final LinearLayout batchReworkLayout;
    @NonNull
    public final TextView batchText;
    @NonNull
    public final TextView batchCheckText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView batchReworkText;
    @NonNull
    public final TextView cancelCheckText;
    @NonNull
    public final TextView cancelReworkText;
    @NonNull
    public final TextView selectSameBatchText;
    private long dirtyFlags = -1L;

    public BatchActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 10 covers the root in slot 0 and the nine mapped ids in slots 1 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.batchActionEntrance = (CardView) bindings[1];
        this.batchCheckLayout = (LinearLayout) bindings[3];
        this.batchReworkLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.batchText = (TextView) bindings[2];
        this.batchCheckText = (TextView) bindings[6];
        this.batchReworkText = (TextView) bindings[8];
        this.cancelCheckText = (TextView) bindings[5];
        this.cancelReworkText = (TextView) bindings[9];
        this.selectSameBatchText = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after every view field has been
        // assigned.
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
        // Reports any variable id as accepted without keeping the value. No field holds bound
        // data.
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
