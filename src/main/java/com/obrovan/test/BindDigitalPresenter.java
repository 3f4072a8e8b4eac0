package com.obrovan.test;

/** Digital-currency address binding: SMS check of the bound phone, QR picture upload, binding. */
public interface BindDigitalPresenter {
    void sendCode();

    void confirmCode(String code);

    void uploadImage(String path);

    void bindDigital(BindCardRequest request, String bankName);

    void onDestroy();
}
