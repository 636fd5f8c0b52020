/*
 * Checks logout from the settings screen against a StandInServer. Before each test, the worker
 * logs in over HTTP, the session is saved and the router is started. The test then opens
 * SettingListFragment in a bare AppCompatActivity, clicks the last row of the account list and
 * confirms the dialog. It expects the session to be gone, LoginActivity to be started and the host
 * activity to be finishing. ARouter keeps static state across tests, so logIn points that state at
 * this test's application.
 */
package cn.nordalix.keyprocedure.ui.fragement.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.login.ui.activity.LoginActivity;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingListFragmentTest {
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        // Pages of 100 rows; no sync runs in this test.
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 100);
        server.start();
        CommonBizHttpService.Companion.initService(server.url());
        // The real login call supplies the token. Only the token is used; the user id below is set
        // to 1 directly.
        String token = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet().getToken();
        CommonBizHttpService.Companion.resetToken(token);
        LoginSuccessfulBO login = new LoginSuccessfulBO();
        login.setUserId(1L);
        login.setUserName("worker");
        login.setToken(token);
        login.setServerId("");
        login.setServerHost(server.url());
        login.setUseServerId(false);
        SessionManager.getInstance().saveLoginInfo(login);
        TestDatabases.startRouter(RuntimeEnvironment.getApplication());
        // This has to run after startRouter, which does not replace the router state kept from an
        // earlier test.
        pointRouterAtThisApplication();
    }

    /**
     * ARouter starts once per JVM and keeps the first test's application and the services it made
     * with it; the user center must navigate from this test's application.
     */
    private static void pointRouterAtThisApplication() throws Exception {
        // Both classes keep the context in a static field named mContext. Replacing it makes
        // navigation start activities from this test's application.
        for (String type : new String[]{"com.alibaba.android.arouter.core.LogisticsCenter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field context = Class.forName(type).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        }
        // Clearing the cached providers makes services be created again with the new context.
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logoutReturnsToLoginAndClearsTheSavedLogin() {
        assertTrue(SessionManager.getInstance().isLogin());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingListFragment()).commitNow();

        ListView account = activity.findViewById(R.id.lv_account);
        // The exit row is the last item of the account list.
        int exit = account.getCount() - 1;
        // Clicking it opens a confirmation dialog, whose positive button is clicked next.
        account.performItemClick(account.getAdapter().getView(exit, null, account), exit, exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the confirmation, including the start of
        // the login screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SessionManager.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A finishing host means the settings screen does not stay under the login screen.
        assertTrue(activity.isFinishing());
    }
}
