package cn.nordalix.publicui.ui.activity;

import cn.nordalix.publicui.R;
import cn.nordalix.widget.activity.WebViewActivity;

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
