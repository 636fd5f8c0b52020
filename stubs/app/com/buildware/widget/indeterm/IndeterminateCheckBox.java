// Stand-in for IndeterminateCheckBox (com.buildware.widget.indeterm), not served by any registry
// here: a CheckBox with a third, indeterminate state. The state is true, false or null
// (indeterminate); a tap on an indeterminate box checks it, and listeners hear every change.
package com.buildware.widget.indeterm;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * Keeps a nullable tri-state on top of the checkbox's checked flag, adds state_middle to the
 * drawable state while indeterminate, and reports each real change once to a single listener, with
 * a flag that blocks re-entry during the call.
 */
public class IndeterminateCheckBox extends AppCompatCheckBox {
    private static final int[] INDETERMINATE_STATE_SET = {android.R.attr.state_middle};
    private boolean indeterminate;
    private boolean broadcasting;
    private OnStateChangedListener stateChangedListener;

    public IndeterminateCheckBox(Context context) {
        super(context);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        if (indeterminate) {
            setChecked(true);
        } else {
            super.toggle();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = indeterminate || isChecked() != checked;
        indeterminate = false;
        super.setChecked(checked);
        if (changed) {
            refreshDrawableState();
            notifyStateChanged();
        }
    }

    private void makeIndeterminate() {
        if (!indeterminate) {
            indeterminate = true;
            refreshDrawableState();
            notifyStateChanged();
        }
    }

    /** true, false, or null when indeterminate. */
    public Boolean getState() {
        return indeterminate ? null : isChecked();
    }

    public void setState(Boolean state) {
        if (state == null) {
            makeIndeterminate();
        } else {
            setChecked(state);
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    private void notifyStateChanged() {
        if (broadcasting || stateChangedListener == null) {
            return;
        }
        broadcasting = true;
        stateChangedListener.onStateChanged(this, getState());
        broadcasting = false;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (indeterminate) {
            mergeDrawableStates(drawableState, INDETERMINATE_STATE_SET);
        }
        return drawableState;
    }

    public interface OnStateChangedListener {
        void onStateChanged(IndeterminateCheckBox checkBox, Boolean state);
    }
}
