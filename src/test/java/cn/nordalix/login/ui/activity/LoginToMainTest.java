/*
 * Follows a login against a server started once for the class into the main screen, then checks
 * what that screen shows. LoginActivity is launched and the form is submitted. The test waits
 * until the login screen has started another activity, which StartApp.follow then builds. The main
 * activity is identified by class name. Its toolbar's project spinner must fill with two projects,
 * and each of three tabs must create its fragment's view.
 */
package cn.nordalix.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.start.StartApp;
import cn.nordalix.widget.activity.TitleBarActivity;
import cn.nordalix.widget.spinner.SingleSpinner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login against the server stand-in reaches the main screen (the meta-data's route) with the project spinner filled and its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainTest {

    /**
     * Compared by name, without referring to the class itself.
     */
    private static final String MAIN = "cn.nordalix.keyprocedure.ui.activity.biz.MainTabActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    /** The app's singletons outlive a test in Robolectric's sandbox; each test starts logged out. */
    @Before
    public void loggedOut() {
        SessionManager.getInstance().logout();
    }

    private static Activity loginAsWorker() {
        Activity login = StartApp.launch();
        StartApp.login(login, "worker", "secret");
        // peekNextStartedActivity leaves the intent in place, so StartApp.follow can still take
        // it.
        StartApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20);
        return StartApp.follow(login);
    }

    @Test
    public void loginReachesTheMainScreenWithTheProjectList() {
        Activity main = loginAsWorker();

        assertEquals(MAIN, main.getClass().getName());
        assertTrue(SessionManager.getInstance().isLogin());
        Toolbar toolbar = ((TitleBarActivity) main).getToolbar();
        // The projects load after the screen opens, so the count is polled before its exact value
        // is checked.
        StartApp.waitFor(() -> projectSpinner(toolbar).getItemCount() > 0, 20);
        assertEquals(2, projectSpinner(toolbar).getItemCount());

        // The three tabs (tasks, statistics, settings) each open their fragment.
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        for (int tab = 0; tab < 3; tab++) {
            // Each tab switch commits its fragment through the main looper. Idling runs that
            // commit before the fragment is looked up by the tab's tag.
            tabs.setCurrentTab(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView());
        }
    }

    private static SingleSpinner<?> projectSpinner(Toolbar toolbar) {
        // The spinner is found as the toolbar's first child that is a SingleSpinner; if there is
        // none, the test fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof SingleSpinner) {
                return (SingleSpinner<?>) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no project spinner");
    }
}
