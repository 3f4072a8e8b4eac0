// Stand-in for the vivo push SDK: the base of its preference-backed managers (VivoPushManager),
// keeping the context and a named SharedPreferences file for the values the SDK records.
package com.obrovan.test;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PushManagerBase {
    protected Context context;
    private SharedPreferences prefs;

    protected void initPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }
}
