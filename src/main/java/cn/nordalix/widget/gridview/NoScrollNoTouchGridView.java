package cn.nordalix.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A NoScrollGridView that takes no touches, so a tap on its cells reaches the row that holds it.
 */
public class NoScrollNoTouchGridView extends NoScrollGridView {

    public NoScrollNoTouchGridView(Context context) {
        super(context);
    }

    public NoScrollNoTouchGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
