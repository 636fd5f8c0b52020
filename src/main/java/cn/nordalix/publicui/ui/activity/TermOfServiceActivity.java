/*
 * Web page screen at route /publicui/activity/team_of_service that shows the bundled
 * term_of_service.html asset under the terms title, with page statistics turned off.
 */
package cn.nordalix.publicui.ui.activity;

import cn.nordalix.publicui.R;
import cn.nordalix.widget.activity.WebViewActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/publicui/activity/team_of_service")
public class TermOfServiceActivity extends WebViewActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.term_of_service);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    @Override
    protected String getUrl() {
        return "file:///android_asset/term_of_service.html";
    }
}
