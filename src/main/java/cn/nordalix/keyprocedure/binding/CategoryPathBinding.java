/*
 * Keeps typed references to the views of a category path layout: a root card, a
 * CategoryTypeFlagView, a path label, a description icon, a category list and a task list. The
 * constructor fills a seven slot array through mapBindings with the static id table. It takes slot
 * 0 as the root LinearLayout and casts the other slots into the fields. Because nothing is bound,
 * the dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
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
import cn.nordalix.keyprocedure.widget.CategoryTypeFlagView;

public class CategoryPathBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Filled from slot 2. The view at that id must be a CategoryTypeFlagView, or the cast in the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final CategoryTypeFlagView categoryTypeFlagView;

    static {
        // The ids for the flag view and the description icon come from the app module's R, and the
        // others come from this package's R.
        viewIdMap.put(R.id.cv_category_path_root, 1);
        viewIdMap.put(cn.nordalix.keyprocedure.app.R.id.view_category_type_flag,2);
        viewIdMap.put(R.id.tv_category_path, 3);
        viewIdMap.put(cn.nordalix.keyprocedure.app.R.id.iv_show_category_description, 4);
        viewIdMap.put(R.id.rv_category, 5);
        viewIdMap.put(R.id.rv_task, 6);
    }
    @NonNull
    public final CardView categoryPathRoot;
    @NonNull
    public final ImageView categoryDescriptionIcon;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final TextView categoryPathText;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CategoryPathBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven covers slot 0 for the root and slots 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.categoryPathRoot = (CardView) bindings[1];
        this.categoryDescriptionIcon = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryList = (RecyclerView) bindings[5];
        this.taskList = (RecyclerView) bindings[6];
        this.categoryPathText = (TextView) bindings[3];
        this.categoryTypeFlagView = (CategoryTypeFlagView) bindings[2];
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
        // Accepts every variable id without storing the value, so setting a variable changes
        // nothing in the views.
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
