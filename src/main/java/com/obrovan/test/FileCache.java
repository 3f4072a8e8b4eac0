/*
 * Contract for a file cache keyed by Glide Key signatures, with a Builder that may return null and
 * a filter for selective removal.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import com.bumptech.glide.load.Key;

public interface FileCache {

    public interface Builder {
        @Nullable
        FileCache build();
    }

    public interface FileFilter {
        boolean accept(@NonNull File file);
    }

    void clear();

    @Nullable
    File getFile(Key signatureKey);

    void removeIf(Key signatureKey, FileFilter fileFilter);
}
