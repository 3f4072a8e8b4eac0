package com.obrovan.test;

import android.content.Context;

/**
 * The token the app adds to a web view's user agent: " <package>/<version name>".
 */
public final class UserAgentUtils {
    private UserAgentUtils() {
    }

    public static String getUserAgentSuffix(Context context) {
        return " " + context.getPackageName() + "/" + AppUtils.getVersionName(context);
    }
}
