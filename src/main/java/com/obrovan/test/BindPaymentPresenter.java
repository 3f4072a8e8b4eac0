package com.obrovan.test;

import android.os.Bundle;

/** E-wallet (universal, type 04) account binding: picture upload and binding. */
public interface BindPaymentPresenter {
    void restoreState(Bundle savedInstanceState);

    void uploadImage(String path);

    void bindPayment(BindCardRequest request);

    void onDestroy();
}
