package com.obrovan.test;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one SharedPreferences file behind AppConfig, Prefs and the app's other settings.
 */
public final class PreferenceUtils {

    public static final String FILE_NAME = "app_config";

    private PreferenceUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
