package cn.nordalix.keyprocedure;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.ui.activity.biz.StatisticsAreaDetailActivity;
import cn.nordalix.keyprocedure.ui.fragement.StatisticsProgressFragment;
import cn.nordalix.bizcore.entity.response.LoginResponse;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/** The statistics screens against the stand-in server, which counts its own seeded tasks. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
        System.setProperty("app.server.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server.host");
    }

    /** A category's progress: project 100's tasks of C1A (one not started, one under way, one checked). */
    @Test
    public void progressOfACategoryCountsItsAreasTasks() throws Exception {
        SharedPrefsHelper.init(RuntimeEnvironment.getApplication());
        CommonBizHttpService.Companion.initService(SessionManager.getDefaultHost());
        KeyProcedureHttpService.init(SessionManager.getDefaultHost());
        LoginResponse response = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet();
        LoginSuccessfulBO bo = new LoginSuccessfulBO();
        bo.setUserId(response.getUser().getId());
        bo.setUserName(response.getUser().getUser_name());
        bo.setToken(response.getToken());
        bo.setServerId("demo");
        bo.setServerHost(server.url());
        bo.setUseServerId(false);
        SessionManager.getInstance().saveLoginInfo(bo);
        TestDatabases.openUser(RuntimeEnvironment.getApplication(), bo.getUserId());
        CommonBizHttpService.Companion.resetParam(response.getToken());
        CurrentTaskManager.getInstance().setCurrentProjectId(100L);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsAreaDetailActivity.class);
            intent.putExtra("CATEGORY_KEY", "C1A");
            intent.putExtra("CATEGORY_NAME", "Brick walls");
            ActivityController<StatisticsAreaDetailActivity> controller =
                    Robolectric.buildActivity(StatisticsAreaDetailActivity.class, intent).setup();
            ShadowLooper.idleMainLooper();
            Fragment fragment = controller.get().getSupportFragmentManager()
                    .findFragmentByTag(StatisticsProgressFragment.class.getSimpleName());
            assertEquals("1", text(fragment, R.id.tv_not_start_count));
            assertEquals("1", text(fragment, R.id.tv_working_count));
            assertEquals("0", text(fragment, R.id.tv_wait_check_count));
            assertEquals("1", text(fragment, R.id.tv_check_pass_count));
            assertEquals(String.format("%.2f", 100.0 / 3) + "%", text(fragment, R.id.tv_check_pass_rate));
        } finally {
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
            SessionManager.getInstance().logout();
        }
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
