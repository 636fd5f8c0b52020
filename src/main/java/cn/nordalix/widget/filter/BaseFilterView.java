package cn.nordalix.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.nordalix.widget.R;

/**
 * A filter panel laid over the screen's content, with the subclass's conditions in it and a
 * confirm button under them. Confirming closes it and reports whether a condition is in force
 * when the conditions changed; a tap beside the panel or a back press closes it unchanged.
 */
public abstract class BaseFilterView extends FrameLayout implements View.OnClickListener {

    private FilterViewChangeListener filterViewChangeListener;

    public BaseFilterView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_base_filter_view, this, true);
        inflater.inflate(getContentLayoutResId(), (ViewGroup) findViewById(R.id.fl_filter_content), true);
        findViewById(R.id.v_filter_mask).setOnClickListener(this);
        findViewById(R.id.tv_filter_confirm).setOnClickListener(this);
        setVisibility(GONE);
        initViews();
    }

    protected abstract int getContentLayoutResId();

    protected abstract void initViews();

    protected abstract boolean isAnyConditionSelected();

    protected abstract boolean isConditionChanged();

    public void setFilterViewChangeListener(FilterViewChangeListener filterViewChangeListener) {
        this.filterViewChangeListener = filterViewChangeListener;
    }

    /** Lays the panel over the content of the screen it was made for. */
    public void show() {
        if (getParent() == null) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this);
            }
        }
        setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getParent() != null && getVisibility() == VISIBLE;
    }

    /** Closes the panel if it is open; true when the back press was used for that. */
    public boolean handleBackPress() {
        if (!isShowing()) {
            return false;
        }
        close();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v_filter_mask) {
            close();
        } else if (id == R.id.tv_filter_confirm) {
            setVisibility(GONE);
            if (filterViewChangeListener != null && isConditionChanged()) {
                filterViewChangeListener.onFilterChanged(isAnyConditionSelected());
            }
        }
    }

    private void close() {
        setVisibility(GONE);
        if (filterViewChangeListener != null) {
            filterViewChangeListener.onClose();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface FilterViewChangeListener {
        /** The conditions changed; filterOn tells whether any is in force now. */
        void onFilterChanged(boolean filterOn);

        /** The panel was closed without confirming. */
        void onClose();
    }
}
