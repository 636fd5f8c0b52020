/*
 * Web page screen at the ARouter route /publicui/activity/about_us that shows the about-us HTML
 * rendered from the intent's extras, with page statistics turned off.
 */
package cn.nordalix.publicui.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.nordalix.publicui.R;
import cn.nordalix.publicui.template.AboutUsTemplate;
import cn.nordalix.widget.activity.WebViewActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/publicui/activity/about_us")
public class AboutUsActivity extends WebViewActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.menu_about_us);
    }

    @Override
    protected boolean isPageStatEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so getWebView() is called only once the base activity has
        // been created.
        loadAboutUs();
    }

    private void loadAboutUs() {
        Intent intent = getIntent();
        if (intent != null) {
            // Extras PATH, NAME and DESC become the template's imgPath, appName and appVersion, in
            // that order.
            String html = AboutUsTemplate.renderAboutUs(this, intent.getStringExtra("PATH"),
                    intent.getStringExtra("NAME"), intent.getStringExtra("DESC"));
            // A null or empty render result, such as when the template is missing, leaves the web
            // view unloaded.
            if (!TextUtils.isEmpty(html)) {
                getWebView().loadDataWithBaseURL("", html, "text/html", "utf-8", "");
            }
        }
    }

}
