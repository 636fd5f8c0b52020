// Stand-in for the data-binding runtime's ViewDataBinding (the runtime library is not served):
// the base of the project's *Binding classes. mapBindings fills the binding's view slots from the
// layout's tags ("layout/<name>_N" on the root, "binding_N" inside) and the binding's id table;
// requestRebind schedules executeBindings on the root's message queue.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View root;
    private boolean pendingRebind;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.root = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules one pass of executeBindings; repeated requests before it runs share that pass. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        root.post(rebindRunnable);
    }

    /** Links the root view to this binding. */
    protected void setRootTag(View view) {
        view.setTag(cn.nordalix.keyprocedure.R.id.dataBinding, this);
    }

    /**
     * Walks the view tree from root and returns numBindings slots: a view tagged "binding_N"
     * (or the root tagged "layout/<name>_N") fills slot N, any other view fills the slot that
     * viewsWithIds gives its id.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(cn.nordalix.keyprocedure.R.id.dataBinding) instanceof ViewDataBinding) {
            // The root of a layout already bound by another binding belongs to that binding.
            return;
        }
        final Object tag = view.getTag();
        final String tagText = tag instanceof String ? (String) tag : null;
        boolean bound = false;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            bound = fill(bindings, tagText.substring(tagText.lastIndexOf('_') + 1), view);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            bound = fill(bindings, tagText.substring(BINDING_TAG_PREFIX.length()), view);
        }
        if (!bound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean fill(Object[] bindings, String indexText, View view) {
        final int index;
        try {
            index = Integer.parseInt(indexText);
        } catch (NumberFormatException e) {
            return false;
        }
        if (bindings[index] == null) {
            bindings[index] = view;
        }
        return true;
    }

    /** The layouts a binding includes; the project's bindings include none. */
    protected static class IncludedLayouts {
    }
}
