package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers. Screens draw under a transparent status bar; the boolean of the setters
 * asks for dark icons (for light backgrounds). Title bars are pushed below the bar by a spacer
 * view as tall as the status bar.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** Makes the status bar transparent with the content under it; darkIcons picks the icon colour. */
    public static void setTransparent(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setTransparent(Activity activity) {
        setTransparent(activity, false);
    }

    public static void setStatusBarLightMode(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setStatusBarTextDark(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setLightMode(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setTranslucent(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    public static void setup(Activity activity, boolean darkIcons) {
        setTransparent(activity, darkIcons);
    }

    /** Transparent bar with dark icons; statusBar becomes a spacer as tall as the bar. */
    public static void setupTitleBar(Activity activity, View titleBar, View statusBar) {
        setTransparent(activity, true);
        fitHeight(activity, statusBar);
    }

    /** As setupTitleBar, and the spacer gets the given background. */
    public static void applyStatusBar(Activity activity, View statusBar, View titleBar, int backgroundRes) {
        setupTitleBar(activity, titleBar, statusBar);
        if (statusBar != null && backgroundRes != 0) {
            statusBar.setBackgroundResource(backgroundRes);
        }
    }

    private static void fitHeight(Context context, View spacer) {
        if (spacer == null) {
            return;
        }
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
        } else {
            params.height = getStatusBarHeight(context);
        }
        spacer.setLayoutParams(params);
    }
}
