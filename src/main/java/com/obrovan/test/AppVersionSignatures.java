/*
 * Builds a Glide cache signature for the running app from its package version code and remembers
 * it per package name. getSignature checks the static concurrent map first and, on a miss, calls
 * createSignature, which reads PackageInfo through getPackageInfo and turns it into an ObjectKey
 * through versionOf. For example, versionCode 42 gives ObjectKey("42").
 */
package com.obrovan.test;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

public final class AppVersionSignatures {
    /**
     * Keyed by package name and kept for the life of the process, so each package's key is built
     * at most once per winning thread and then reused.
     */
    private static final ConcurrentMap<String, Key> signatureCache =
            new ConcurrentHashMap<>();

    @Nullable
    private static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            // Flags 0 asks for no optional PackageInfo fields, since only versionCode is read
            // later.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }

        // A null here makes versionOf fall back to a random UUID.
        return null;
    }

    /**
     * Returns an {@link com.obrovan.test.SignatureKey} containing the package's
     * version code, if available, or a random UUID (that will bust the cache every time) if not.
     */
    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();

        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // putIfAbsent settles a race between threads. If another thread stored a key between
            // the get and here, that key is returned and this one is dropped, so all callers share
            // one key.
            Key toStore = signatureCache.putIfAbsent(packageName, result);
            if (toStore != null) {
                result = toStore;
            }
        }

        return result;
    }

    @NonNull
    private static String versionOf(@Nullable PackageInfo packageInfo) {
        // The UUID fallback is also cached by getSignature, so later calls in the same process get
        // that same key.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode)
                : UUID.randomUUID().toString();
    }

    @NonNull
    private static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String version = versionOf(packageInfo);
        return new ObjectKey(version);
    }
}
