/*
 * Static helpers for common Android UI tasks: theme colour lookup and persistence, clipboard, soft
 * keyboard, opening URLs and apps, capturing and saving bitmaps, version info and a CJK character
 * test. The chosen theme is kept as an int code in shared preferences. getSavedThemeId reads that
 * code with a resource default, getCurrentTheme maps it to a ThemeColor through fromCode, and
 * saveThemeId compares against that mapped theme before writing. openUrl uses a boolean resource
 * to choose between the in-app web view and openInBrowser. The capture methods return bitmaps from
 * a view's drawing cache, which saveBitmapToGallery can then write out as JPEG files.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alpha.common.ui.activity.CommonWebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.Character.UnicodeBlock;

public class AppUtils {

    /**
     * Characters that isChineseChar rejects before its block test. Several of them sit in blocks
     * that the test would otherwise accept, so this list overrides it. The list is searched
     * linearly, so duplicates in it do no harm.
     */
    private static final char punctuationChars[] = {
            '」', '，', '。', '？', '…', '：', '～', '【', '＃', '、', '％', '＊', '\uff06', '＄', '（', '‘',
            '’', '“', '”', '『', '〔', '｛', '【', '￥', '￡', '‖', '〖', '《', '「', '》', '〗', '】',
            '｝', '〕', '』', '”', '）', '！', '；', '—'
    };

    /**
     * Sets the theme's selectableItemBackground drawable as the view's foreground, so the press
     * feedback draws over the content. View.setForeground needs API 23 (M), so on older releases
     * this method does nothing, and the view is not made clickable either. The view is made
     * clickable so that touches give the drawable its pressed state.
     */
    public static void applyRipple(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setClickable(true);
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            int[] attr = {android.R.attr.selectableItemBackground};
            // The resource id resolved above is read as a style to fetch the drawable. The
            // TypedArray must be recycled once the drawable has been taken.
            TypedArray ta = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attr);
            view.setForeground(ta.getDrawable(0));
            ta.recycle();
        }
    }

    /**
     * Writes the code only when it differs from the current theme, and reports whether it wrote.
     * The check uses the mapped theme, not the raw stored value. If 999 is stored, the current
     * theme is POPPY_RED (code 0), so saveThemeId(context, 0) returns false and leaves 999 in
     * place, while saveThemeId(context, 3) writes 3 and returns true. apply() writes to disk
     * later, but reads through the same preferences see the new value at once.
     */
    public static boolean saveThemeId(Context context, int themeId) {
        if (themeId != getCurrentTheme(context).getCode()) {
            PreferenceUtils.getEditor(context).putInt(context.getString(StringRes.appPrefCurrentThemeId), themeId).apply();
            return true;
        }
        return false;
    }

    /**
     * Returns false for a null or empty name. Otherwise it asks the package manager and treats
     * NameNotFoundException as not installed. The GET_UNINSTALLED_PACKAGES flag also counts
     * packages that were removed with their data kept.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Puts plain text on the primary clip under the label "text". When the clipboard service is
     * unavailable nothing happens and no toast shows. The toast also needs showToast to be true.
     */
    public static void copyToClipboard(Context context, String text, boolean showToast) {
        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (myClipboard != null) {
            ClipData myClip = ClipData.newPlainText("text", text);
            myClipboard.setPrimaryClip(myClip);
            if(showToast){
                ToastUtils.show(StringRes.copy_success, context);
            }
        }
    }

    /**
     * Reads colorPrimary from the theme applied to this context, not from the stored theme code.
     */
    public static int getThemeColor(Context context) {
        return resolveThemeAttr(ThemeAttr.colorPrimary, context);
    }

    /**
     * Resolves the attribute with references followed and returns the raw data word, which holds a
     * packed colour for colour attributes. If the theme lacks the attribute, the new TypedValue
     * stays unfilled and 0 is returned.
     */
    @ColorInt
    private static int resolveThemeAttr(@AttrRes int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * Resolves the same attribute as getDefaultThemeColor; the two methods differ only in name.
     */
    public static int getSecondaryThemeColor(Context context) {
        return resolveThemeAttr(ThemeAttr.colorPrimaryAccent, context);
    }

    public static ThemeColor getCurrentTheme(Context context) {
        // A stored code that matches no entry comes back as POPPY_RED through fromCode.
        return ThemeColor.fromCode(getSavedThemeId(context));
    }

    public static int getSavedThemeId(Context context) {
        // The key comes from a string resource and the default from an integer resource. Until
        // saveThemeId first writes, this returns defaultThemeId.
        return PreferenceUtils.getPreferences(context).getInt(context.getString(StringRes.appPrefCurrentThemeId), context.getResources().getInteger(IntegerRes.defaultThemeId));
    }

    public static int getDefaultThemeColor(Context context) {
        return resolveThemeAttr(ThemeAttr.colorPrimaryAccent, context);
    }

    /**
     * Width in pixels of the default display, as WindowManager reports it. Returns 0 when the
     * window service is unavailable or reading the metrics throws, so 0 means failure.
     */
    public static int getScreenWidth(Context context) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
                return metrics.widthPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Looks up this app's own package. If the lookup fails, this method returns 0 and
     * getVersionName returns the text "not found".
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "not found";
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; the view only supplies the
     * window token.
     */
    public static void hideKeyboard(Context context, View edit) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /**
     * The listed punctuation is excluded first, so '，' returns false even though its block would
     * match. Any other character counts when its Unicode block is one of the CJK ideograph blocks,
     * CJK symbols and punctuation, halfwidth and fullwidth forms, or general punctuation. For
     * example, '中' returns true and 'A' returns false.
     */
    public static boolean isChineseChar(char ch) {
        for (char c : punctuationChars) {
            if (c == ch) {
                return false;
            }
        }
        UnicodeBlock ub = UnicodeBlock.of(ch);
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Uses the webViewTitle string resource as the page title.
     */
    public static void openUrl(@NonNull Context context, @NonNull String url) {
        openUrl(context, url, context.getString(StringRes.webViewTitle));
    }

    /** As openUrl, the in-app web view titled with the page's own title. */
    public static void openUrl(@NonNull Context context, @NonNull String url, String title) {
        // A boolean resource picks the route. When it is true, CommonWebViewActivity starts with
        // extras holding the title, the url and a type flag of true. When it is false, the URL
        // goes to openInBrowser.
        if (context.getResources().getBoolean(BoolRes.openUrlInApp)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            // 检测跳转类型
            bundle.putBoolean("type", true);
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            openInBrowser(context, url);
        }
    }

    /**
     * Starts the package's launch activity. Does nothing if the package is missing or has no
     * launch intent.
     */
    public static void launchApp(@NonNull Context context, @NonNull String packageName) {
        Intent app = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (app != null) {
            context.startActivity(app);
        }
    }

    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // The target folder is "lottery", directly under the external storage root; saveBitmap
        // creates it on first use.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lottery";
        return saveBitmap(context, bitmap, path);
    }

    /**
     * Creates the folder with mkdir, which makes only the last path segment. It then writes a JPEG
     * at quality 60 named after the current time in milliseconds, for example 12345.jpg. The
     * result is whatever compress returned, or false if an IOException occurs. A media scanner
     * broadcast for the file's Uri follows whenever no exception is thrown, so gallery apps can
     * index the file.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path) {
        File f = new File(path);
        if (!f.exists()) {
            f.mkdir();
        }
        FileOutputStream out = null;
        boolean isSuccess = false;
        File file = new File(f, System.currentTimeMillis() + ".jpg");
        try {
            out = new FileOutputStream(file);
            isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(scannerIntent);
        } catch (IOException e) {
            e.printStackTrace();
            isSuccess = false;
            // After a failure the stream may still be open, so it is closed here; an error from
            // that close is only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    public static void showKeyboard(Context context, View edit) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Requests the soft keyboard for the given view with SHOW_FORCED. The input method
            // expects this view to be the focused one.
            imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
        }
    }


    public static void openInBrowser(Context context, String url) {
        try {
            // Sends an ACTION_VIEW intent for the parsed URL. Any Throwable, such as
            // ActivityNotFoundException when no app handles the Uri, shows the openBrowserFailed
            // toast instead of crashing.
            Uri webPage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
            context.startActivity(intent);
        } catch (Throwable throwable) {
            ToastUtils.show(StringRes.openBrowserFailed, context);
            throwable.printStackTrace();
        }
    }

    /** The name several screens use for copyToClipboard. */
    public static void copyText(Context context, String text, boolean showToast) {
        copyToClipboard(context, text, showToast);
    }

    /** The skin colours for a refresh spinner: the theme colour, then its second colour. */
    public static int[] getSchemeColors(Context context) {
        // The order is fixed: the colorPrimary value first, then the colorPrimaryAccent value.
        return new int[]{getThemeColor(context), getSecondaryThemeColor(context)};
    }

    /** The name the settings screen uses for getCurrentTheme. */
    public static ThemeColor getSkin(Context context) {
        return getCurrentTheme(context);
    }

    public static Bitmap captureScreen(Activity activity) {
        // Gives the same result as captureScreenshot.
        return captureScreenshot(activity);
    }

    /**
     * 截屏
     */
    public static Bitmap captureScreenshot(Activity activity) {
        // Captures the window's decor view, the root of the window's view tree, through its
        // drawing cache. The drawing cache stays enabled after the call. The returned bitmap
        // belongs to the view's cache, so it can be replaced or freed when the cache is rebuilt or
        // destroyed.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static Bitmap captureFragmentView(Fragment fragment) {
        // Performs the same drawing-cache capture on the fragment's root view. Returns null while
        // the fragment has no view, for example before onCreateView or after onDestroyView.
        View view = fragment.getView();
        if (view != null) {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            return view.getDrawingCache();
        } else {
            return null;
        }
    }

    /**
     * Theme choices, each with a stored code, a name string, an icon and a colour resource. The
     * codes are unique, so fromCode finds at most one match. Declaration order differs from code
     * order: RED (7) and NOBLE_BLUE (8) come after the 107 to 141 range, and values() follows
     * declaration order.
     */
    public enum ThemeColor {
        CUSTOMER(-1, StringRes.themeCustomer, DrawableRes2.iconRed, ColorRes.themeCustomer),
        POPPY_RED(0, StringRes.themePoppyRed, DrawableRes2.iconPoppyRed, ColorRes.themePoppyRed),
        CORAL(1, StringRes.themeCoral, DrawableRes2.iconCoral, ColorRes.themeCoral),
        GREEN(2, StringRes.themeGreen, DrawableRes2.iconGreen, ColorRes.themeGreen),
        BLUE(3, StringRes.themeBlue, DrawableRes2.iconBlue, ColorRes.themeBlue),
        GOLD(4, StringRes.themeGold, DrawableRes2.iconGold, ColorRes.themeGold),
        PURPLE(5, StringRes.themePurple, DrawableRes2.iconPurple, ColorRes.themePurple),
        ORANGE(6, StringRes.themeOrange, DrawableRes2.iconOrange, ColorRes.themeOrange),
        /**
         * Every MORE_ entry reuses iconOrange and shares one name string per colour family, so
         * only the code and the colour resource tell them apart.
         */
        MORE_RED_1(107, StringRes.themeMoreRed, DrawableRes2.iconOrange, ColorRes.moreRed1),
        MORE_RED_2(108, StringRes.themeMoreRed, DrawableRes2.iconOrange, ColorRes.moreRed2),
        MORE_RED_3(109, StringRes.themeMoreRed, DrawableRes2.iconOrange, ColorRes.moreRed3),
        MORE_RED_4(110, StringRes.themeMoreRed, DrawableRes2.iconOrange, ColorRes.moreRed4),
        MORE_RED_5(111, StringRes.themeMoreRed, DrawableRes2.iconOrange, ColorRes.moreRed5),
        MORE_RED_6(112, StringRes.themeMoreRed, DrawableRes2.iconOrange, ColorRes.moreRed6),
        MORE_RED_7(113, StringRes.themeMoreRed, DrawableRes2.iconOrange, ColorRes.moreRed7),
        MORE_PURPLE_1(114, StringRes.themeMorePurple, DrawableRes2.iconOrange, ColorRes.morePurple1),
        MORE_PURPLE_2(115, StringRes.themeMorePurple, DrawableRes2.iconOrange, ColorRes.morePurple2),
        MORE_PURPLE_3(116, StringRes.themeMorePurple, DrawableRes2.iconOrange, ColorRes.morePurple3),
        MORE_PURPLE_4(117, StringRes.themeMorePurple, DrawableRes2.iconOrange, ColorRes.morePurple4),
        MORE_PURPLE_5(118, StringRes.themeMorePurple, DrawableRes2.iconOrange, ColorRes.morePurple5),
        MORE_PURPLE_6(119, StringRes.themeMorePurple, DrawableRes2.iconOrange, ColorRes.morePurple6),
        MORE_BLUE_1(120, StringRes.themeMoreBlue, DrawableRes2.iconOrange, ColorRes.moreBlue1),
        MORE_BLUE_2(121, StringRes.themeMoreBlue, DrawableRes2.iconOrange, ColorRes.moreBlue2),
        MORE_BLUE_3(122, StringRes.themeMoreBlue, DrawableRes2.iconOrange, ColorRes.moreBlue3),
        MORE_BLUE_4(123, StringRes.themeMoreBlue, DrawableRes2.iconOrange, ColorRes.moreBlue4),
        MORE_BLUE_5(124, StringRes.themeMoreBlue, DrawableRes2.iconOrange, ColorRes.moreBlue5),
        MORE_GREEN_1(125, StringRes.themeMoreGreen, DrawableRes2.iconOrange, ColorRes.moreGreen1),
        MORE_GREEN_2(126, StringRes.themeMoreGreen, DrawableRes2.iconOrange, ColorRes.moreGreen2),
        MORE_GREEN_3(127, StringRes.themeMoreGreen, DrawableRes2.iconOrange, ColorRes.moreGreen3),
        MORE_GREEN_4(128, StringRes.themeMoreGreen, DrawableRes2.iconOrange, ColorRes.moreGreen4),
        MORE_YELLOW_1(129, StringRes.themeMoreYellow, DrawableRes2.iconOrange, ColorRes.moreYellow1),
        MORE_YELLOW_2(130, StringRes.themeMoreYellow, DrawableRes2.iconOrange, ColorRes.moreYellow2),
        MORE_YELLOW_3(131, StringRes.themeMoreYellow, DrawableRes2.iconOrange, ColorRes.moreYellow3),
        MORE_YELLOW_4(132, StringRes.themeMoreYellow, DrawableRes2.iconOrange, ColorRes.moreYellow4),
        MORE_YELLOW_5(133, StringRes.themeMoreYellow, DrawableRes2.iconOrange, ColorRes.moreYellow5),
        MORE_ORANGE_1(134, StringRes.themeMoreOrange, DrawableRes2.iconOrange, ColorRes.moreOrange1),
        MORE_ORANGE_2(135, StringRes.themeMoreOrange, DrawableRes2.iconOrange, ColorRes.moreOrange2),
        MORE_ORANGE_3(136, StringRes.themeMoreOrange, DrawableRes2.iconOrange, ColorRes.moreOrange3),
        MORE_ORANGE_4(137, StringRes.themeMoreOrange, DrawableRes2.iconOrange, ColorRes.moreOrange4),
        MORE_ORANGE_5(138, StringRes.themeMoreOrange, DrawableRes2.iconOrange, ColorRes.moreOrange5),
        MORE_GRAY_1(139, StringRes.themeMoreGray, DrawableRes2.iconOrange, ColorRes.moreGray1),
        MORE_GRAY_2(140, StringRes.themeMoreGray, DrawableRes2.iconOrange, ColorRes.moreGray2),
        MORE_GRAY_3(141, StringRes.themeMoreGray, DrawableRes2.iconOrange, ColorRes.moreGray3),
        RED(7, StringRes.themeRed, DrawableRes2.iconRed, ColorRes.themeRed),
        NOBLE_BLUE(8, StringRes.themeNobleBlue, DrawableRes2.iconNobleBlue, ColorRes.themeNobleBlue),
        MORE(250, StringRes.themeMore, DrawableRes2.iconMore, ColorRes.themeMore);

        /**
         * This is the value saveThemeId stores. If an existing code changes, themes already saved
         * under the old code stop matching and fall back to POPPY_RED.
         */
        private final int code;
        private final int nameRes;
        private final int iconRes;
        private final int textColorRes;

        ThemeColor(int code, int nameRes, int iconRes, int textColorRes) {
            this.code = code;
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.textColorRes = textColorRes;
        }

        /**
         * Scans values() linearly. An unknown code returns POPPY_RED, so callers never receive
         * null.
         */
        public static ThemeColor fromCode(int code) {
            for (ThemeColor type : ThemeColor.values()) {
                if (code == type.getCode()) {
                    return type;
                }
            }

            return POPPY_RED;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getCode() {
            return code;
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getTextColorRes() {
            return textColorRes;
        }

        /** The theme's name (string resource), as the settings screen shows it. */
        public int getName() {
            // Returns the same value as getNameRes.
            return nameRes;
        }

        /** The theme colour as a background resource. */
        public int getBackgroundRes() {
            // Returns the same colour resource as getTextColorRes.
            return textColorRes;
        }
    }
}
