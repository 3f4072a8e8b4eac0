/*
 * Lazily created process-wide singleton that keeps the first Context it receives and sets up
 * preferences named "com.vivo.push_preferences".
 */
package com.obrovan.test;

import android.content.Context;

public final class VivoPushManager extends PushManagerBase {
    private static VivoPushManager instance;

    public static synchronized VivoPushManager getInstance() {
        if (instance == null) {
            instance = new VivoPushManager();
        }
        return instance;
    }

    public final synchronized void initialize(Context context) {
        // Only the first call takes effect; later calls are ignored, even with a different
        // Context.
        if (this.context == null) {
            this.context = context;
            initPrefs(context, "com.vivo.push_preferences");
        }
    }
}
