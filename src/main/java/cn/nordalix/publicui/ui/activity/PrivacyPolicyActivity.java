/*
 * Web page screen at route /publicui/activity/privacy_policy that shows the bundled
 * privacy_policy.html asset under the privacy policy title, with page statistics turned off.
 */
package cn.nordalix.publicui.ui.activity;

import cn.nordalix.publicui.R;
import cn.nordalix.widget.activity.WebViewActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/publicui/activity/privacy_policy")
public class PrivacyPolicyActivity extends WebViewActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.privacy_policy);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    @Override
    protected String getUrl() {
        return "file:///android_asset/privacy_policy.html";
    }
}
