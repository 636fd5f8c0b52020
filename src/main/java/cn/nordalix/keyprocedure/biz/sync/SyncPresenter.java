/*
 * Connects a sync screen to the singleton FullSyncTask. startSync starts a sync or stops a running
 * one, and subscribeProgress first shows the task's current progress, then relays each event
 * bundle to the view. Disposing the returned Disposable stops those updates. The end event re-runs
 * updateSyncHint, so the hint reflects data still pending after the sync.
 */
package cn.nordalix.keyprocedure.biz.sync;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.nordalix.common.util.NetworkUtils;
import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.KeyProSyncManager;
import cn.nordalix.keyprocedure.biz.sync.full.FullSyncTask;
import cn.nordalix.widget.hint.NetworkHint;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SyncPresenter implements SyncContract.Presenter {

    private final SyncContract.View2 view;

    public SyncPresenter(@NonNull SyncContract.View2 view) {
        this.view = view;
    }

    @Override
    public void updateSyncHint(@NonNull Long projectId) {
        // A null projectId leaves the hint as it is.
        if (projectId == null) {
            return;
        }
        // Pending logs after a sync (unsynced data) show the sync hint; otherwise the hint is
        // removed.
        if (KeyProSyncManager.getInstance().hasPendingLogs(projectId)) {
            view.showSyncHint();
        } else {
            view.hideSyncHint();
        }
    }

    @Override
    public void startSync(@NonNull Context context, @NonNull Long projectId) {
        // The network check runs before the project check, so a missing network is reported even
        // for a null projectId.
        if (!NetworkUtils.isNetworkConnected(context)) {
            NetworkHint.showNoNetwork(context);
            return;
        }
        if (projectId == null) {
            return;
        }
        FullSyncTask task = FullSyncTask.getInstance();
        // Calling while a sync runs stops it, so the same entry point toggles the sync.
        if (task.isRunning()) {
            task.stop();
            view.showMessage(context.getString(R.string.sync));
        } else {
            task.startSync(projectId, false);
        }
    }

    @Override
    public Disposable subscribeProgress() {
        final FullSyncTask task = FullSyncTask.getInstance();
        int progress = task.getProgress();
        // A positive progress means a sync is under way, so the view goes straight to progress;
        // zero or less shows the sync message instead.
        if (progress > 0) {
            view.hideSyncHint();
            view.showProgress(progress);
        } else {
            view.showMessage(BizApplication.getAppContext().getString(R.string.sync));
        }
        return task.getBundleSubject().subscribe(new Consumer<Bundle>() {
            @Override
            public void accept(Bundle bundle) {
                boolean isAutoSync = task.isAutoSync();
                long projectId = task.getProjectId();
                BizException error = (BizException) bundle.getSerializable("ERROR");
                // getInt with default -1 marks a bundle without a progress value; the boxed result
                // is never null.
                Integer singleProgress = bundle.getInt("SINGLE_PROGRESS", -1);

                boolean finished = bundle.getBoolean("END");
                boolean started = bundle.getBoolean("BEGIN");
                boolean networkSlow = bundle.getBoolean("NETWORK_SLOW");
                // Checks run in a fixed order, so a bundle carrying an error is shown as an error
                // even if it also flags END, and onSyncEnded is then not called.
                if (error != null) {
                    view.showError(isAutoSync, error);
                } else if (singleProgress != null && !singleProgress.equals(-1)) {
                    view.showProgress(singleProgress);
                    view.hideSyncHint();
                } else if (networkSlow) {
                    // Slow network is reported only for syncs that are not automatic.
                    if (!isAutoSync) {
                        view.showSlowNetwork();
                    }
                } else if (started) {
                    // the begin event needs no handling
                } else if (finished) {
                    view.onSyncEnded(isAutoSync);
                    updateSyncHint(projectId);
                }
            }
        });
    }
}
