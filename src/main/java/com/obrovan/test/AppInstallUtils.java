package com.obrovan.test;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.alpha.tg0519.R;

import java.io.File;

/**
 * Build-level switches (version X look, banner, lottery), where downloaded update packages go and
 * how they are handed to the installer, and the install info (invite link text) kept for
 * registration.
 */
public final class AppInstallUtils {
    private static final String PREFS = "app_install";
    private static final String KEY_INSTALL_INFO = "install_info";
    private static final String KEY_INSTALL_INFO_PENDING = "install_info_pending";

    private AppInstallUtils() {
    }

    /**
     * True when the version X main screen (MainActivityX) is used instead of MainActivityV2: the
     * version chosen in the settings ("isVx") where the version switch is enabled, else the build's.
     */
    public static boolean isNewVersion(Context context) {
        if (context.getResources().getBoolean(BoolRes.version_switch_enabled)) {
            return PreferenceUtils.getPreferences(context)
                    .getBoolean("isVx", context.getResources().getBoolean(BoolRes.is_vx_default));
        }
        return context.getResources().getBoolean(R.bool.app_version_x);
    }

    /** The version X build has its own fixed theme instead of the user's chosen theme colour. */
    public static boolean useVersionXTheme(Context context) {
        return isNewVersion(context);
    }

    public static boolean isBannerEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.app_banner_enabled);
    }

    public static boolean isLotteryEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.app_lottery_enabled);
    }

    public static int getScreenWidth(Context context) {
        return AppUtils.getScreenWidth(context);
    }

    public static int getVersionCode(Context context) {
        return AppUtils.getVersionCode(context);
    }

    /** Folder for downloaded update packages (app-private external downloads, else internal files). */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Full path of the update package inside getDownloadPath (the name AppUpdateService saves it under). */
    public static String getApkPath(Context context) {
        return new File(getDownloadPath(context), context.getString(StringIds.appName) + ".apk").getAbsolutePath();
    }

    /**
     * Hands the package at apkPath to the system installer. From Android N on the file goes out
     * through the app's FileProvider (authority: package name + ".fileprovider"). A missing file
     * does nothing.
     */
    public static void install(Context context, String apkPath) {
        File file = new File(apkPath);
        if (!file.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The install info text saved by saveInstallInfo; "" when none. */
    public static String getInstallInfo(Context context) {
        return prefs(context).getString(KEY_INSTALL_INFO, "");
    }

    /** Stores the install info text, and whether it is still waiting to be read. */
    public static void saveInstallInfo(Context context, String info, boolean pending) {
        prefs(context).edit()
                .putString(KEY_INSTALL_INFO, info)
                .putBoolean(KEY_INSTALL_INFO_PENDING, pending)
                .apply();
    }
}
