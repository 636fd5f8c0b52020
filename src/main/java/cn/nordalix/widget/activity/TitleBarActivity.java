/*
 * Base activity that sets a shell layout holding a toolbar and a content container. It overrides
 * setContentView so subclass layouts land in the container below the toolbar. The toolbar serves
 * as the support action bar, and its up arrow calls onBackPressed. The status bar is tinted with
 * the theme color, and a long press on a truncated title shows the full text in a toast.
 * showTitleBackground and hideTitleBackground switch between a transparent toolbar over a
 * background image and a plain theme-colored one. Subclasses must call setContentView only after
 * super.onCreate, because the container is looked up there.
 */
package cn.nordalix.widget.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.nordalix.rom.DensityUtil;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.widget.R;
import cn.nordalix.widget.statusbar.StatusBarUtil;

@SuppressLint("Registered")
public abstract class TitleBarActivity extends BaseAnalyticsActivity implements View.OnClickListener {

    private FrameLayout contentContainer;
    private Toolbar toolbar;

    private ImageView topBgImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass setContentView to bypass the overrides below. Those overrides add
        // into contentContainer, which is still null at this point.
        super.setContentView(R.layout.activity_title);
        initToolbar();

        contentContainer = findViewById(R.id.content_container);
    }

    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // A non-empty placeholder title makes Toolbar create its internal title TextView, which
        // findTitleTextView needs to find.
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBarUtil.StatusBarTinter.setColor(this, getResources().getColor(R.color.theme_primary));

        final TextView titleView = findTitleTextView();
        if (titleView != null) {
            // 标题被截断时长按显示完整标题
            titleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Layout layout = titleView.getLayout();
                    if (layout != null && layout.getEllipsisCount(0) > 0) {
                        // Places the toast at the title's left edge, 10dp below the toolbar's
                        // bottom.
                        ToastUtils.showToastAt(TitleBarActivity.this, titleView.getText().toString(), Gravity.NO_GRAVITY,
                                titleView.getLeft(), getToolbar().getBottom() + DensityUtil.dp2px(TitleBarActivity.this, 10.0F));
                        return true;
                    }
                    return false;
                }
            });
        }
        // Every activity starts with the plain theme-colored toolbar.
        hideTitleBackground();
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
     * Finds Toolbar's internal title view: a TextView child whose text equals the current title
     * and that has no id. Returns null when the title is empty or no child matches; with several
     * matches, the first one wins.
     */
    protected TextView findTitleTextView() {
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

    public void disableHomeAsUp() {
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Both overloads add into the container instead of replacing it, so calling them twice stacks
     * the views.
     */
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
     * Makes the toolbar transparent and places a 106dp background image at index 0 of the root, so
     * it draws behind the other children.
     */
    public void showTitleBackground() {
        getToolbar().setBackgroundColor(Color.TRANSPARENT);
        // The image is created once and reused on later calls.
        if (topBgImage == null) {
            topBgImage = new ImageView(this);
            topBgImage.setBackgroundResource(R.drawable.bg_tool_bar_with_tabhost);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 106.0F));
            topBgImage.setLayoutParams(params);
        }

        // A view can have only one parent, and addView throws if it is still attached. So the
        // image is detached first, which makes repeated calls safe.
        ViewGroup vp = (ViewGroup) topBgImage.getParent();
        if (vp != null) {
            vp.removeView(topBgImage);
        }
        FrameLayout rootLayout = findViewById(R.id.fl_title_activity_root);
        rootLayout.addView(topBgImage, 0);
    }

    public void hideTitleBackground() {
        // Restores the theme color and takes the background image back out of the root.
        getToolbar().setBackgroundColor(getResources().getColor(R.color.theme_primary));
        FrameLayout rootLayout = findViewById(R.id.fl_title_activity_root);
        rootLayout.removeView(topBgImage);
    }

    /**
     * Looks the root up on every call instead of caching it.
     */
    public FrameLayout getTitleRootLayout() {
        return findViewById(R.id.fl_title_activity_root);
    }

    /**
     * The empty default lets subclasses register this activity as a click listener and override
     * only when needed.
     */
    @Override
    public void onClick(View v) {

    }
}
