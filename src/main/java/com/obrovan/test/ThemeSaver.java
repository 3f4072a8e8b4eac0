package com.obrovan.test;

import android.app.Activity;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Applies the saved theme colour (AppUtils.getCurrentTheme) to a screen's status bar. The colour
 * is read once and kept; commit() drops it after a new theme was saved, so the next screen reads
 * the new one.
 */
public final class ThemeSaver {
    private static AppUtils.ThemeColor current;

    private ThemeSaver() {
    }

    public static void apply(Activity activity) {
        if (current == null) {
            current = AppUtils.getCurrentTheme(activity);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, current.getTextColorRes()));
        }
    }

    public static void commit() {
        current = null;
    }
}
