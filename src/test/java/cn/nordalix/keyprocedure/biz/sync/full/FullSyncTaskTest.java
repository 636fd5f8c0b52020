package cn.nordalix.keyprocedure.biz.sync.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.dataobject.AreaDao;
import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.entity.response.LoginResponse;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import cn.nordalix.bizcrash.exception.BizException;

/**
 * The Sync button's engine against the server stand-in (pages of two rows), logged in as the
 * worker of project 100.
 */
@RunWith(RobolectricTestRunner.class)
public class FullSyncTaskTest {
    private static final long PROJECT = 100L;
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        server = startLoggedIn();
    }

    /**
     * Starts the stand-in and logs in as the worker the way the login leaves the app: session,
     * the user's database, routes, both HTTP services; FullSyncTask starts afresh.
     */
    public static StandInServer startLoggedIn() throws Exception {
        StandInServer server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        TestDatabases.openUser(app, 1L);
        TestDatabases.startRouter(app);
        SharedPrefsHelper.init(app);
        CommonBizHttpService.Companion.initService(server.url());
        LoginResponse response = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet();
        LoginSuccessfulBO bo = new LoginSuccessfulBO();
        bo.setUserId(response.getUser().getId());
        bo.setUserName(response.getUser().getUser_name());
        bo.setToken(response.getToken());
        bo.setServerId("demo");
        bo.setServerHost(server.url());
        bo.setUseServerId(false);
        SessionManager.getInstance().saveLoginInfo(bo);
        CommonBizHttpService.Companion.resetParam(response.getToken());
        KeyProcedureHttpService.init(server.url());
        // The task is a singleton whose services were looked up in an earlier test's application.
        Field instance = FullSyncTask.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return server;
    }

    @After
    public void stopServer() {
        SessionManager.getInstance().logout();
        server.stop();
    }

    /** Runs one sync of the project and returns its last bundle: SUCCESS, or the ERROR. */
    public static Bundle sync() throws Exception {
        final LinkedBlockingQueue<Bundle> results = new LinkedBlockingQueue<>();
        FullSyncTask task = FullSyncTask.getInstance();
        Disposable disposable = task.getBundleSubject().subscribe(bundle -> {
            if (bundle.getBoolean("SUCCESS") || bundle.getSerializable("ERROR") != null) {
                results.add(bundle);
            }
        });
        task.startSync(PROJECT, true);
        Bundle result = results.poll(30, TimeUnit.SECONDS);
        disposable.dispose();
        assertNotNull("the sync did not finish", result);
        BizException error = (BizException) result.getSerializable("ERROR");
        if (error != null) {
            throw new AssertionError(error.getMessage(), error);
        }
        return result;
    }

    @Test
    public void fullSyncFillsTheProject() throws Exception {
        assertTrue(sync().getBoolean("SUCCESS"));

        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        assertEquals(4, session.getAreaDao().queryBuilder().where(AreaDao.Properties.Project_id.eq(PROJECT)).count());
        assertEquals(3, session.getCategoryDao().count());
        assertEquals(2, session.getCheckItemDao().count());
        assertEquals(1, session.getKeyProBigTaskDao().count());
        assertEquals(5, session.getKeyProTaskDao().count());
        assertEquals(2, session.getKeyProInspectionLotDao().count());
    }

    @Test
    public void taskStartedLocallyIsUploadedAndComesBackFromTheServer() throws Exception {
        sync();
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        KeyProTask task = session.getKeyProTaskDao().loadAll().get(0);
        WorkTaskManager.getInstance().recordStartConstruction(task);
        KeyProWorkTask started = session.getKeyProWorkTaskDao().loadAll().get(0);
        assertEquals(1, started.getUpload_flag());
        Long localTime = started.getUpdate_at();

        sync();
        session.clear();
        KeyProWorkTask pulled = session.getKeyProWorkTaskDao().load(started.getUuid());
        assertNotNull(pulled);
        assertEquals(Integer.valueOf(2), pulled.getStatus());
        assertEquals(0, pulled.getUpload_flag());
        assertTrue(!localTime.equals(pulled.getUpdate_at()));
    }

    @Test
    public void secondSyncPullsOnlyWhatChanged() throws Exception {
        sync();
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        session.getAreaDao().deleteByKey(1003L);
        server.edit("areas", 1002, "name", "Unit 101A");

        sync();
        session.clear();
        assertEquals("Unit 101A", session.getAreaDao().load(1002L).getName());
        assertNull(session.getAreaDao().load(1003L));
    }
}
