package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

/**
 * Runs the NetEase captcha (see stubs/com/netease/nis/captcha) for the login screens: one captcha
 * at a time, and the anti-cheat token for the configured product number. The token is handed to
 * the callback on the main thread.
 */
public final class CaptchaHelper {

    /** Receives the anti-cheat token. */
    public interface TokenCallback {
        void onToken(String token);
    }

    private static Captcha captcha;
    private static String productNumber;

    private CaptchaHelper() {
    }

    public static void setProductNumber(Context context, String number) {
        productNumber = number;
    }

    public static void preload(Context context, String number) {
        setProductNumber(context, number);
    }

    public static void startVerification(Activity activity, String captchaId, CaptchaListener listener) {
        dismiss();
        captcha = new Captcha(activity, captchaId, listener);
        captcha.validate();
    }

    public static void showCaptcha(Activity activity, String captchaId, CaptchaListener listener) {
        startVerification(activity, captchaId, listener);
    }

    /** Gets the anti-cheat token and passes it to callback. */
    public static void showLoginVerify(Activity activity, FragmentManager fragmentManager, TokenCallback callback) {
        String token = Captcha.antiCheatToken(productNumber == null ? "" : productNumber);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) {
                callback.onToken(token);
            }
        });
    }

    public static void showYdTokenDialog(Activity activity, FragmentManager fragmentManager, TokenCallback callback) {
        showLoginVerify(activity, fragmentManager, callback);
    }

    public static void dismiss() {
        if (captcha != null) {
            captcha.dismiss();
            captcha = null;
        }
    }

    public static void release() {
        dismiss();
        productNumber = null;
    }
}
