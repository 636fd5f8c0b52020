package cn.nordalix.network;

import cn.nordalix.network.entity.HttpDownloadResult;
import cn.nordalix.network.util.HttpException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on OkHttp against one base url: JSON through Gson, and RxJava 2 types that run the
 * call on the thread that subscribes (the paging loops rely on that).
 */
public class HttpEngine {
    private final OkHttpClient client;
    private final Retrofit retrofit;

    public HttpEngine(String url) {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> cls) {
        return retrofit.create(cls);
    }

    /**
     * Saves what url answers at savePathName, or, when that names a folder, in it under the url's
     * last path segment. The file is written beside the target first, so a failed download leaves
     * no partial file behind.
     */
    public HttpDownloadResult download(String url, String savePathName) throws HttpException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new HttpException("Not a url: " + url);
        }
        File target = new File(savePathName);
        if (target.isDirectory()) {
            String name = httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
            target = new File(target, name.isEmpty() ? "download" : name);
        }
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new HttpException("Cannot create " + parent);
        }
        File part = new File(target.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new HttpException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new HttpException("Cannot write " + target);
            }
            return new HttpDownloadResult(target.getAbsolutePath());
        } catch (IOException e) {
            throw new HttpException("Download failed: " + url, e);
        } finally {
            part.delete();
        }
    }
}
