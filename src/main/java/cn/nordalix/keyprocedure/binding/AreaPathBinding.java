/*
 * Keeps typed references to the views of an area path layout: a card, a text view for the path and
 * a RecyclerView of areas. The constructor resolves them through one mapBindings pass and requests
 * a first binding pass. The other methods manage only a dirty flag, because the binding declares
 * no variables.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;

public class AreaPathBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cv_area_path_root, 1);
        viewIdMap.put(R.id.tv_area_path, 2);
        viewIdMap.put(R.id.rv_area, 3);
    }

    @NonNull
    public final CardView areaPathCard;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView areaList;
    @NonNull
    public final TextView areaPathText;
    /**
     * Starts at -1 with every bit set, so the binding already counts as pending before
     * invalidateAll in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1;

    public AreaPathBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at index 0, then the card, path text and area list at 1 to 3, as
        // set in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.areaPathCard = (CardView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to locate the root, so that tag is free for other code.
        this.rootLayout.setTag(null);
        this.areaList = (RecyclerView) bindings[3];
        this.areaPathText = (TextView) bindings[2];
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
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
