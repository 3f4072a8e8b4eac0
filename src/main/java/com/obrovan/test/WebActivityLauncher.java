/*
 * Routes a game launch either to the external browser through AppUtils.openInBrowser or to one of
 * three full-screen WebView activities. Each public entry point may first show a one-time prompt
 * dialog based on two AppConfig flags. The dialog's confirm button calls the matching router,
 * openWebPage or openWebPageAlt; without the dialog, the router is called directly. The two
 * routers differ only in which controller and subController values force the browser. Activity
 * launches go through startWebActivity, which passes the game bundle as extras. Game type codes
 * are classified separately by substring matching.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alpha.common.ui.activity.FullScreenRotatableWebViewActivity;
import com.alpha.common.ui.activity.FullScreenWebViewActivity;
import com.alpha.common.ui.activity.FullVerticalScreenWebViewActivity;

/**
 * Web活动启动器。
 * 根据游戏类型决定打开浏览器或对应的WebView Activity。
 */
public class WebActivityLauncher {

    /**
     * 根据游戏类型编码返回类型值：视频类为1，球类为2，其他为4。
     */
    public static int resolveOrientation(String gameTypeCode) {
        // VIDEO is tested before BALL, so a code containing both, such as "VIDEO_BALL", gives 1;
        // null and empty codes give 4.
        if (isVideoGame(gameTypeCode)) {
            return 1;
        }
        if (isBallGame(gameTypeCode)) {
            return 2;
        }
        return 4;
    }

