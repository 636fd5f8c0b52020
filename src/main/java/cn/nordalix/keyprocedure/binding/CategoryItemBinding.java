/*
 * Gives typed access to the views of a category item row: a category name, a description icon, an
 * area list name and a request check user name. The constructor fills a five slot array from the
 * static id table and casts each slot to its field, with slot 0 as the root LinearLayout. The
 * table's keys mix ids from the app module's R and this package's R. Only a dirty flag is tracked,
 * since no variables or observable fields are bound.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.app.R;

public class CategoryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 and 2 use ids from the imported app R class, and slots 3 and 4 use the fully
     * qualified package R. Each id must match one in the inflated layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_category_name, 1);
        viewIdMap.put(R.id.iv_show_category_description, 2);
        viewIdMap.put(cn.nordalix.keyprocedure.R.id.tv_area_list_name, 3);
        viewIdMap.put(cn.nordalix.keyprocedure.R.id.tv_request_check_user_name, 4);
    }
    @NonNull
    public final ImageView categoryDescriptionIcon;
    @NonNull
    public final TextView areaListNameText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView categoryNameText;
    @NonNull
    public final TextView requestCheckUserNameText;
    private long dirtyFlags = -1L;

    public CategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five is the root slot plus four mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.categoryDescriptionIcon = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaListNameText = (TextView) bindings[3];
        this.categoryNameText = (TextView) bindings[1];
        this.requestCheckUserNameText = (TextView) bindings[4];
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
    /**
     * No observable fields are registered, because the super call passes 0. A change notification
     * therefore never triggers a rebind.
     */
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
