/*
 * Loads a value from an Android asset path for Glide: loadData asks the subclass's openAsset to
 * open the asset, keeps the result in cachedData and hands it to the callback, and cleanup later
 * passes that same value to the subclass's closeData. Subclasses supply only the opening and
 * closing for their type T, so the order the code needs is loadData first and cleanup after it.
 */
package com.obrovan.test;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {

    private static final String TAG = "AssetPathFetcher";

    private final String assetPath;
    private final AssetManager assetManager;
    /**
     * Set by loadData and read by cleanup; it stays null if opening failed, in which case cleanup
     * does nothing.
     */
    private T cachedData;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {
        try {
            cachedData = openAsset(assetManager, assetPath);
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to load data from asset manager", e);
            }
            // On failure the callback receives the exception and returns early, so onDataReady is
            // never called for this load.
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(cachedData);
    }

    @Override
    public void cleanup() {
        if (cachedData == null) {
            return;
        }
        try {
            // An IOException from closing is discarded, so cleanup never throws.
            closeData(cachedData);
        } catch (IOException e) {
            // Ignored.
        }
    }

    protected abstract void closeData(T data) throws IOException;

    protected abstract T openAsset(AssetManager assetManager, String assetPath) throws IOException;

    @Override
    public void cancel() {
        // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
