/*
 * Writes a user database in the older schema with raw SQL, one row per table, and stamps it
 * version 9. It then opens the database the way the app does after login and expects each row to
 * be readable through the current DAOs. That includes tables read through DAOs and getters whose
 * names differ from the old ones. PHOTO_UPLOAD_LOG is read through the file upload log DAO,
 * FILE_RESOURCE's DISK_PATH through getPath, and TASK_ROLE_GROUP through the key-procedure role
 * group DAO. The test passes only if opening performs the upgrade without losing data.
 */
package cn.nordalix.bizcore.db.migration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.manager.DaoProvider;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.TestDatabases;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbUpgradeHelperTest {

    /** A user's database as the older key-procedure schema (version 9) left it. */
    private static void writeOldDatabase(File file) {
        // In a fresh test application the database directory may not exist yet, and
        // openOrCreateDatabase does not create parent folders.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE TEAM (ID INTEGER PRIMARY KEY, TEAM_NAME TEXT, PARENT_TEAM_ID INTEGER, UPDATE_AT INTEGER, DELETE_AT INTEGER)");
        db.execSQL("INSERT INTO TEAM VALUES (3, 'North', 0, 100, 0)");
        db.execSQL("CREATE TABLE PROJECT (ID INTEGER PRIMARY KEY, NAME TEXT, TEAM_ID INTEGER, UPDATE_AT INTEGER, DELETE_AT INTEGER)");
        db.execSQL("INSERT INTO PROJECT VALUES (11, 'Tower', 3, 100, 0)");
        db.execSQL("CREATE TABLE AREA (ID INTEGER PRIMARY KEY, PROJECT_ID INTEGER, FATHER_ID INTEGER, NAME TEXT, PATH TEXT,"
                + " TYPE INTEGER, DRAWING_MD5 TEXT, LOCATION TEXT, UPDATE_AT INTEGER, DELETE_AT INTEGER)");
        db.execSQL("INSERT INTO AREA VALUES (21, 11, 0, 'B1', '/', 1, NULL, NULL, 100, 0)");
        db.execSQL("CREATE TABLE FILE_RESOURCE (FILE_MD5 TEXT PRIMARY KEY, URL TEXT, DISK_PATH TEXT)");
        db.execSQL("INSERT INTO FILE_RESOURCE VALUES ('m1', 'u1', '/p/a.jpg')");
        db.execSQL("CREATE TABLE PHOTO_UPLOAD_LOG (MD5 TEXT PRIMARY KEY, URL TEXT, PATH TEXT, MSG TEXT)");
        db.execSQL("INSERT INTO PHOTO_UPLOAD_LOG VALUES ('m2', NULL, '/p/b.jpg', 'timeout')");
        db.execSQL("CREATE TABLE TASK_ROLE_GROUP (_id INTEGER PRIMARY KEY, PROJECT_ID INTEGER, BIG_TASK_ID INTEGER,"
                + " ROLE_TYPE INTEGER, CREATE_AT INTEGER, UPDATE_AT INTEGER, DELETE_AT INTEGER)");
        db.execSQL("INSERT INTO TASK_ROLE_GROUP VALUES (31, 11, 41, 20, 100, 100, 0)");
        // SQLite keeps this as user_version, the number an SQLiteOpenHelper compares with its own
        // version, so opening this file runs the upgrade from 9.
        db.setVersion(9);
        db.close();
    }

    @Test
    public void olderDatabaseKeepsItsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The "zj_" prefix and user id 5 match the file openUser(app, 5L) opens, so the upgrade
        // runs on this file.
        writeOldDatabase(new File(DaoProvider.getDatabaseDirectory(app), "zj_5.db"));

        TestDatabases.openUser(app, 5L);
        DaoSession session = DatabaseManager.getInstance().getDaoSession();

        assertEquals("North", session.getTeamDao().load(3L).getTeam_name());
        assertEquals(3L, session.getProjectDao().load(11L).getTeam_id());
        assertEquals("B1", session.getAreaDao().load(21L).getName());
        // The old table kept the path in DISK_PATH; after the upgrade it must come back through
        // getPath.
        assertEquals("/p/a.jpg", session.getFileResourceDao().load("m1").getPath());
        // The row came from PHOTO_UPLOAD_LOG, so the message "timeout" must survive the move to
        // the upload log table.
        assertEquals("timeout", session.getFileUploadLogDao().load("m2").getMsg());
        // The old table's key column was _id; row 31 must still load by that key with its role
        // type 20.
        assertEquals(Integer.valueOf(20), session.getKeyProTaskRoleGroupDao().load(31L).getRole_type());
    }
}
