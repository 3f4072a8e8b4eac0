package com.obrovan.test;

import android.os.Bundle;

/** Presenter of the hands-fee recharge screen: moves an amount of the balance with the fund password. */
public interface RechargePresenter2 {
    void onCreate(Bundle savedInstanceState);

    void submitHandsFeeRecharge(String amount, String password);

    void onDestroy();
}
