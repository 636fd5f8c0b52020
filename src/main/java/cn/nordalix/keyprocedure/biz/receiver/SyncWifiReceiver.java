package cn.nordalix.keyprocedure.biz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.bizcrash.exception.BizExceptions;
import cn.nordalix.common.util.NetworkUtils;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTask;

/**
 * Reacts to connectivity broadcasts by scheduling auto sync on Wi‑Fi and cutting short a running
 * automatic sync when Wi‑Fi is lost.
 */
public class SyncWifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isWifiConnected(context)) {
            // 自动同步
            AutoUpdateManager.getInstance().schedule();
        } else {
            // Only an automatic sync is ended on Wi‑Fi loss. Other running syncs are left alone.
            if (FullSyncTask.getInstance().isRunning()
                    && FullSyncTask.getInstance().isAutoSync()) {
                // The wrapped exception has an empty message, so the code E208 is all that
                // identifies this failure.
                BizException bizException = BizExceptions.newException("E208", new Exception(""));
                FullSyncTask.getInstance().finishError(bizException);
            }
        }

    }
}
