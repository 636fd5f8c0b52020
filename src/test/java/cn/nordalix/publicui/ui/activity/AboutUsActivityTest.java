/*
 * Launches AboutUsActivity under Robolectric with the NAME and DESC extras its callers pass. It
 * then checks the HTML that the activity handed to its WebView, read through the shadow's last
 * loadDataWithBaseURL call, for the app name as a heading and for the version text.
 */
package cn.nordalix.publicui.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.nordalix.publicui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void aboutPageRendersTheTemplateWithTheAppsName() {
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)
                .putExtra("PATH", "").putExtra("NAME", appName).putExtra("DESC", "2.4.1");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();

        // The page is read as data the activity supplied, so nothing has to be rendered for the
        // check.
        String page = shadowOf(activity.getWebView()).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h2>" + appName + "</h2>"));
        assertTrue(page, page.contains("2.4.1"));
    }
}
