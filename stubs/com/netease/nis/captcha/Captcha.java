/*
 * Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): the real SDK shows a
 * puzzle and has NetEase's servers check it, which cannot be had here. This stand-in cannot
 * verify anything. validate() shows a plain dialog that says so: "Pass" reports onValidate with
 * a validate string made locally (random, not checked by anyone), "Cancel" reports onCancel and
 * closing the dialog any other way reports onClose. A run without an activity reports onError.
 * antiCheatToken() likewise makes a local random token for the anti-cheat step.
 */
package com.netease.nis.captcha;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.UUID;

public class Captcha {

    /** Error code reported when no screen can show the dialog. */
    public static final int ERROR_NO_SCREEN = 501;

    private final Activity activity;
    private final String captchaId;
    private final CaptchaListener listener;
    private AlertDialog dialog;

    public Captcha(Activity activity, String captchaId, CaptchaListener listener) {
        this.activity = activity;
        this.captchaId = captchaId;
        this.listener = listener;
    }

    public void validate() {
        if (activity == null || activity.isFinishing()) {
            listener.onError(ERROR_NO_SCREEN, "no screen to show the captcha");
            return;
        }
        final boolean[] answered = {false};
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Captcha (stand-in)")
                .setMessage("This build has no NetEase captcha; nothing is verified. Id: " + captchaId)
                .setPositiveButton("Pass", (d, which) -> {
                    answered[0] = true;
                    listener.onValidate("true", "local-" + UUID.randomUUID(), "");
                })
                .setNegativeButton("Cancel", (d, which) -> {
                    answered[0] = true;
                    listener.onCancel();
                })
                .setOnDismissListener(d -> {
                    if (!answered[0]) listener.onClose();
                })
                .create();
        dialog.show();
        listener.onReady();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Local random token standing in for the anti-cheat SDK's device token. */
    public static String antiCheatToken(String productNumber) {
        return "local-" + productNumber + "-" + UUID.randomUUID();
    }
}
