/*
 * Runs FullSyncTask end to end against a local StandInServer seeded from stubs/server/seed.json,
 * then checks the rows GreenDAO holds. Each test logs in through the real HTTP login, opens that
 * user's database and runs one or more syncs through the static sync() helper. logIn clears the
 * FullSyncTask singleton by reflection, so the next getInstance builds a task inside the current
 * Robolectric application. sync() subscribes to the task's bundle subject before calling
 * startSync, so a terminal bundle cannot be missed, and it turns an ERROR bundle into a test
 * failure. startLoggedIn, logIn and sync are public and static.
 */
package cn.nordalix.keyprocedure.biz.sync.full;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.dataobject.AreaDao;
import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.entity.response.LoginResponse;
import cn.nordalix.bizcore.preference.SyncPreferences;
import cn.nordalix.bizcore.service.file.FileResourceService;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.common.util.FileMd5Util;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CategoryTaskRelationRepository;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.ui.fragement.setting.SettingListFragment;
import cn.nordalix.widget.adapter.ItemListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.server.StandInServer;

import cn.nordalix.bizcrash.exception.BizException;

/**
 * The Sync button's engine against the server stand-in (pages of two rows), logged in as the
 * worker of project 100.
 */
@RunWith(RobolectricTestRunner.class)
public class FullSyncTaskTest {
    /**
     * The project id passed to startSync in sync(); the area count below is filtered by it.
     */
    private static final long PROJECT = 100L;
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        // A new server and login before each test; stopServer undoes both afterwards.
        server = startLoggedIn();
    }

    /** Starts the stand-in (pages of two rows) and logs in as the worker. */
    public static StandInServer startLoggedIn() throws Exception {
        // Two rows per page is fewer than several seeded tables hold. A full sync therefore has to
        // ask for more than one page per table: five tasks come as pages of 2, 2 and 1.
        StandInServer server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
        logIn(server, "worker");
        return server;
    }

    /**
     * Logs userName in on a phone of its own, the way the login leaves the app: session, the
     * user's database, routes, both HTTP services; FullSyncTask starts afresh.
     */
    public static void logIn(StandInServer server, String userName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.init(app);
        // The common service must point at this server's URL before the login call, since the
        // login goes through it.
        CommonBizHttpService.Companion.initService(server.url());
        // blockingGet waits for the login on the test thread and rethrows its error. A wrong
        // password or an unreachable server therefore fails the test here, before anything is
        // stored.
        LoginResponse response = CommonBizHttpService.Companion.getInstance().login(userName, "secret", "").blockingGet();
        // The database is opened for the user id the server returned, so whatever the sync writes
        // lands in that user's file.
        TestDatabases.openUser(app, response.getUser().getId());
        TestDatabases.startRouter(app);
        // The fields are copied from the login response, so SessionManager holds the same user and
        // token that the HTTP services send.
        LoginSuccessfulBO bo = new LoginSuccessfulBO();
        bo.setUserId(response.getUser().getId());
        bo.setUserName(response.getUser().getUser_name());
        bo.setRealName(response.getUser().getReal_name());
        bo.setToken(response.getToken());
        bo.setServerId("demo");
        bo.setServerHost(server.url());
        bo.setUseServerId(false);
        SessionManager.getInstance().saveLoginInfo(bo);
        // Later requests of the common service carry the new token; the key-procedure service is
        // then pointed at the same server.
        CommonBizHttpService.Companion.resetToken(response.getToken());
        KeyProcedureHttpService.init(server.url());
        // The task is a singleton whose services were looked up in an earlier test's application.
        Field instance = FullSyncTask.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null static field means the next getInstance call builds a fresh task.
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        // Logging out leaves the session empty for the next test, which shares the same static
        // singletons.
        SessionManager.getInstance().logout();
        server.stop();
    }

    /** Runs one sync of the project and returns its last bundle: SUCCESS, or the ERROR. */
    public static Bundle sync() throws Exception {
        // poll below can wait on this queue for a bundle that the subscriber adds from whatever
        // thread the subject emits on.
        final LinkedBlockingQueue<Bundle> results = new LinkedBlockingQueue<>();
        FullSyncTask task = FullSyncTask.getInstance();
        // Only terminal bundles are kept: one with SUCCESS true or one carrying an ERROR. Progress
        // bundles are dropped. The subscription exists before startSync, so the end of the run is
        // always seen.
        Disposable disposable = task.getBundleSubject().subscribe(bundle -> {
            if (bundle.getBoolean("SUCCESS") || bundle.getSerializable("ERROR") != null) {
                results.add(bundle);
            }
        });
        task.startSync(PROJECT, true);
        // A null result after 30 s means no terminal bundle arrived, which the assertNotNull below
        // reports.
        Bundle result = results.poll(30, TimeUnit.SECONDS);
        // Disposing here keeps later syncs from adding bundles to this call's queue.
        disposable.dispose();
        assertNotNull("the sync did not finish", result);
        // An ERROR is rethrown as an AssertionError with the BizException as its cause, so the
        // failing test shows the sync's own message.
        BizException error = (BizException) result.getSerializable("ERROR");
        if (error != null) {
            throw new AssertionError(error.getMessage(), error);
        }
        return result;
    }

    @Test
    public void fullSyncFillsTheProject() throws Exception {
        // The whole seeded project must arrive. With pages of two, the five tasks need three
        // requests and the four areas need two. These counts therefore fail if paging stops after
        // the first page.
        assertTrue(sync().getBoolean("SUCCESS"));

        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        // Only areas are filtered by project id; the other tables are counted whole.
        assertEquals(4, session.getAreaDao().queryBuilder().where(AreaDao.Properties.Project_id.eq(PROJECT)).count());
        assertEquals(3, session.getCategoryDao().count());
        assertEquals(4, session.getCheckItemDao().count());
        assertEquals(1, session.getKeyProBigTaskDao().count());
        assertEquals(5, session.getKeyProTaskDao().count());
        assertEquals(2, session.getKeyProInspectionLotDao().count());
        assertEquals("Joints left open", session.getKeyProRecordDao().load("seed-record-1").getDesc());
    }

    @Test
    public void taskStartedLocallyIsUploadedAndComesBackFromTheServer() throws Exception {
        // The first sync fills the tasks, so one of them can be started locally.
        sync();
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        KeyProTask task = session.getKeyProTaskDao().loadAll().get(0);
        // Starting construction writes a work task whose upload_flag is 1, which the assertion
        // below checks.
        WorkTaskManager.getInstance().recordStartConstruction(task);
        KeyProWorkTask started = session.getKeyProWorkTaskDao().loadAll().get(0);
        assertEquals(1, started.getUpload_flag());
        // Kept so the test can show that the row after the next sync is the server's copy and not
        // the local one left in place.
        Long localTime = started.getUpdate_at();

        sync();
        // clear empties GreenDAO's identity cache, so load reads the row from the database instead
        // of returning the object already held in memory.
        session.clear();
        KeyProWorkTask pulled = session.getKeyProWorkTaskDao().load(started.getUuid());
        assertNotNull(pulled);
        assertEquals(Integer.valueOf(2), pulled.getStatus());
        // upload_flag 0 shows that nothing is left to send. The changed update_at shows the row
        // was replaced by the one pulled down.
        assertEquals(0, pulled.getUpload_flag());
        assertTrue(!localTime.equals(pulled.getUpdate_at()));
    }

    @Test
    public void photoOfACompleteRecordIsUploadedAndDownloadedIntoAFreshDatabase() throws Exception {
        // Task 1, loaded below, exists only after this first sync.
        sync();
        Application app = RuntimeEnvironment.getApplication();
        KeyProTask task = DatabaseManager.getInstance().getDaoSession().getKeyProTaskDao().load(1L);
        // The photo's content is a known string, so the downloaded copy can later be compared byte
        // for byte.
        File photo = new File(app.getCacheDir(), "crack.jpg");
        byte[] bytes = "photo of a crack".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        PhotoInfo photoInfo = new PhotoInfo();
        // The md5 identifies the file on both sides; after the fresh download, the local path is
        // looked up by it.
        photoInfo.setMd5(FileMd5Util.getFileMd5(photo));
        photoInfo.setPath(photo.getPath());
        SaveDescInfo descInfo = new SaveDescInfo();
        descInfo.setPhotoInfoList(Collections.singletonList(photoInfo));
        KeyProCompleteRecord record = new KeyProCompleteRecord();
        record.setProject_id(PROJECT);
        record.setBig_task_id(task.getBig_task_id());
        record.setTask_id(task.getId());
        record.setCategory_key(task.getCategory_key());
        record.setCheck_item_code("I1");
        record.setRole_type(10);
        record.setSender_id(1L);
        // saveRecord stores the record together with the photo list held in descInfo.
        CompleteRecordManager.getInstance().saveRecord(record, descInfo);

        sync();
        // An empty upload log after the sync means the photo was sent.
        assertEquals(0, DatabaseManager.getInstance().getDaoSession().getFileUploadLogDao().count());

        // Another login starts from an empty database: the record's log comes down with its photo.
        DatabaseManager.getInstance().getDatabase().close();
        // zj_1.db is the file of user 1, who is reopened below. The open handle is closed first,
        // so the file can be deleted and openUser starts from an empty database.
        app.deleteDatabase("zj_1.db");
        TestDatabases.openUser(app, 1L);
        sync();
        // The file service maps the md5 to the local path of the downloaded copy. A path other
        // than the original shows the copy came over the network and was not found in place.
        String path = ARouter.getInstance().navigation(FileResourceService.class).getPathByMd5(photoInfo.getMd5());
        assertTrue(!path.equals(photo.getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(path)));
        // An empty download log means no download is left pending.
        assertEquals(0, DatabaseManager.getInstance().getDaoSession().getFileDownloadLogDao().count());
    }

    /** The settings switch starts auto sync on Wi-Fi; losing Wi-Fi ends the running sync with E208. */
    @Test
    public void autoSyncRunsOnWifiAndStopsWhenWifiGoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow connectivity manager lets the test choose the active network; it starts on
        // Wi-Fi.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CurrentTaskManager.getInstance().setCurrentProjectId(PROJECT);
        // The preference starts off, so the click below turns it on.
        SyncPreferences.getInstance().setAutoSyncByWifi(false);
        final LinkedBlockingQueue<Bundle> events = new LinkedBlockingQueue<>();
        final CountDownLatch wifiLost = new CountDownLatch(1);
        // The sync is held at its start until Wi-Fi is gone, so it cannot finish first.
        Disposable disposable = FullSyncTask.getInstance().getBundleSubject().subscribe(bundle -> {
            events.add(bundle);
            if (bundle.getBoolean("BEGIN")) {
                // This blocks the thread that emitted BEGIN for at most 10 s, so isRunning is
                // still true when checked and the sync cannot finish before Wi-Fi is lost.
                wifiLost.await(10, TimeUnit.SECONDS);
            }
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingListFragment()).commitNow();
        ListView list = activity.findViewById(R.id.lv_app_system);
        // Finds the auto-sync-by-Wi-Fi row by its title resource and clicks it, as a user would.
        for (int i = 0; i < list.getCount(); i++) {
            if (((ItemListAdapter.Item) list.getAdapter().getItem(i)).getTitleRes() == R.string.menu_auto_sync_by_wifi) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        try {
            // The click must both save the preference and start a sync that has reached BEGIN.
            assertTrue(SyncPreferences.getInstance().isAutoSyncByWifi());
            assertTrue(events.poll(10, TimeUnit.SECONDS).getBoolean("BEGIN"));
            assertTrue(FullSyncTask.getInstance().isRunning());

            // Switching to mobile and broadcasting CONNECTIVITY_ACTION reaches receivers
            // registered for connectivity changes. Idling the main looper delivers the broadcast.
            network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // The blocked subscriber is released only after the broadcast has been handled, so the
            // cancellation comes first.
            wifiLost.countDown();
            assertTrue(!FullSyncTask.getInstance().isRunning());
            BizException error = null;
            // Reads events until one carries an ERROR or none arrives within 10 s.
            for (Bundle bundle; error == null && (bundle = events.poll(10, TimeUnit.SECONDS)) != null; ) {
                error = (BizException) bundle.getSerializable("ERROR");
            }
            assertEquals("E208", error.getCode());
        } finally {
            disposable.dispose();
            // Unregistering stops auto sync from reacting to network changes in later tests.
            AutoUpdateManager.getInstance().unregister();
        }
    }

    @Test
    public void secondSyncPullsOnlyWhatChanged() throws Exception {
        sync();
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        // Area 1003 is removed only locally and left untouched on the server. It staying absent
        // after the next sync shows that unchanged rows are not pulled again.
        session.getAreaDao().deleteByKey(1003L);
        // Area 1002 is renamed on the server, so the next sync must bring the new name down.
        server.edit("areas", 1002, "name", "Unit 101A");
        // Before the server-side deletions, the relation repository reports tasks for the project.
        assertTrue(CategoryTaskRelationRepository.getInstance().hasTasks(PROJECT));
        // delete_at is set on tasks 1 to 5 on the server.
        for (long task = 1; task <= 5; task++) {
            server.edit("tasks", task, "delete_at", 1L);
        }

        sync();
        session.clear();
        assertEquals("Unit 101A", session.getAreaDao().load(1002L).getName());
        assertNull(session.getAreaDao().load(1003L));
        // Every task deleted on the server, the project has none left.
        assertEquals(0, session.getKeyProTaskDao().count());
        assertFalse(CategoryTaskRelationRepository.getInstance().hasTasks(PROJECT));
    }
}
