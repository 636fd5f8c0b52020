/*
 * Declares two calls: create an instance for a given class, and download a url to a save path.
 */
package cn.nordalix.network;

import cn.nordalix.network.entity.HttpDownloadResult;
import cn.nordalix.network.util.HttpException;

public interface HttpApi {
    <T> T create(Class<T> cls);

    HttpDownloadResult download(String str, String str2) throws HttpException;
}
