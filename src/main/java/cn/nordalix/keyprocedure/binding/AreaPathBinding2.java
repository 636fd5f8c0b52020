/*
 * Holds direct references to the views of an area path layout: a card, a path label, an info icon
 * and two recycler lists. The views are found by id once, when the binding is built. The static
 * table maps each view id to a slot in the array that mapBindings fills, and slot 0 holds the root
 * LinearLayout. The constructor casts each slot to its field. No variables or observable fields
 * are bound, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;

public class AreaPathBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are slot indexes 1 to 5. The array size passed to mapBindings
     * must be one more than the highest slot.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cv_area_path_root, 1);
        viewIdMap.put(R.id.tv_area_path, 2);
        viewIdMap.put(R.id.iv_area_info, 3);
        viewIdMap.put(R.id.rv_area, 4);
        viewIdMap.put(R.id.rv_task, 5);
    }
    @NonNull
    public final CardView areaPathRoot;
    @NonNull
    public final ImageView areaInfoIcon;
    @NonNull
    public final RecyclerView areaList;
    @NonNull
    public final TextView areaPathText;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reports pending work even before invalidateAll in
     * the constructor narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public AreaPathBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.areaPathRoot = (CardView) bindings[1];
        this.areaInfoIcon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaList = (RecyclerView) bindings[4];
        this.taskList = (RecyclerView) bindings[5];
        this.areaPathText = (TextView) bindings[2];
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
