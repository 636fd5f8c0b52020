/*
 * Holds one Rx subscription: subclasses assign disposable in subscribe and dispose ends it.
 * Calling dispose before subscribe, or twice, does nothing.
 */
package cn.nordalix.keyprocedure.biz.sync.full;

import io.reactivex.disposables.Disposable;

public abstract class SyncBinding {

    protected Disposable disposable;

    /**
     * 开始订阅
     */
    public abstract void subscribe();

    /**
     * 取消订阅
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
