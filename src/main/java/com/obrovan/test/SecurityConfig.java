package com.obrovan.test;

/**
 * The stored security config (AppConfig.SECURITY_CONFIG, the same JSON as LoginConfig) as the
 * register screen reads it: its "register" part has the same switches as the login filter.
 */
public class SecurityConfig extends LoginConfig {
    private LoginFilter register;

    public LoginFilter getRegister() {
        return register;
    }

    public void setRegister(LoginFilter register) {
        this.register = register;
    }
}
