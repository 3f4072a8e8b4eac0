package com.obrovan.test;

/**
 * The reset-password dialog as PhoneVerifyPresenter drives it. The presenter reports under
 * onSmsCodeSent / onPasswordReset, the dialog implements onCodeSent / onDismiss; the defaults
 * join the two names.
 */
public interface PhoneVerifyView {

    /** The SMS code was sent: start the resend countdown. */
    void onCodeSent();

    /** The password was reset: the dialog and its screen close. */
    void onDismiss();

    default void onSmsCodeSent() {
        onCodeSent();
    }

    default void onPasswordReset() {
        onDismiss();
    }
}
