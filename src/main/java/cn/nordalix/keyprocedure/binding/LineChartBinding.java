/*
 * Keeps typed references to a line chart layout: a LineChart plus summary, bottom and root
 * LinearLayouts. The constructor resolves all four views in one mapBindings pass and requests a
 * first binding pass. The other methods handle only a dirty flag.
 */
package cn.nordalix.keyprocedure.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.nordalix.keyprocedure.app.R;

import com.github.mikephil.charting.charts.LineChart;

public class LineChartBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the chart is looked up by id. mapBindings instead places the summary and bottom
        // layouts in slots 1 and 2 from their binding tags in the layout.
        viewIdMap.put(R.id.line_chart, 3);
    }

    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reads as pending from the start; invalidateAll then sets
     * it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout bottomLayout;

    public LineChartBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.lineChart = (LineChart) bindings[3];
        this.summaryLayout = (LinearLayout) bindings[1];
        // Views placed by tag have that tag cleared once resolved, as with the root below; the
        // chart, found by id, is left as is.
        this.summaryLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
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
