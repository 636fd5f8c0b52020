/*
 * Routes Glide's URL image loads through an OkHttp Call.Factory: the factory hands each loader it
 * builds the same call factory, and the loader wraps every GlideUrl request in an
 * OkHttpStreamFetcher that delivers the response as an InputStream. When no client is given, one
 * lazily created OkHttpClient is shared by every factory made with the no-argument constructor.
 */
package cn.nordalix.bizbase.util.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory callFactory;

    public OkHttpUrlLoader(@NonNull Call.Factory callFactory) {
        super();
        this.callFactory = callFactory;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the source key; width, height and options play no part in how
        // this loader fetches.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl g) {
        // Accepts every GlideUrl, so once registered this loader takes all URL loads for that
        // model type.
        return true;
    }

    public static class OkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile Call.Factory defaultClient;
        private final Call.Factory callFactory;

        private static Call.Factory getDefaultCallFactory() {
            // Double-checked locking: the volatile field lets the unlocked check see a fully built
            // client, and the second check inside the lock stops two threads from each creating
            // one.
            if (defaultClient == null) {
                synchronized (OkHttpLoaderFactory.class) {
                    if (defaultClient == null) {
                        defaultClient = new OkHttpClient();
                    }
                }
            }
            return defaultClient;
        }

        public OkHttpLoaderFactory() {
            this(getDefaultCallFactory());
        }

        public OkHttpLoaderFactory(@NonNull Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
