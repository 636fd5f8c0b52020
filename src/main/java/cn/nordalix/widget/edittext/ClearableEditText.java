/*
 * Adds a clear button at the end of an EditText, shown only while the field is focused and not
 * empty. A text watcher and the focus callback both call updateClearButton, which swaps only the
 * end compound drawable in or out. A touch release on that drawable's strip empties the text,
 * which fires the watcher again and hides the button.
 */
package cn.nordalix.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.nordalix.widget.R;

/**
 * An EditText that shows a clear button at its end while it is focused and holds text; tapping
 * the button empties it.
 */
public class ClearableEditText extends EditText {

    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        // Passes the platform edit text style so the view keeps the usual EditText look when no
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getResources().getDrawable(R.drawable.widget_clear_text, context.getTheme());
        // The button is a square as wide as the text is tall; a text size of 42.4 px gives a 42 by
        // 42 bound.
        int size = Math.round(getTextSize());
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Syncs the button once, since text set before the watcher was added never reached it.
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        // clearDrawable is still null while the superclass constructor runs, so any call made
        // before it is assigned shows no button.
        boolean show = clearDrawable != null && isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Reads back the start, top and bottom drawables so only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit strip is the end drawable's width next to the padding, measured from the
            // left edge in RTL and from the right edge otherwise.
            boolean onButton = rtl ? x <= getPaddingStart() + end.getBounds().width()
                    : x >= getWidth() - getPaddingEnd() - end.getBounds().width();
            if (onButton) {
                // Consuming the release keeps it from the superclass; the empty text then hides
                // the button through the watcher.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
