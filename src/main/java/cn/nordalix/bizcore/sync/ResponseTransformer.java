/*
 * Turns a wrapped HTTP response into its business payload in a Single chain. A nonzero result code
 * becomes an error built from the code, the message and the request port. Otherwise the payload,
 * or an EmptyResponse when none came back, is linked to its response and emitted.
 */
package cn.nordalix.bizcore.sync;

import cn.nordalix.bizbase.entity.RequestPortBO;
import cn.nordalix.bizcrash.exception.BizExceptions;
import cn.nordalix.network.response.BaseBizResponse;
import cn.nordalix.network.response.EmptyResponse;
import cn.nordalix.network.response.HttpResponse;

import io.reactivex.SingleTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * 解析http的response
 */

public class ResponseTransformer<T extends BaseBizResponse> implements SingleTransformer<HttpResponse<T>, T> {

    private RequestPortBO requestPort;

    public ResponseTransformer(RequestPortBO requestPort) {
        this.requestPort = requestPort;
    }

    @Override
    public SingleSource<T> apply(Single<HttpResponse<T>> upstream) {
        return upstream.flatMap(new io.reactivex.functions.Function<HttpResponse<T>, SingleSource<? extends T>>() {
            @Override
            public SingleSource<? extends T> apply(HttpResponse<T> response) throws Exception {
                // Only result 0 counts as success. Any other value, e.g. 1 or -1, ends the Single
                // with an error.
                if (response.getResult() != 0) {
                    return Single.error(BizExceptions
                            .fromRequestFailure(response.getResult(), response.getMessage(), requestPort));
                }

                //data为null时创建一个
                BaseBizResponse data;
                // The raw cast lets an EmptyResponse be stored even though it need not be a T.
                // After it, getData returns this placeholder.
                if (response.getData() == null) {
                    data = new EmptyResponse();
                    ((HttpResponse) response).setData(data);
                } else {
                    data = response.getData();
                }
                // Linking the payload back gives later code access to the full response.
                data.setHttpResponse(response);
                return Single.just(response.getData());
            }
        });
    }
}
