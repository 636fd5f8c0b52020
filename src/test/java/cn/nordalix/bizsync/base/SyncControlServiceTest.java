package cn.nordalix.bizsync.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import cn.nordalix.bizcore.db.dataobject.AreaDao;
import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.sync.api.CommonBizHttpService;
import cn.nordalix.bizsync.ISyncControlService;
import cn.nordalix.bizsync.model.SyncItem;
import cn.nordalix.bizsync.model.SyncNotice;

import java.nio.file.Paths;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.server.StandInServer;

/**
 * The background sync service as the login starts it (host, token and user in the intent), run
 * against the server stand-in through its binder.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncControlServiceTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/seed.json"), 0, 2);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void areaAndUserRowStoresTheProjectsAreasAndUsers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDatabases.openUser(app, 1L);
        TestDatabases.startRouter(app);
        CommonBizHttpService.Companion.initService(server.url());
        String token = CommonBizHttpService.Companion.getInstance().login("worker", "secret", "").blockingGet().getToken();

        Intent intent = new Intent(app, SyncControlService.class)
                .putExtra("HOST", server.url())
                .putExtra("TOKEN", token)
                .putExtra("USER_ID", 1L);
        ServiceController<SyncControlService> controller =
                Robolectric.buildService(SyncControlService.class, intent).create().startCommand(0, 1);
        ISyncControlService control = (ISyncControlService) controller.get().onBind(intent);
        control.startSync(plan(7, 100L), 0);
        for (int i = 0; i < 100 && control.isSyncing(7); i++) {
            Thread.sleep(100);
        }
        assertFalse(control.isSyncing(7));

        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        assertEquals(4, session.getAreaDao().queryBuilder().where(AreaDao.Properties.Project_id.eq(100L)).count());
        assertEquals(3, session.getUserDao().count());
        controller.destroy();
    }

    /** A plan as a bound client hands it over: parcelled, one area-and-user row for the project. */
    private static SyncNotice plan(int type, long projectId) {
        SyncItem row = new SyncItem(String.valueOf(projectId));
        row.setServiceNames(Collections.singletonList("/bizsync/sync/common/area_and_user"));
        row.setWeight(6);
        row.setModuleName("common");
        Bundle bundle = new Bundle();
        bundle.putLong("PROJECT_ID", projectId);
        row.setRowBundle(bundle);
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(type);
        parcel.writeTypedList(Collections.singletonList(row));
        parcel.writeLong(1L);
        parcel.writeString("areas and users");
        parcel.writeInt(1);
        parcel.setDataPosition(0);
        return SyncNotice.CREATOR.createFromParcel(parcel);
    }
}
