/*
 * Glide model loader that turns a GlideUrl into an InputStream through HttpUrlFetcher, with a
 * timeout option that defaults to 2500 ms. Its Factory shares one ModelCache of up to 500 entries
 * among the loaders it builds, so equal URLs resolve to one shared GlideUrl instance. handles
 * accepts every GlideUrl.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.HttpUrlFetcher;

public class UrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * The option key is the one Glide's own HttpGlideUrlLoader uses, so a timeout set for that
     * loader also applies here.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", Integer.valueOf(2500));

    @Nullable
    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public UrlStreamLoader(@Nullable ModelCache<GlideUrl, GlideUrl> cache) {
        modelCache = cache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int i, int i2, @NonNull Options options) {
        GlideUrl glideUrl = model;
        ModelCache<GlideUrl, GlideUrl> cache = modelCache;
        if (cache != null) {
            // Width and height are passed as 0, so cache entries depend only on the URL and not on
            // the requested size.
            GlideUrl url = cache.get(glideUrl, 0, 0);
            if (url == null) {
                this.modelCache.put(glideUrl, 0, 0, glideUrl);
            } else {
                glideUrl = url;
            }
        }
        return new LoadData<>(glideUrl, new HttpUrlFetcher(glideUrl, options.get(TIMEOUT).intValue()));
    }

    @Override
    public boolean handles(@NonNull GlideUrl glideUrl) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * Created once per factory, so every loader from the same factory shares the cache.
         */
        private final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory registry) {
            return new UrlStreamLoader(cache);
        }

        @Override
        public void teardown() {

        }
    }
}
