/*
 * Base activity that starts the push service in onCreate and reports each resume and pause to
 * MobclickAgent. When isPageStatEnabled returns true, only the activity-level onResume and onPause
 * are reported. When it returns false, the page is also tracked by name with a matching
 * onPageStart and onPageEnd. The name comes from getPageName, which defaults to the simple class
 * name.
 */
package cn.nordalix.widget.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.nordalix.bizbase.util.push.PushManager;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseAnalyticsActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exposes this activity as a Context field for subclasses and anonymous listeners.
        context = this;
        PushManager.getInstance((this)).startup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reportPageResume();
    }

    private void reportPageResume() {
        if (isPageStatEnabled()) {
            MobclickAgent.onResume(this);
        } else {
            MobclickAgent.onPageStart(getPageName());
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportPagePause();
    }

    private void reportPagePause() {
        if (isPageStatEnabled()) {
            MobclickAgent.onPause(this);
        } else {
            MobclickAgent.onPageEnd(getPageName());
            MobclickAgent.onPause(this);
        }
    }

    /**
     * Must return the same value on resume and on pause, so that each onPageStart is paired with
     * an onPageEnd under one name.
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    protected abstract boolean isPageStatEnabled();
}
