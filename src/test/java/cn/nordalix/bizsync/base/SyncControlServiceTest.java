package cn.nordalix.bizsync.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import cn.nordalix.bizcore.db.dataobject.AreaDao;
import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.UserDao;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.bizsync.ISyncControlService;
import cn.nordalix.bizsync.model.SyncItem;
import cn.nordalix.bizsync.model.SyncNotice;
import cn.nordalix.bizsync.model.SyncResultCode;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/**
 * The background sync service as the login starts it (host, token and user in the intent), run
 * against the server stand-in through its binder.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncControlServiceTest {
    private StandInServer server;
    private ServiceController<SyncControlService> controller;
    private ISyncControlService control;

    @Before
    public void startAndBind() throws Exception {
        // The server serves the seed in stubs/server/seed.json and is started before anything asks
        // it for its url.
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        TestDatabases.openUser(app, 1L);
        TestDatabases.startRouter(app);
        // The HTTP service must know the server's url before login, which goes through
        // getInstance.
        CommonBizHttpService.Companion.initService(server.url());
        // blockingGet waits for the login reply; its token is what the service receives in the
        // intent.
        String token = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet().getToken();

        Intent intent = new Intent(app, SyncControlService.class)
                .putExtra("HOST", server.url())
                .putExtra("TOKEN", token)
                .putExtra("USER_ID", 1L);
        // create followed by startCommand gives the service the same start a login would, before
        // anything binds.
        controller = Robolectric.buildService(SyncControlService.class, intent).create().startCommand(0, 1);
        // The binder returned in-process is cast straight to the interface, so calls run on the
        // test thread without a proxy.
        control = (ISyncControlService) controller.get().onBind(intent);
    }

    @After
    public void stop() {
        // The service is destroyed first, so its sync work stops before the server it talks to
        // goes away.
        controller.destroy();
        server.stop();
    }

    /** Waits up to ten seconds for the project's three users. */
    private static void waitForTheUsers() throws InterruptedException {
        UserDao users = DatabaseManager.getInstance().getDaoSession().getUserDao();
        // Up to 100 rounds of 100 ms; the loop ends early once three users are stored.
        for (int i = 0; i < 100 && users.count() < 3; i++) {
            Thread.sleep(100);
        }
        // Exactly three users must be stored, so extra rows fail the test as surely as missing
        // ones.
        assertEquals(3, users.count());
    }

    @Test
    public void areaAndUserRowStoresTheProjectsAreasAndUsers() throws Exception {
        control.startSync(plan(7, 100L), 0);
        // Polls isSyncing for up to ten seconds; the assertion after the loop fails if it is still
        // syncing.
        for (int i = 0; i < 100 && control.isSyncing(7); i++) {
            Thread.sleep(100);
        }
        assertFalse(control.isSyncing(7));

        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        // Counts only areas of project 100; the seed is expected to give four of them and three
        // users.
        assertEquals(4, session.getAreaDao().queryBuilder().where(AreaDao.Properties.Project_id.eq(100L)).count());
        assertEquals(3, session.getUserDao().count());
    }

    /**
     * The service's pool, except that a task due now has run before its future is handed back, as
     * a busy phone may run it; on a plain pool that happens only now and then.
     */
    private static class PromptPool extends ScheduledThreadPoolExecutor {
        PromptPool() {
            // Four core threads.
            super(4);
        }

        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
            // The latch is counted down in finally, so a run that throws still releases the
            // waiting caller.
            CountDownLatch ran = new CountDownLatch(1);
            ScheduledFuture<?> future = super.scheduleWithFixedDelay(() -> {
                try {
                    command.run();
                } finally {
                    ran.countDown();
                }
            }, initialDelay, delay, unit);
            try {
                // Only a task due at once is waited for, for up to five seconds. Returning the
                // future only after that first run reproduces the order in which the task finishes
                // before its caller holds the future.
                if (initialDelay == 0) {
                    ran.await(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting is turned into an unchecked exception, since the
                // overridden method declares none.
                throw new IllegalStateException(e);
            }
            return future;
        }
    }

    @Test
    public void aScheduledPlanRunsAtOnceAndAgainWhenWifiConnects() throws Exception {
        // Swaps the service's private pool before any plan is scheduled, so startSyncRange
        // schedules on PromptPool.
        ReflectionHelpers.setField(controller.get(), "scheduledThreadPool", new PromptPool());
        control.startSyncRange(plan(7, 100L), 0, 0, 3600, new SyncResultCode());
        waitForTheUsers();
        // Clearing the users means the second wait can only pass if a new sync runs after the wifi
        // broadcast.
        DatabaseManager.getInstance().getDaoSession().getUserDao().deleteAll();

        // A connected wifi NetworkInfo for the connectivity broadcast's extra.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Sets the type name as well, so code reading getTypeName sees "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        // Broadcast receivers run on the main looper, which Robolectric holds until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        waitForTheUsers();
    }

    @Test
    public void theAppsReceiverHearsTheProgress() throws Exception {
        // Registered with no permission of its own, it hears what the service sends with
        // ZJ_SYNC only as long as the app holds that permission.
        CountDownLatch progress = new CountDownLatch(1);
        // Registered on the application with an action filter of "PROGRESS".
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.countDown();
            }
        }, new IntentFilter("PROGRESS"));
        control.startSync(plan(7, 100L), 0);
        // Each round idles the main looper for 100 ms to deliver queued broadcasts, then sleeps 50
        // ms to let the sync threads run. This repeats up to 100 times, until the latch reaches
        // zero.
        for (int i = 0; i < 100 && progress.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(0, progress.getCount());
    }

    /** A plan as a bound client hands it over: parcelled, one area-and-user row for the project. */
    private static SyncNotice plan(int type, long projectId) {
        // The row is keyed by the project id as text, "100" here.
        SyncItem row = new SyncItem(String.valueOf(projectId));
        row.setServiceNames(Collections.singletonList("/bizsync/sync/common/area_and_user"));
        row.setWeight(6);
        row.setModuleName("common");
        // The project id also travels in the row's bundle under "PROJECT_ID".
        Bundle bundle = new Bundle();
        bundle.putLong("PROJECT_ID", projectId);
        row.setRowBundle(bundle);
        Parcel parcel = Parcel.obtain();
        // Fields are written in the order SyncNotice.CREATOR reads them: an int, the typed list of
        // rows, a long, a string and an int; any other order would misread them.
        parcel.writeInt(type);
        parcel.writeTypedList(Collections.singletonList(row));
        parcel.writeLong(1L);
        parcel.writeString("areas and users");
        parcel.writeInt(1);
        // Rewinds the parcel so CREATOR reads from the first written value and not from the end.
        parcel.setDataPosition(0);
        return SyncNotice.CREATOR.createFromParcel(parcel);
    }
}
