package com.obrovan.test;

import java.util.List;

/** The register screen (RegisterActivity) as RegisterPresenterImpl drives it. */
public interface RegisterView {

    void onSysConfigLoaded(List<SysConfigItem> result);

    void onSmsCodeSent();

    void onRegisterSuccess(UserInfo userInfo);

    /** The server refused the register request with this code. */
    void onRegisterFailed(int code);

    /** The captcha validate was refused: it must be solved again. */
    void onCaptchaInvalid();

    /** The invite (expand) code was refused. */
    void onExpandCodeInvalid();

    void closePage();
}
