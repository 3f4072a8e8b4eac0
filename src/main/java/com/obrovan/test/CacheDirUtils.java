package com.obrovan.test;

import android.content.Context;

import java.io.File;

/** Where the app keeps its cache (the part the settings screen measures and clears). */
public final class CacheDirUtils {
    private CacheDirUtils() {
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
