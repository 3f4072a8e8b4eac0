/*
 * Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): the callbacks a captcha
 * run reports to. See Captcha.java in this folder for what the stand-in does.
 */
package com.netease.nis.captcha;

public interface CaptchaListener {

    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onCancel();

    void onClose();
}
