/*
 * Every overload ends in show(CharSequence, int, Context), the only place a Toast is made. The
 * resource forms resolve the string first, and the two-argument forms add LENGTH_SHORT. All the
 * other names are plain pass-throughs with the same behaviour, so a caller may use any of them.
 * showFailure is the only method that chooses anything. The protected constructor lets alias
 * classes such as ToastHelper extend this class.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. Every form takes a text or a string resource id, then the context; the three
 * argument forms also take the Toast duration. An empty text shows nothing.
 */
public class ToastUtils {

    protected ToastUtils() {
    }

    public static void show(CharSequence text, int duration, Context context) {
        // A null context, or text that is null or empty, returns silently.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }

    public static void show(int resId, int duration, Context context) {
        // The context is checked here because getString needs it. A resource id that does not
        // exist makes getString throw.
        if (context == null) {
            return;
        }
        show(context.getString(resId), duration, context);
    }

    public static void show(CharSequence text, Context context) {
        show(text, Toast.LENGTH_SHORT, context);
    }

    public static void show(int resId, Context context) {
        show(resId, Toast.LENGTH_SHORT, context);
    }

    /** A failed request: the server's message, or the text of fallbackRes when it gives none (0: nothing). */
    public static void showFailure(CharSequence text, int fallbackRes, Context context) {
        // The fallback is used only when the text is empty and fallbackRes is nonzero. For
        // example, (null, x) shows x, ("", 0) reaches show, which shows nothing, and ("Timeout",
        // x) shows "Timeout".
        if (TextUtils.isEmpty(text) && fallbackRes != 0) {
            show(fallbackRes, context);
        } else {
            show(text, context);
        }
    }

    /** A failed request: the server's message, or the generic request-failed text. */
    public static void showFailure(CharSequence text, Context context) {
        showFailure(text, StringRes.request_failed, context);
    }

    public static void showRes(int resId, Context context) {
        show(resId, context);
    }

    public static void showRes(CharSequence text, Context context) {
        show(text, context);
    }

    public static void showText(CharSequence text, Context context) {
        show(text, context);
    }

    public static void showText(int resId, Context context) {
        show(resId, context);
    }

    public static void showToast(CharSequence text, Context context) {
        show(text, context);
    }

    public static void showToast(int resId, Context context) {
        show(resId, context);
    }

    public static void showToast(CharSequence text, int duration, Context context) {
        show(text, duration, context);
    }

    public static void showToast(int resId, int duration, Context context) {
        show(resId, duration, context);
    }

    public static void showMessage(CharSequence text, int duration, Context context) {
        show(text, duration, context);
    }

    public static void showMessage(int resId, int duration, Context context) {
        show(resId, duration, context);
    }

    public static void showResource(int resId, Context context) {
        show(resId, context);
    }

    public static void showTextToast(CharSequence text, Context context) {
        show(text, context);
    }

    public static void showTextRes(int resId, Context context) {
        show(resId, context);
    }

    public static void showResToast(int resId, Context context) {
        show(resId, context);
    }

    /**
     * This is the same plain short toast as show, with no separate success styling.
     */
    public static void showSuccess(int resId, Context context) {
        show(resId, context);
    }

    public static void showSuccess(CharSequence text, Context context) {
        show(text, context);
    }

    public static void showToastText(CharSequence text, Context context) {
        show(text, context);
    }
}
