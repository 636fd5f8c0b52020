/*
 * Declares the presenter and view pair for project sync: the presenter starts or stops a full
 * sync, reports pending unsynced data as a hint and streams progress, errors and end events to the
 * view, which is told whether each sync was automatic.
 */
package cn.nordalix.keyprocedure.biz.sync;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.nordalix.bizcrash.exception.BizException;

import io.reactivex.disposables.Disposable;

public interface SyncContract {

    interface Presenter {

        void updateSyncHint(@NonNull Long projectId);

        void startSync(Context context, Long projectId);

        Disposable subscribeProgress();
    }

    interface View2 {

        void showProgress(int progress);

        void hideSyncHint();

        void showSyncHint();

        void showSlowNetwork();

        void onSyncEnded(boolean isAutoSync);

        void showMessage(String info);

        void showError(boolean isAutoSync, BizException exception);
    }
}
