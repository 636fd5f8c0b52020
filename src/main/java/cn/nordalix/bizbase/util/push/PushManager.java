/*
 * Process-wide facade over one push backend: init stores the configs and launcher activity name,
 * then the first getInstance call picks XMPushService when MiuiDetector reports MIUI, or
 * UmengPushService otherwise, and keeps it in a static field. Every later call delegates to that
 * backend, which also supplies the application context used to launch the app and clear
 * notifications. init must run before the first getInstance, because the backend is built from the
 * configs stored at that moment and is never rebuilt; later init calls only change
 * launchActivityName.
 */
package cn.nordalix.bizbase.util.push;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import cn.nordalix.bizbase.util.push.base.BasePushService;
import cn.nordalix.bizbase.util.push.base.MessageHandler;
import cn.nordalix.bizbase.util.push.base.PushClient;
import cn.nordalix.bizbase.util.push.umeng.UmengPushService;
import cn.nordalix.bizbase.util.push.xiaomi.XMPushService;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.rom.MiuiDetector;

public class PushManager implements PushClient {
    private static Object lock = new Object();
    private static volatile PushManager instance;
    private static BasePushService pushImpl;
    private static XMPushService.AppCredentials xiaomiConfig;
    private static UmengPushService.UmengConfig umengConfig;
    private static String launchActivityName;

    private PushManager() {

    }

    public static void init(XMPushService.AppCredentials xmPushConfig, UmengPushService.UmengConfig umengConfig, String launchActivityName) {
        xiaomiConfig = xmPushConfig;
        PushManager.umengConfig = umengConfig;
        PushManager.launchActivityName = launchActivityName;
    }

    public static PushManager getInstance(Context context) {
        // Double-checked locking on lock; the context is read only on the first successful call,
        // and contexts passed later are ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    //MIUI系统中使用小米推送，其他系统使用友盟推送
                    if (MiuiDetector.getInstance(context).isMiui()) {
                        LogUtils.info("使用小米推送");
                        pushImpl = new XMPushService(context, xiaomiConfig);
                    } else {
                        LogUtils.info("使用友盟推送");
                        pushImpl = new UmengPushService(context, umengConfig);
                    }
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public void register() {
        LogUtils.info("注册推送");
        pushImpl.register();
    }

    public void enable(long userId) {
        LogUtils.info("开启推送");
        // Only hands the user id to the backend; enabling push and binding the alias are left to
        // the backend's setUserId override.
        pushImpl.setUserId(userId);
    }

    @Override
    public void stop() {
        pushImpl.stop();
    }

    @Override
    public void bindAlias() {
        pushImpl.bindAlias();
    }

    @Override
    public void unbindAlias() {
        pushImpl.unbindAlias();
    }

    public void unregister() {
        LogUtils.info("关闭推送并解绑设备和uid的推送关系");

        pushImpl.unregister();
    }

    public void startup() {
        pushImpl.onAppStart();
    }

    public void launchApp() {
        Intent intent = buildLaunchIntent();
        pushImpl.getContext().startActivity(intent);
    }

    @Nullable
    public MessageHandler getMessageHandler() {
        return pushImpl.getMessageHandler();
    }

    public void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) pushImpl.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // cancelAll removes every notification this app has posted, not only push ones.
            notificationManager.cancelAll();
        }
    }

    private Intent buildLaunchIntent() {
        ComponentName component = new ComponentName(pushImpl.getContext().getPackageName(), launchActivityName);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(component);
        // With the MAIN action and LAUNCHER category these flags mimic a tap on the launcher icon;
        // NEW_TASK is needed because the start comes from an application context rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

}
