/*
 * Glide module that swaps Glide's default URL loader for OkHttpUrlLoader backed by a client built
 * here, so image downloads use its retry, timeout and SSL socket settings; applyOptions leaves the
 * builder untouched.
 */
package cn.nordalix.bizbase.util.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.nordalix.network.NetworkSslUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpGlideModule implements GlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(NetworkSslUtil.getSslSocketFactory())
                .build();
        // replace, unlike append, drops the loaders already registered for GlideUrl to InputStream
        // so this one is used.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpLoaderFactory(okHttpClient));
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

}
