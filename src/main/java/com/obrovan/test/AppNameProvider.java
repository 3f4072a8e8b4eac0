package com.obrovan.test;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The app's name as the system shows it (its label). */
public final class AppNameProvider {
    private AppNameProvider() {
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label.toString();
    }
}
