/*
 * Plain holder with getters and setters; the nested LoginFilter keeps the captcha id and two
 * switches. Until set, loginFilter is null, so callers must check it before reading the switches,
 * and productNumber is null as well.
 */
package com.obrovan.test;

/**
 * Login settings stored as JSON under AppConfig.LOGIN_CONFIG: the product number of the anti-cheat
 * service and the login filter (captcha and anti-cheat switches).
 */
public class LoginConfig {
    private String productNumber;
    private LoginFilter loginFilter;

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public LoginFilter getLoginFilter() {
        return loginFilter;
    }

    public void setLoginFilter(LoginFilter loginFilter) {
        this.loginFilter = loginFilter;
    }

    /**
     * Both flags are primitives that default to false, so an unset switch reads as off, and
     * captchaId stays null until set.
     */
    public static class LoginFilter {
        private String captchaId;
        private boolean captchaFlag;
        private boolean antiCheatFlag;

        public String getCaptchaId() {
            return captchaId;
        }

        public void setCaptchaId(String captchaId) {
            this.captchaId = captchaId;
        }

        public boolean isCaptchaFlag() {
            return captchaFlag;
        }

        public void setCaptchaFlag(boolean captchaFlag) {
            this.captchaFlag = captchaFlag;
        }

        public boolean isAntiCheatFlag() {
            return antiCheatFlag;
        }

        public void setAntiCheatFlag(boolean antiCheatFlag) {
            this.antiCheatFlag = antiCheatFlag;
        }
    }
}
