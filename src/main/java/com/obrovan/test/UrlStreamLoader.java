package com.obrovan.test;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

/**
 * Loads an InputStream for any ImageUrl over HTTP, optionally reusing equal URL instances from a
 * shared cache.
 */
public class UrlStreamLoader implements ModelDataLoader<ImageUrl, InputStream> {

    /**
     * Timeout passed to the fetcher, read from the request options and 2500 unless overridden.
     */
    public static final LoaderOption<Integer> TIMEOUT = LoaderOption.withDefault("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", Integer.valueOf(2500));

    @Nullable
    private final ModelCache<ImageUrl, ImageUrl> modelCache;

    public UrlStreamLoader(@Nullable ModelCache<ImageUrl, ImageUrl> cache) {
        modelCache = cache;
    }

    @Override
    public LoadRequest<InputStream> buildLoadData(@NonNull ImageUrl model, int i, int i2, @NonNull EncodeOptions options) {
        ImageUrl glideUrl = model;
        ModelCache<ImageUrl, ImageUrl> cache = modelCache;
        // The first URL is stored and later equal URLs reuse the stored instance. Both sizes are 0
        // because the key does not depend on image size.
        if (cache != null) {
            ImageUrl url = cache.get(glideUrl, 0, 0);
            if (url == null) {
                this.modelCache.put(glideUrl, 0, 0, glideUrl);
            } else {
                glideUrl = url;
            }
        }
        return new LoadRequest<>(glideUrl, new HttpStreamFetcher(glideUrl, options.get(TIMEOUT).intValue()));
    }

    @Override
    public boolean handles(@NonNull ImageUrl glideUrl) {
        // Accepts every ImageUrl.
        return true;
    }

    public static class Factory implements LoaderFactory<ImageUrl, InputStream> {

        /**
         * One cache per factory, shared by every loader it builds, with capacity 500.
         */
        private final ModelCache<ImageUrl, ImageUrl> cache = new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelDataLoader<ImageUrl, InputStream> build(LoaderRegistry registry) {
            return new UrlStreamLoader(cache);
        }

        @Override
        public void teardown() {

        }
    }
}
