/*
 * Binds a two-part selection layout: a category row and an area row, each with a title, an arrow
 * icon and a result text, plus an area RecyclerView and a request-check button. Views are looked
 * up once in the constructor. After that the binding only tracks a dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, hasPendingBindings reads it, and
 * setVariable accepts any id without storing anything.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;

public class CategorySelectBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The flag starts at -1, so the binding is pending from the start; the constructor's
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView doRequestCheckButton;
    @NonNull
    public final ImageView areaArrowIcon;
    @NonNull
    public final ImageView categoryArrowIcon;
    @NonNull
    public final RelativeLayout areaSelectRoot;
    @NonNull
    public final RelativeLayout categorySelectRoot;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout secondaryLayout;
    @NonNull
    public final RecyclerView areaList;
    @NonNull
    public final TextView areaResultText;
    @NonNull
    public final TextView areaTitleText;
    @NonNull
    public final TextView categoryResultText;
    @NonNull
    public final TextView categoryTitleText;

    public CategorySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 12 slots: indices 0 and 1 for the two tagged layouts, and 2 through 11 from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.doRequestCheckButton = (TextView)bindings[11];
        this.areaArrowIcon = (ImageView)bindings[8];
        this.categoryArrowIcon = (ImageView)bindings[4];
        this.areaSelectRoot = (RelativeLayout)bindings[6];
        this.categorySelectRoot = (RelativeLayout)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Index 1 has no entry in sViewsWithIds, so mapBindings fills it from the view's binding
        // tag, which is cleared here just as the root's is.
        this.secondaryLayout = (LinearLayout)bindings[1];
        this.secondaryLayout.setTag((Object)null);
        this.areaList = (RecyclerView)bindings[10];
        this.areaResultText = (TextView)bindings[9];
        this.areaTitleText = (TextView)bindings[7];
        this.categoryResultText = (TextView)bindings[5];
        this.categoryTitleText = (TextView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, so hasPendingBindings
        // never sees a half-written long from another thread.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field changed; with zero local fields passed to
        // super, there is nothing to observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_select_category_root, 2);
        sViewsWithIds.put(R.id.tv_select_category_title, 3);
        sViewsWithIds.put(R.id.iv_select_category_arrow, 4);
        sViewsWithIds.put(R.id.tv_select_category_result, 5);
        sViewsWithIds.put(R.id.ll_select_area_root, 6);
        sViewsWithIds.put(R.id.tv_select_area_title, 7);
        sViewsWithIds.put(R.id.iv_select_area_arrow, 8);
        sViewsWithIds.put(R.id.tv_select_area_result, 9);
        sViewsWithIds.put(R.id.rv_area_list, 10);
        // This id comes from a different R class than the others, but only its integer value is
        // used, to place the view in slot 11.
        sViewsWithIds.put(cn.nordalix.keyprocedure.app.R.id.btn_do_request_check, 11);
    }
}
