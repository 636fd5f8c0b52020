package cn.nordalix.bizcore.sync;

import cn.nordalix.bizcrash.exception.BizException;
import cn.nordalix.bizcrash.exception.BizExceptions;

/**
 * 处理同步出错的统一入口
 */
public class SyncErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    /**
     * 自定义的请求id
     */
    private String requestTag;
    private BaseSyncTask syncTask;

    public SyncErrorConsumer(BaseSyncTask syncTask, String requestTag) {
        this.syncTask = syncTask;
        this.requestTag = requestTag;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Any error of any request is tagged and passed to finishError, which stops the whole sync;
        // there is no per-request recovery here.
        BizException exception = BizExceptions.wrapException(throwable, requestTag);
        syncTask.finishError(exception);
    }
}
