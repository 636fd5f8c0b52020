/*
 * Shows two labels, each turned on or off by a boolean flag. The constructor inflates the layout,
 * looks up the two text views and hides both, so a new view shows nothing until setFlagVisibility
 * is called.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.keyprocedure.R;

public class CategoryTypeFlagView extends LinearLayout {

    private TextView figureProgressText;
    private TextView keyCategoryText;

    public CategoryTypeFlagView(Context context) {
        this(context, null);
    }

    public CategoryTypeFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.keyprocedure_layout_category_type_flag_view, this);
        figureProgressText = findViewById(R.id.tv_figure_progress_category);
        keyCategoryText = findViewById(R.id.tv_key_category);
        setFlagVisibility(false, false);
    }

    /**
     * A false flag sets its label to GONE rather than INVISIBLE, so a hidden label also gives up
     * its space in the row.
     */
    public void setFlagVisibility(boolean figureProgressEnabled, boolean keyCategoryEnabled) {
        if (figureProgressEnabled) {
            figureProgressText.setVisibility(View.VISIBLE);
        } else {
            figureProgressText.setVisibility(View.GONE);
        }
        if (keyCategoryEnabled) {
            keyCategoryText.setVisibility(View.VISIBLE);
        } else {
            keyCategoryText.setVisibility(View.GONE);
        }
    }
}
