/*
 * Drives periodic automatic full sync. bind stores the context, registers updateTask with the base
 * scheduler and subscribes to FullSyncTask's bundle stream, so that sync errors become a toast.
 * The task runs once right away and then every fifteen minutes after a run; each run re-checks
 * canAutoSync before starting a full sync of the current project. schedule and refresh reach the
 * base scheduler only through those checks, and unregister stops the executor and drops the
 * subscription.
 */
package cn.nordalix.keyprocedure.biz.sync.full;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.nordalix.bizbase.AppConstants;
import cn.nordalix.bizcore.preference.SyncPreferences;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.NetworkUtils;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;

import io.reactivex.functions.Consumer;

import java.util.TimerTask;

/**
 * 自动更新管理者
 */
@Deprecated
public class AutoUpdateManager extends AutoUpdateScheduler {

    private static AutoUpdateManager instance;
    private Context context;
    private SyncBinding binding;

    /**
     * Runs on the scheduler's thread, so the checks are repeated on every run, because the network
     * or the settings may have changed since scheduling.
     */
    private TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            if (!canAutoSync()) {
                return;
            }
            LogUtils.debug("AutoUpdate_ begin auto update");
            Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
            FullSyncTask.getInstance().startSync(projectId, true);
        }
    };

    private AutoUpdateManager() {
    }

    public static AutoUpdateManager getInstance() {
        if (instance == null) {
            instance = new AutoUpdateManager();
        }
        return instance;
    }

    /**
     * 绑定同步
     */
    public void bind(Context context) {
        // The context must be set before register, because register calls the overridden schedule,
        // whose network checks read it.
        this.context = context;
        super.register(updateTask);
        LogUtils.debug("AutoUpdate_ bind sync");
        binding = new SyncBinding() {
            @Override
            public void subscribe() {
                disposable = FullSyncTask.getInstance()
                        .getBundleSubject()
                        .subscribe(new ErrorConsumer());
            }
        };
        binding.subscribe();
    }


    /**
     * 注销
     */
    @Override
    public void unregister() {
        super.unregister();
        LogUtils.debug("AutoUpdate_ unbind sync");
        // The null check and reset let unregister run before bind, or twice, without touching a
        // stale binding.
        if (binding != null) {
            binding.dispose();
            binding = null;
        }
    }


    @Override
    public void schedule() {
        // Both register and refresh reach this override, so nothing is scheduled unless
        // canAutoSync passes at that moment.
        if (canAutoSync()) {
            super.schedule();
        }
    }

    @Override
    protected boolean shouldSchedule() {
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        if (projectId == null) {
            return false;
        }
        // refresh only reschedules when hasPendingLogs(projectId, 5) holds for the current
        // project.
        if (!KeyProSyncManager.getInstance().hasPendingLogs(projectId, 5)) {
            LogUtils.debug("AutoUpdate_ no more than 5 data to upload");
            return false;
        }
        return true;
    }

    /**
     * 是否允许自动同步
     * 无网 -> 不同步
     * 有网 -> wifi -> 同步
     * -> 手机网络 -> 如果开启了 -> 同步
     */
    private boolean isNetworkAllowed() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            LogUtils.debug("AutoUpdate_ no network");
            return false;
        }
        if (NetworkUtils.isWifiConnected(context)) {
            return true;
        }
        if (SyncPreferences.getInstance().isAutoSyncByMobileNetwork()) {
            return true;
        }
        LogUtils.debug("AutoUpdate_ cannot sync by mobile network");
        return false;
    }

    /**
     * 判断是否可以自动同步
     */
    private boolean canAutoSync() {
        Long projectId = CurrentTaskManager.getInstance().getCurrentProjectId();
        // A null id and the INVALID_LONG value are both treated as having no current project.
        if (projectId == null || StringUtils.isEqual(projectId, AppConstants.INVALID_LONG)) {
            LogUtils.debug("AutoUpdate_ no project id");
            return false;
        }
        if (FullSyncTask.getInstance().isRunning()) {
            LogUtils.debug("AutoUpdate_ sync is running");
            return false;
        }
        // The Wi-Fi auto-sync setting acts as a master switch: with it off, sync is refused even
        // on a mobile network that allows it.
        if (!SyncPreferences.getInstance().isAutoSyncByWifi()) {
            LogUtils.debug("AutoUpdate_ not open setting");
            return false;
        }
        return isNetworkAllowed();
    }

    @Override
    protected long getInterval() {
        // The value is in seconds, because the base scheduler uses TimeUnit.SECONDS: 15 * 60 =
        // 900, a 15-minute delay between the end of one run and the start of the next.
        return 15 * 60;
    }

    private class ErrorConsumer implements Consumer<Bundle> {

        @Override
        public void accept(Bundle bundle) {
            BizException bizException = (BizException) bundle.getSerializable("ERROR");
            if (bizException != null) {
                // The subject may emit off the main thread, so the toast is posted to the main
                // looper; bundles without an ERROR entry are ignored.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(context, R.string.hint_use_hand_sync);
                    }
                });
                LogUtils.warn("AutoUpdate_ error:" + bizException.getMessage());
            }
        }
    }
}
