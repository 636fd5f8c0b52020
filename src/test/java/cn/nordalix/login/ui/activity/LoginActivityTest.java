/*
 * Runs the app's start chain through StartApp against a server started once for the class.
 * Launching lands on LoginActivity, and StartApp.login fills in and submits the form. The tests
 * observe results through Robolectric shadows: shown dialogs, started activities and started
 * services. A successful login is recognised by the start of SyncControlService, found by class
 * name, whose intent carries USER_ID and TOKEN. Each test begins logged out, and the push test
 * also resets PushManager's static instance.
 */
package cn.nordalix.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.push.PushManager;
import cn.nordalix.bizbase.util.push.xiaomi.XMPushMessageReceiver;
import cn.nordalix.bizcore.service.define.UserCenterService;
import cn.nordalix.start.StartApp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start chain against the server stand-in: launcher, splash, login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        Activity login = StartApp.launch();
        assertEquals(LoginActivity.class, login.getClass());

        StartApp.login(login, "worker", "not-the-password");
        // The error arrives asynchronously, so the test polls for a dialog message for up to 20 s.
        StartApp.waitFor(() -> shownMessage() != null, 20);

        String message = shownMessage();
        assertNotNull(message);
        // The message is passed as the assertion text, so a different message appears in the
        // failure.
        assertTrue(message, message.contains("wrong user name or password"));
        // No activity started and the login screen not finishing: the user stays on the form.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(SessionManager.getInstance().isLogin());
    }

    /**
     * Compared as a string against the class name of each started service's component.
     */
    private static final String SYNC = "cn.nordalix.bizsync.base.SyncControlService";

    /** The next start of the sync service that the app makes, waiting for it up to 20 s. */
    private static Intent nextSyncStart() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep what it finds, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        StartApp.waitFor(() -> {
            Intent started;
            // Takes started services in order and skips the others until the sync service's intent
            // turns up. getNextStartedService removes each intent it returns, so a skipped start
            // is not seen again by later calls.
            while (found[0] == null && (started = shadowOf(app).getNextStartedService()) != null) {
                found[0] = SYNC.equals(started.getComponent().getClassName()) ? started : null;
            }
            return found[0] != null;
        }, 20);
        return found[0];
    }

    private static Intent loginAsWorker(Activity login) {
        StartApp.login(login, "worker", "secret");
        return nextSyncStart();
    }

    @Test
    public void loginKeepsTheSessionAndStartsTheSyncService() {
        Intent sync = loginAsWorker(StartApp.launch());

        assertNotNull(sync);
        // getLongExtra returns 0 when USER_ID is missing, so a missing extra fails this check as
        // well.
        assertEquals(Long.valueOf(1), Long.valueOf(sync.getLongExtra("USER_ID", 0)));
        assertEquals(SessionManager.getInstance().getToken(), sync.getStringExtra("TOKEN"));
        assertTrue(SessionManager.getInstance().isLogin());
    }

    @Test
    public void theNextStartLogsInWithoutTheForm() {
        // The first login saves the session; the second launch below must then start the sync
        // service without the form, with the same saved token.
        loginAsWorker(StartApp.launch());

        StartApp.launch();

        Intent sync = nextSyncStart();
        assertNotNull(sync);
        assertEquals(SessionManager.getInstance().getToken(), sync.getStringExtra("TOKEN"));
    }

    @Test
    public void logoutThroughTheUserCenterRouteReturnsToLogin() {
        Activity login = StartApp.launch();
        loginAsWorker(login);

        ARouter.getInstance().navigation(UserCenterService.class).startUserCenter(login);
        // Idling the main looper runs the navigation the user center queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The old screen is finished only when the login route arrives (FinishOnNavigateCallback).
        assertFalse(SessionManager.getInstance().isLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aClickedPushNotificationOpensTheAppAtLogin() throws Exception {
        // The push singleton holds an earlier test's application.
        Field instance = PushManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the field null, the next use builds the push singleton from the current
        // application.
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // Clears starts left by earlier steps, so the next started activity is the one the click
        // causes.
        shadowOf(app).clearNextStartedActivities();

        // An empty message is enough: the click alone must open the app, and with no session it
        // ends at login.
        new XMPushMessageReceiver().onNotificationMessageClicked(app, new MiPushMessage());

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignOnLinkHandsItsQueryToTheCodeLogin() {
        // The whole query must reach the login screen unchanged, as its QUERY extra.
        String query = "casUrl=http://127.0.0.1/cas?a=b&code=c1&loginId=worker&customer=demo";
        Intent link = new Intent("i.mctech.vip", Uri.parse("app://sso?" + query))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = StartApp.start(link);
        // Runs main-looper tasks posted with delays of up to two seconds, so the splash screen's
        // delayed step has run before its next activity is followed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Activity login = StartApp.follow(splash);

        assertEquals(query, login.getIntent().getStringExtra("QUERY"));
        StartApp.waitFor(() -> shownMessage() != null, 20);
        String message = shownMessage();
        assertNotNull(message);
        assertTrue(message, message.contains("single sign-on is not available"));
        // The code login fails with the message above, so no session is saved.
        assertFalse(SessionManager.getInstance().isLogin());
    }

    /** The message of the shown dialog that has one (the loading dialog has none). */
    private static String shownMessage() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ShadowDialog keeps every dialog ever shown, so isShowing filters out the ones
            // already dismissed.
            TextView message = dialog.isShowing() ? (TextView) dialog.findViewById(android.R.id.message) : null;
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }
}
