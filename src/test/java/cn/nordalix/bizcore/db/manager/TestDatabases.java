package cn.nordalix.bizcore.db.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * DatabaseManager and DaoProvider keep the open database in static fields, which outlive one
 * test's application. This forgets them, so each test opens its own files.
 */
public class TestDatabases {

    public static void reset() throws Exception {
        for (String name : new String[]{"instance", "database", "daoMaster", "daoSession", "asyncSession"}) {
            Field field = DatabaseManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field currentId = DatabaseManager.class.getDeclaredField("currentId");
        currentId.setAccessible(true);
        currentId.set(null, 1L);
        Field cache = DaoProvider.class.getDeclaredField("masterCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Starts ARouter, which services look others up through; it compares the installed version
     * before it reads its route index.
     */
    public static void startRouter(Application app) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
    }

    /** Opens userId's database the way the app does after login. */
    public static void openUser(Context context, long userId) throws Exception {
        reset();
        DatabaseManager.initialize(context);
        DatabaseManager.getInstance().switchUser(userId);
    }
}
