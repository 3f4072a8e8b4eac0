/*
 * Forwards the register screen's anti-cheat and captcha calls to CaptchaHelper, which keeps one
 * captcha and the product number as static state; initAntiCheat must run before
 * requestAntiCheatToken, or the token is requested with an empty product number.
 */
package com.obrovan.test;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.netease.nis.captcha.CaptchaListener;

/** The register screen's name for CaptchaHelper; each call goes to the matching CaptchaHelper call. */
public final class CaptchaManager {

    private CaptchaManager() {
    }

    public static void initAntiCheat(Activity activity, String productNumber) {
        CaptchaHelper.setProductNumber(activity, productNumber);
    }

    public static void requestAntiCheatToken(Activity activity, FragmentManager fragmentManager, CaptchaHelper.TokenCallback callback) {
        CaptchaHelper.showLoginVerify(activity, fragmentManager, callback);
    }

    public static void showCaptcha(Activity activity, String captchaId, CaptchaListener listener) {
        CaptchaHelper.startVerification(activity, captchaId, listener);
    }

    /**
     * Dismisses any open captcha and clears the product number, so a later token request needs
     * initAntiCheat again.
     */
    public static void release() {
        CaptchaHelper.release();
    }
}
