/*
 * Implements HttpApi by passing download and create straight through to one HttpEngine, which is
 * built once from the constructor's url.
 */
package cn.nordalix.network;

import cn.nordalix.network.entity.HttpDownloadResult;
import cn.nordalix.network.util.HttpException;

public class DefaultHttpApi implements HttpApi {
    /**
     * Set only in the constructor and shared by both calls.
     */
    private HttpEngine delegate;

    public DefaultHttpApi(String url) {
        this.delegate = new HttpEngine(url);
    }

    @Override
    public HttpDownloadResult download(String url, String savePathName) throws HttpException {
        return this.delegate.download(url, savePathName);
    }

    @Override
    public <T> T create(Class<T> cls) {
        return this.delegate.create(cls);
    }
}
