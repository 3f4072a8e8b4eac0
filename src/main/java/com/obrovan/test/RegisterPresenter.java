package com.obrovan.test;

/** Register (RegisterPresenterImpl). */
public interface RegisterPresenter {

    /** Loads the system settings (free-trial switch, register field config). */
    void loadSysConfig();

    void sendSmsCode(String phone, String areaCode);

    /** token is the anti-cheat token (or null); the request already carries it when needed. */
    void register(String token, RegisterRequest request);

    void onDestroy();
}
