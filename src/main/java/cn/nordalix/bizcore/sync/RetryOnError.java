/*
 * Fits the handler signature of RxJava's retryWhen. For the first three errors it emits a value,
 * which triggers a resubscribe, and logs a warning. Any error after that is passed on as the final
 * error.
 */
package cn.nordalix.bizcore.sync;

import cn.nordalix.common.log.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

/**
 * 处理网络错误时的重试机制
 */

public class RetryOnError implements io.reactivex.functions.Function<Flowable<Throwable>, org.reactivestreams.Publisher<?>> {

    /**
     * The count lives on the instance and is never reset, so the limit covers every error this
     * instance sees.
     */
    private int retryCount = 0;

    private String requestTag;

    public RetryOnError(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public org.reactivestreams.Publisher<?> apply(Flowable<Throwable> flowable) throws Exception {
        return flowable.flatMap(new io.reactivex.functions.Function<Throwable, org.reactivestreams.Publisher<?>>() {
            @Override
            public org.reactivestreams.Publisher<?> apply(Throwable throwable) throws Exception {
                retryCount++;
                final int maxRetry = 3;
                // Errors one to three emit their count and retry. The fourth emits the throwable
                // as an error and ends the retries.
                if (retryCount <= maxRetry) {
                    LogUtils.warn("http 接口["+requestTag+"]"+"第" + retryCount + "次重试");
                    return Flowable.just(retryCount);
                } else {
                    return Flowable.error(throwable);
                }
            }
        });
    }
}
