/*
 * Shows or hides a single required-item marker inflated from its own layout; it starts hidden, and
 * setTypeFlagStatus switches it between VISIBLE and GONE.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;

public class CheckItemTypeFlagView extends LinearLayout {
    private TextView tv_require_must_check_item;

    public CheckItemTypeFlagView(Context context) {
        this(context, null);
    }

    public CheckItemTypeFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.keyprocedure_layout_check_item_type_flag_view, this);
        tv_require_must_check_item = findViewById(R.id.tv_require_must_check_item);
        // Starts hidden, so the marker appears only after a caller passes true.
        setTypeFlagStatus(false);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden marker takes no space in the row.
     */
    public void setTypeFlagStatus(boolean status) {
        if (status) {
            tv_require_must_check_item.setVisibility(VISIBLE);
        } else {
            tv_require_must_check_item.setVisibility(GONE);
        }
    }

}
