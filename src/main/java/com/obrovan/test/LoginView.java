package com.obrovan.test;

/**
 * The screen LoginPresenterImpl drives. The three login screens name the same steps differently
 * (LoginTokenActivity / LoginActivity / LoginVerifyActivity), so each step is declared under
 * each screen's name with an empty (or "valid") default, and the presenter calls every name of a
 * step; each screen overrides the names it uses.
 */
public interface LoginView {

    /** The form is complete (both fields, and a passed captcha when required). */
    default boolean isFormValid() {
        return true;
    }

    default boolean isInputValid() {
        return true;
    }

    default boolean isPhoneFilled() {
        return true;
    }

    /** Build the login request from the form and hand it back to the presenter. */
    default void onLoginSubmit() {
    }

    default void performLogin() {
    }

    default void onLoginRequest() {
    }

    /** The server asks for the SMS step for this phone number and target id. */
    default void onVerifyRequired(String number, String targetId) {
    }

    default void navigateToVerify(String number, String targetId) {
    }

    /** Logged in. */
    default void onLoginSuccess() {
    }

    default void finishWithResult() {
    }

    /** The user is (already) logged in: go on to the main screen. */
    default void navigateToMain() {
    }

    /** The user left with back. */
    default void closeScreen() {
    }

    default void onVerifyClose() {
    }

    /** A request finished (successfully or not). */
    default void onDataLoaded() {
    }

    default void dismissLoading() {
    }

    /** A login was refused: a used captcha must be solved again. */
    default void onCaptchaReset() {
    }

    default void showError(String message, String errorCode) {
    }

    /** The SMS code was sent: start the resend countdown. */
    default void startCountdown() {
    }

    default void onCountdownEnd() {
    }

    default void onItemClick(BannerItem item) {
    }

    default void onBannerClick(BannerItem item) {
    }

    default void openLink(LinkInfo linkInfo) {
    }
}
