/*
 * Registers this app's startup work with the base framework. When the context is initialized, it
 * sets up the database in every process. Outside the sync process it also sets the default server
 * host and registers push messaging. Push messaging uses MiPush credentials and a Umeng config
 * built from this module's R class.
 */
package cn.nordalix.keyprocedure.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.context.ContextGuard;
import cn.nordalix.bizbase.util.push.PushManager;
import cn.nordalix.bizbase.util.push.umeng.UmengPushService;
import cn.nordalix.bizbase.util.push.xiaomi.XMPushService;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.login.ui.activity.LoginActivity;

public class AppInitializer extends ContextGuard {
    @Override
    public void initContext(Context app) {
        // The base class setup runs first, before this module adds its own work.
        super.initContext(app);

        // The database is initialized before the sync-process check, so the sync process gets it
        // too.
        DatabaseManager.initialize(app);

        if (!BizApplication.isSyncProcess()) {
            // The "app.server.host" system property points runs and tests at another server.
            SessionManager.setDefaultHost(System.getProperty("app.server.host", "https://inspection.example"));

            initPush(app);
        }
    }

    @Override
    public void releaseContext(Context app) {
        super.releaseContext(app);

        MultiDex.install(app);
    }

    private void initPush(Context app) {
        XMPushService.AppCredentials appCredentialsMiPush = new XMPushService.AppCredentials(
                "YOUR_MIPUSH_APP_ID",
                "YOUR_MIPUSH_APP_KEY");
        UmengPushService.UmengConfig umengConfig = new UmengPushService.UmengConfig(R.class);
        // PushManager.init has to run before getInstance(app).register(), which needs the
        // configured credentials. LoginActivity's class name is passed as a plain string.
        PushManager.init(appCredentialsMiPush, umengConfig, LoginActivity.class.getName());
        PushManager.getInstance(app).register();
    }

}