    /**
     * 判断是否为球类游戏。
     */
    public static boolean isBallGame(String gameTypeCode) {
        boolean result = false;
        if (!TextUtils.isEmpty(gameTypeCode)) {
            // The match is a case-sensitive substring search: "SOFTBALL" yields true and "ball"
            // yields false. Null and empty strings never reach contains.
            if (gameTypeCode.contains("BALL")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 判断是否为视频类游戏。
     */
    public static boolean isVideoGame(String gameTypeCode) {
        boolean result = false;
        if (!TextUtils.isEmpty(gameTypeCode)) {
            // Same rule as isBallGame, applied to "VIDEO": "LIVE_VIDEO" is true and "Video" is
            // false.
            if (gameTypeCode.contains("VIDEO")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 首次打开Web页面时提示对话框的确认点击回调。
     */
    private static void confirmOpenWeb(FragmentActivity activity,
                                       String terminal,
                                       String gameUrl,
                                       String gameString,
                                       String gameId,
                                       String title,
                                       String controller,
                                       String subController,
                                       String flag,
                                       DialogInterface dialog,
                                       int which) {
        // Dismisses the prompt first, then routes with the arguments captured when the dialog was
        // built.
        dialog.dismiss();
        openWebPage(activity, terminal, gameUrl, gameString, gameId, title, controller, subController, flag);
    }

    /**
     * 首次打开Web页面时提示对话框的取消点击回调。
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        // Cancel only closes the prompt and the page is not opened. The prompt was already marked
        // as shown, so the next launch skips it.
        dialog.dismiss();
    }

    /**
     * 首次打开Web页面时提示对话框的确认点击回调。
     */
    private static void confirmOpenWebAlt(FragmentActivity activity,
                                          String terminal,
                                          String gameUrl,
                                          String gameString,
                                          String gameId,
                                          String title,
                                          String controller,
                                          String subController,
                                          String flag,
                                          DialogInterface dialog,
                                          int which) {
        // Same as confirmOpenWeb, but it routes through openWebPageAlt.
        dialog.dismiss();
        openWebPageAlt(activity, terminal, gameUrl, gameString, gameId, title, controller, subController, flag);
    }

    /**
     * 首次打开Web页面时提示对话框的取消点击回调。
     */
    private static void dismissDialogAlt(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 根据游戏类型打开不同的Web Activity或浏览器。
     */
    private static void openWebPage(FragmentActivity activity,
                                    String terminal,
                                    String gameUrl,
                                    String gameString,
                                    String gameId,
                                    String title,
                                    String controller,
                                    String subController,
                                    String flag) {
        // The bundle is filled on every call but is only passed on in the three activity branches;
        // the browser branches use gameUrl alone.
        Bundle bundle = new Bundle();
        bundle.putString("id", gameId);
        bundle.putString("url", gameUrl);
        bundle.putString("value", gameString);
        bundle.putString("title", title);
        // The first matching branch wins, and flag "1" forces the browser regardless of controller
        // or terminal. Putting the literal first in equals keeps null arguments from throwing;
        // they simply fail the test.
        if ("1".equals(flag)) {
            AppUtils.openInBrowser(activity, gameUrl);
        } else if ("AG_GAME".equalsIgnoreCase(controller) && "fish".equalsIgnoreCase(subController)) {
            AppUtils.openInBrowser(activity, gameUrl);
        } else if ("MW_GAME".equals(controller)) {
            AppUtils.openInBrowser(activity, gameUrl);
        } else if ("MG_GAME".equals(controller)) {
            AppUtils.openInBrowser(activity, gameUrl);
        } else if ("2".equals(terminal)) {
            startWebActivity(activity, FullVerticalScreenWebViewActivity.class, bundle);
        } else if ("1".equals(terminal)) {
            startWebActivity(activity, FullScreenWebViewActivity.class, bundle);
        } else {
            startWebActivity(activity, FullScreenRotatableWebViewActivity.class, bundle);
        }
    }

    /**
     * 根据游戏类型打开不同的Web Activity或浏览器。
     */
    private static void openWebPageAlt(FragmentActivity activity,
                                       String terminal,
                                       String gameUrl,
                                       String gameString,
                                       String gameId,
                                       String title,
                                       String controller,
                                       String subController,
                                       String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("id", gameId);
        bundle.putString("url", gameUrl);
        bundle.putString("value", gameString);
        bundle.putString("title", title);
        if ("1".equals(flag)) {
            AppUtils.openInBrowser(activity, gameUrl);
        } else if ("AG_FISH".equalsIgnoreCase(subController)) {
            AppUtils.openInBrowser(activity, gameUrl);
        } else if ("MW_SLOT".equalsIgnoreCase(subController) || "MW_GAME".equals(controller)) {
            AppUtils.openInBrowser(activity, gameUrl);
        } else if ("MG_GAME".equals(controller)) {
            AppUtils.openInBrowser(activity, gameUrl);
        } else if ("2".equals(terminal)) {
            startWebActivity(activity, FullVerticalScreenWebViewActivity.class, bundle);
        } else if ("1".equals(terminal)) {
            startWebActivity(activity, FullScreenWebViewActivity.class, bundle);
        } else {
            startWebActivity(activity, FullScreenRotatableWebViewActivity.class, bundle);
        }
    }

    /**
     * 启动Web游戏Activity的通用方法。
     */
    public static void startWebActivity(FragmentActivity activity, Class<? extends Activity> activityClass, Bundle bundle) {
        // A null activity makes this a no-op; a null bundle starts the activity without extras.
        if (activity != null) {
            Intent intent = new Intent(activity, activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
            // Called right after startActivity so the custom open animations apply to this
            // transition.
            activity.overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
        }
    }

    /**
     * 打开Web页面的入口，首次打开时先弹出提示对话框。
     *
     * @param activity      FragmentActivity实例
     * @param terminal      终端类型（1=全屏, 2=竖屏全屏）
     * @param gameUrl       游戏地址
     * @param gameString    游戏字符串参数
     * @param gameId        游戏ID
     * @param title         游戏标题
     * @param controller    游戏控制器标识
     * @param subController 子控制器标识
     * @param flag          浏览器标记（1=浏览器打开）
     */
    public static void openWebWithPermission(FragmentActivity activity, String terminal, String gameUrl, String gameString, String gameId, String title, String controller, String subController, String flag) {
        // The prompt appears only when webPromptEnabled is on and webPromptShown is not yet set;
        // in every other case the page opens at once.
        if (AppConfig.webPromptEnabled.get(activity)) {
            if (!AppConfig.webPromptShown.isPrompted(activity)) {
                // The flag is saved before the dialog shows, so confirming, cancelling or
                // dismissing all count, and the prompt does not return while the stored flag stays
                // set.
                AppConfig.webPromptShown.markPrompted(Boolean.TRUE, activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(StringRes.promptTitle);
                builder.setMessage(StringRes.promptMessage);
                // The lambda captures every argument so the confirm button can replay the launch
                // later.
                builder.setPositiveButton(StringRes.promptConfirm, (dialog, which) -> confirmOpenWeb(activity, terminal, gameUrl, gameString, gameId, title, controller, subController, flag, dialog, which));
                builder.setNegativeButton(StringRes.promptCancel, (dialog, which) -> dismissDialog(dialog, which));
                // Cancelable, so the back key closes the prompt like the cancel button, without
                // opening the page.
                builder.setCancelable(true);
                builder.show();
                // Returning here leaves the launch to the confirm button.
                return;
            }
        }
        openWebPage(activity, terminal, gameUrl, gameString, gameId, title, controller, subController, flag);
    }

    /**
     * 打开Web页面的入口，首次打开时先弹出提示对话框。
     *
     * @param activity      FragmentActivity实例
     * @param terminal      终端类型
     * @param gameUrl       游戏地址
     * @param gameString    游戏字符串参数
     * @param gameId        游戏ID
     * @param title         游戏标题
     * @param controller    游戏控制器标识
     * @param subController 子控制器标识
     * @param flag          浏览器标记
     */
    public static void openWebWithPermissionAlt(FragmentActivity activity, String terminal, String gameUrl, String gameString, String gameId, String title, String controller, String subController, String flag) {
        // Uses the same prompt logic and the same AppConfig flags as openWebWithPermission, so a
        // prompt shown by either entry point suppresses it for both; only the router differs.
        if (AppConfig.webPromptEnabled.get(activity)) {
            if (!AppConfig.webPromptShown.isPrompted(activity)) {
                AppConfig.webPromptShown.markPrompted(Boolean.TRUE, activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(StringRes.promptTitle);
                builder.setMessage(StringRes.promptMessage);
                builder.setPositiveButton(StringRes.promptConfirm, (dialog, which) -> confirmOpenWebAlt(activity, terminal, gameUrl, gameString, gameId, title, controller, subController, flag, dialog, which));
                builder.setNegativeButton(StringRes.promptCancel, (dialog, which) -> dismissDialogAlt(dialog, which));
                builder.setCancelable(true);
                builder.show();
                return;
            }
        }
        openWebPageAlt(activity, terminal, gameUrl, gameString, gameId, title, controller, subController, flag);
    }
}
