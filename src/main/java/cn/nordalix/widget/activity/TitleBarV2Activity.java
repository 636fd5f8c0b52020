/*
 * Title-bar base activity built like TitleBarActivity, but with the activity_title_v2 shell, a
 * white toolbar and a white status bar set via setLightColor. It routes subclass layouts into the
 * content container, handles the up arrow with onBackPressed, and shows a truncated title in a
 * toast on long press. It also exposes the container through getContentView. As with the other
 * base, setContentView works only after super.onCreate has found the container.
 */
package cn.nordalix.widget.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.nordalix.rom.DensityUtil;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.widget.R;
import cn.nordalix.widget.statusbar.StatusBarUtil;

@SuppressLint("Registered")
public abstract class TitleBarV2Activity extends BaseAnalyticsActivity implements View.OnClickListener {

    private FrameLayout contentContainer;
    private Toolbar toolbar;
    private ImageView topBgImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass setContentView so the shell replaces the window content. The
        // overrides below would instead add into the still-null container.
        super.setContentView(R.layout.activity_title_v2);
        initWhiteToolbar();

        contentContainer = findViewById(R.id.content_container);
    }

    private void initWhiteToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // The placeholder title ensures Toolbar has created its title TextView before
        // getTitleTextView searches for it.
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBarUtil.StatusBarTinter.setLightColor(this, getResources().getColor(R.color.white));
        final TextView titleView = getTitleTextView();
        if (titleView != null) {
            // 标题被截断时长按显示完整标题
            titleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Layout layout = titleView.getLayout();
                    // Acts only when the first line is ellipsized; otherwise it returns false so
                    // the long press is not consumed.
                    if (layout != null && layout.getEllipsisCount(0) > 0) {
                        ToastUtils.showToastAt(TitleBarV2Activity.this, titleView.getText().toString(), Gravity.NO_GRAVITY,
                                titleView.getLeft(), getToolbar().getBottom() + DensityUtil.dp2px(TitleBarV2Activity.this, 10.0F));
                        return true;
                    }
                    return false;
                }
            });
        }

        // Sets the initial white background on the toolbar.
        applyWhiteToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setToolbarTitle(int resId) {
        toolbar.setTitle(resId);
    }

    /**
     * Matches Toolbar's internal title by equal text and the absence of an id. Returns null for an
     * empty title or when nothing matches.
     */
    @Nullable
    protected TextView getTitleTextView() {
        String title = toolbar.getTitle().toString();
        if (TextUtils.isEmpty(title)) {
            return null;
        }

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v != null && v instanceof TextView) {
                TextView tempTv = (TextView) v;
                CharSequence s = tempTv.getText();
                if (!TextUtils.isEmpty(s) && s.equals(title) && tempTv.getId() == View.NO_ID) {
                    return tempTv;
                }
            }
        }

        return null;
    }

    @Override
    public void setContentView(View view) {
        contentContainer.addView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, contentContainer);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Returns the container that holds subclass layouts, below the toolbar.
     */
    public FrameLayout getContentView() {
        return contentContainer;
    }

    /**
     * Sets the toolbar background to white and removes topBgImage from the root layout.
     */
    public void applyWhiteToolbar() {
        getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
        FrameLayout rootLayout = findViewById(R.id.fl_title_activity_root);
        rootLayout.removeView(topBgImage);
    }

    public FrameLayout getTitleRootLayout() {
        return findViewById(R.id.fl_title_activity_root);
    }

    @Override
    public void onClick(View v) {

    }
}
