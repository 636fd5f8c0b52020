/*
 * Tests that the sync presenter reports a full sync to a recording screen, against a test server
 * started logged in before each test and shut down after logout. Each test builds a presenter over
 * a fresh Screen and subscribes to progress before starting the sync. It then polls the recorded
 * calls for an expected one and disposes the subscription. Afterwards both tests check that the
 * shared FullSyncTask instance is no longer running.
 */
package cn.nordalix.keyprocedure.biz.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTask;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTaskTest;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The Sync button's presenter: what the main screen is told while the sync runs. */
@RunWith(RobolectricTestRunner.class)
public class SyncPresenterTest {
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        server = FullSyncTaskTest.startLoggedIn();
    }

    @After
    public void stopServer() {
        SessionManager.getInstance().logout();
        server.stop();
    }

    /** Records which of the screen's methods were called. */
    private static class Screen implements SyncContract.View2 {
        /**
         * Synchronized because the test thread reads this list while the presenter's callbacks may
         * add to it from another thread.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        public void showProgress(int progress) { calls.add("showProgress"); }
        public void hideSyncHint() { calls.add("hideSyncHint"); }
        public void showSyncHint() { calls.add("showSyncHint"); }
        public void showSlowNetwork() { calls.add("showSlowNetwork"); }
        public void onSyncEnded(boolean isAutoSync) { calls.add("onSyncEnded"); }
        public void showMessage(String info) { calls.add("showMessage"); }
        public void showError(boolean isAutoSync, BizException exception) { calls.add("showError"); }
    }

    private static Screen syncAndWaitFor(String call) throws Exception {
        Screen screen = new Screen();
        SyncPresenter presenter = new SyncPresenter(screen);
        // The subscription is taken before startSync so progress sent early in the sync reaches
        // the screen.
        Disposable disposable = presenter.subscribeProgress();
        presenter.startSync(RuntimeEnvironment.getApplication(), 100L);
        // 300 rounds of 100 ms is a limit of about 30 seconds. The method returns even if the call
        // never came, so the asserts decide the outcome.
        for (int i = 0; i < 300 && !screen.calls.contains(call); i++) {
            Thread.sleep(100);
        }
        disposable.dispose();
        return screen;
    }

    @Test
    public void syncShowsProgressThenTheEnd() throws Exception {
        Screen screen = syncAndWaitFor("onSyncEnded");
        // An error would follow the end at once.
        Thread.sleep(500);
        assertTrue(screen.calls.contains("showProgress"));
        assertTrue(screen.calls.contains("onSyncEnded"));
        assertFalse(screen.calls.contains("showError"));
        assertFalse(FullSyncTask.getInstance().isRunning());
    }

    @Test
    public void unreachableServerShowsTheErrorAndStops() throws Exception {
        // Both services point at port 1 on the loopback address, so their requests fail and the
        // sync must report the error.
        CommonBizHttpService.Companion.initService("http://127.0.0.1:1");
        KeyProcedureHttpService.init("http://127.0.0.1:1");
        Screen screen = syncAndWaitFor("showError");
        assertTrue(screen.calls.contains("showError"));
        // The failed sync must also leave the shared task marked as stopped.
        assertFalse(FullSyncTask.getInstance().isRunning());
    }
}
