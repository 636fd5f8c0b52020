/*
 * Base Application that wires up app-wide services at startup and calls the registered business
 * modules. onCreate stores the application context and lets the subclass configure itself through
 * initConfig. Only for debuggable builds it turns on ARouter logs, Stetho and StrictMode logging;
 * it then initialises ARouter and logging. Preferences, analytics and the init service start only
 * outside the process whose name ends in "sync". Modules are kept as classes, and each callback
 * creates a fresh instance through the no-argument constructor.
 */
package cn.nordalix.bizbase;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;

import cn.nordalix.bizbase.context.ContextGuard;
import cn.nordalix.bizbase.service.InitializeService;
import cn.nordalix.bizbase.util.AnalyticsHelper;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.rom.KeyboardUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.Stetho;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象应用程序基类。<p>
 * <p>1. 子类可调用 {@link #registerModule(ContextGuard)} 注册业务模块；</p>
 * <p>2. 子类实现 {@link #initConfig()} 以设置应用程序级配置信息，该方法在 {@link #onCreate()} 中调用。</p>
 */
public abstract class BizApplication extends Application {

    /**
     * 整个应用程序的 {@link Context} 对象。
     */
    protected static Context appContext;

    /**
     * Registration order is callback order, and a class added twice is instantiated and called
     * twice.
     */
    private List<Class<? extends ContextGuard>> moduleClasses = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that isSyncProcess and getAppContext work for everything onCreate calls
        // afterwards.
        appContext = this.getApplicationContext();
        initConfig();

        boolean isDebug = isDebuggable(this);

        if (isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
            Stetho.initializeWithDefaults(this);
            // 开启线程检测及严格模式
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }

        ARouter.init(this);
        LogUtils.setEnabled(isDebug);
        // In a sync process SharedPrefsHelper stays uninitialised, so its getInstance throws
        // there, including for modules run by initModules below.
        if (!isSyncProcess()) {
            SharedPrefsHelper.init(this);
            AnalyticsHelper.INSTANCE.initAnalytics(this);
            InitializeService.Companion.start(this);
        }
        initModules();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate and so before initConfig, so releaseContext reaches only modules
        // registered by this point.
        attachModules();
    }

    /**
     * 获取 {@link #appContext}。
     *
     * @return 一个 Android 应用程序的 {@link Context} 对象。
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 初始化相关配置数据。
     */
    protected abstract void initConfig();

    /**
     * 注册业务模块。<p>
     * <p>只记录模块的类，回调时通过无参构造函数创建实例。</p>
     *
     * @param moduleContext 定义模块上下文的类对象
     */
    protected void registerModule(ContextGuard moduleContext) {
        // Only the class is kept; the instance passed in is dropped and never called.
        moduleClasses.add(moduleContext.getClass());
    }

    /**
     * 在 {@link #onCreate()} 中回调各业务模块。
     */
    private void initModules() {
        for (Class<? extends ContextGuard> moduleClass : moduleClasses) {
            try {
                // InstantiationException and IllegalAccessException are printed, and the loop
                // moves on to the next module.
                moduleClass.newInstance().initContext(this);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在 {@link #attachBaseContext(Context)} 中回调各业务模块。
     */
    private void attachModules() {

        for (Class<? extends ContextGuard> moduleClass : moduleClasses) {
            try {
                moduleClass.newInstance().releaseContext(this);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否是同步进程
     *
     * @return 当前进程是同步进程的话，返回true否则返回false.
     */
    public static boolean isSyncProcess() {
        // True when the name from KeyboardUtils.getProcessName ends in "sync", as a name like
        // "app:sync" does.
        return KeyboardUtils.getProcessName(appContext).endsWith("sync");
    }

    public static boolean isDebuggable(Context context) {
        // A null ApplicationInfo counts as not debuggable; otherwise the FLAG_DEBUGGABLE bit
        // decides.
        return context.getApplicationInfo() != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
