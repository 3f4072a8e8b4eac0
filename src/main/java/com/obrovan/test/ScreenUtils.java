/*
 * Static helpers with no instances. The width comes from the context's display metrics, and status
 * bar work is passed on to StatusBarUtils. getWidth is the same as getScreenWidth, and
 * setStatusBarTranslucent and setImmersiveStatusBar make the same setTransparent call, so they
 * behave alike.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.Context;

/**
 * Screen size and status bar helpers.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    public static void setStatusBarTranslucent(Activity activity, boolean darkIcons) {
        StatusBarUtils.setTransparent(activity, darkIcons);
    }

    public static void setImmersiveStatusBar(Activity activity, boolean darkIcons) {
        StatusBarUtils.setTransparent(activity, darkIcons);
    }
}
