/*
 * Answers yes/no questions about the build, the screen, the language and the account, and supplies
 * a device id. Build switches read boolean resources, and many methods only call isOverseas,
 * isSimple, isTablet, isFoldable, isSmallScreen or showPeriodPrefix, so one resource or check
 * decides each group. Screen checks read the current Configuration on every call, so their answers
 * follow rotation and resizing. getDeviceId is the only method that writes state, through the
 * DEVICE_ID preference.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.graphics.ColorUtils;

import com.alpha.tg0519.R;

import java.util.UUID;

/**
 * What kind of build, screen and account the app runs with. Build switches come from
 * res/values/flags_cfg.xml; screen facts from the configuration; account facts from AppConfig.
 */
public final class DeviceUtils2 {

    /**
     * Holds the fallback id that getDeviceId makes when the system gives none; once it is set,
     * later calls read it back instead of making a new one.
     */
    private static final Preference DEVICE_ID = new Preference("device_id");

    private DeviceUtils2() {
    }

    // ---- build switches ----

    public static boolean isOverseas(Context context) {
        return context.getResources().getBoolean(R.bool.cfg_overseas_build);
    }

    /**
     * This and the next four methods all return isOverseas, so cfg_overseas_build alone decides
     * them.
     */
    public static boolean isGlobal(Context context) {
        return isOverseas(context);
    }

    public static boolean isOverseasMode(Context context) {
        return isOverseas(context);
    }

    public static boolean isInternational(Context context) {
        return isOverseas(context);
    }

    public static boolean isAltLocale(Context context) {
        return isOverseas(context);
    }

    /** Overseas account numbers are longer and names are filtered. */
    public static boolean isExtendedInputMode(Context context) {
        return isOverseas(context);
    }

    public static boolean isSimple(Context context) {
        return context.getResources().getBoolean(R.bool.cfg_simple_build);
    }

    public static boolean isSimpleMode(Context context) {
        return isSimple(context);
    }

    public static boolean isDecimalMode(Context context) {
        return context.getResources().getBoolean(R.bool.cfg_decimal_mode);
    }

    public static boolean isFeatureEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.cfg_feature_enabled);
    }

    public static boolean isPlatformEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.cfg_platform_enabled);
    }

    /** The version X entry (MainActivityX) is the app's main screen. */
    public static boolean isAltEntry(Context context) {
        // Unlike the switches above, this reads no resource; the answer is whatever
        // AppInstallUtils.isNewVersion gives.
        return AppInstallUtils.isNewVersion(context);
    }

    // ---- screen ----

    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp is the same in portrait and landscape, so a phone stays false when
        // rotated; 600 dp and up is true.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPad(Context context) {
        return isTablet(context);
    }

    /** A near-square screen, as an opened foldable has. */
    public static boolean isFoldable(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int w = configuration.screenWidthDp;
        int h = configuration.screenHeightDp;
        // A size of 0 means undefined; returning false here keeps the ratio below from dividing by
        // zero.
        if (w <= 0 || h <= 0) {
            return false;
        }
        // Larger side over smaller side, so orientation doesn't matter: 840 x 900 dp gives about
        // 1.07 and counts, while 411 x 891 dp gives about 2.17 and doesn't.
        float ratio = (float) Math.max(w, h) / Math.min(w, h);
        return ratio < 1.3f;
    }

    public static boolean isFolded(Context context) {
        return isFoldable(context);
    }

    public static boolean isFoldScreen(Context context) {
        return isFoldable(context);
    }

    public static boolean isSmallScreen(Context context) {
        // screenWidthDp is the width in the current orientation, so a 320 dp wide portrait phone
        // is true but may be false once rotated.
        return context.getResources().getConfiguration().screenWidthDp < 360;
    }

    public static boolean isCompactScreen(Context context) {
        return isSmallScreen(context);
    }

    public static boolean isDarkTheme(Context context) {
        // Only the night bits of uiMode are compared; UI_MODE_NIGHT_UNDEFINED counts as not dark.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** One of the extra colour skins (theme codes 100-249) is chosen. */
    public static boolean isCustomSkin(Context context) {
        int id = AppUtils.getSavedThemeId(context);
        // 100 is in and 250 is out: 249 is a custom skin, while 250 and 99 are not.
        return id >= 100 && id < 250;
    }

    /** The skin colour is light, so dark text goes on it. */
    public static boolean isLightSkin(Context context) {
        // The theme's text colour is what gets measured; luminance runs from 0 to 1, so white
        // (1.0) is light and black (0.0) is not.
        int color = context.getResources().getColor(AppUtils.getCurrentTheme(context).getTextColorRes(), context.getTheme());
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static boolean isEmulator(Context context) {
        // String.valueOf turns a null field into "null", which none of the checks below match,
        // instead of throwing.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || product.startsWith("sdk") || product.contains("emulator");
    }

    // ---- language ----

    /** Chinese texts put "第" before a period number. */
    public static boolean showPeriodPrefix(Context context) {
        // Any language code starting with lowercase zh passes, such as zh, zh-CN or zh_TW.
        return CountryCodeUtils.getLanguage(context).startsWith("zh");
    }

    public static boolean usesPeriodPrefix(Context context) {
        return showPeriodPrefix(context);
    }

    public static boolean useCountPrefix(Context context) {
        return showPeriodPrefix(context);
    }

    // ---- account ----

    /** A trial account plays with test money. */
    public static boolean isTestMode(Context context) {
        return AppConfig.FREE_TRIAL.get(context);
    }

    public static boolean isRestricted(Context context) {
        return AppConfig.FREE_TRIAL.get(context);
    }

    /** Android id, or a random id kept in the settings when there is none. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID wins whenever it is non-empty; the stored random id is used only when it is
        // null or empty.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = DEVICE_ID.get(context);
        if (TextUtils.isEmpty(id)) {
            // A 36-character UUID minus its four dashes leaves 32 hex characters; it is saved at
            // once so later calls return the same id.
            id = UUID.randomUUID().toString().replace("-", "");
            DEVICE_ID.set(id, context);
        }
        return id;
    }
}
