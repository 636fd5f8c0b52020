/*
 * Checks that each user gets a database file of their own. A file left under the bare user-id name
 * is renamed to the "zj_" form when the manager initializes. The test inserts a user into user
 * 42's database, switches to user 7, and expects the row to be absent there. Switching back to 42
 * must reopen the same file and find the row again.
 */
package cn.nordalix.bizcore.db.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import cn.nordalix.bizcore.db.dataobject.UserDao;
import cn.nordalix.bizcore.db.dataobject.common.User;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private UserDao userDao() {
        return DatabaseManager.getInstance().getDaoSession().getUserDao();
    }

    @Test
    public void eachUserHasOwnDatabaseAndOldFilesGetThePrefix() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = DaoProvider.getDatabaseDirectory(context);
        dir.mkdirs();
        // An empty database under the old unprefixed name, so initialize has a file to rename.
        SQLiteDatabase.openOrCreateDatabase(new File(dir, "42.db"), null).close();

        // Clears the manager's static state first; otherwise initialize would keep a database
        // opened by an earlier test.
        TestDatabases.reset();
        DatabaseManager.initialize(context);
        assertTrue(new File(dir, "zj_42.db").exists());
        assertFalse(new File(dir, "42.db").exists());

        DatabaseManager.getInstance().switchUser(42L);
        userDao().insert(new User(5L, "li", "Li Lei", null, null, 1L, 0L));

        DatabaseManager.getInstance().switchUser(7L);
        assertNull(userDao().load(5L));
        // From user 7's point of view, the only other database is user 42's, listed under its
        // prefixed name.
        assertEquals("[zj_42.db]", DaoProvider.listOtherDatabaseNames(context, 7L).toString());

        DatabaseManager.getInstance().switchUser(42L);
        // Reloading after switching back shows the insert went into 42's file, not into a shared
        // one.
        assertEquals("Li Lei", userDao().load(5L).getReal_name());
    }
}
