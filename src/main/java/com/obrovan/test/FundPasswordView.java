package com.obrovan.test;

/** View of the fund password screen. */
public interface FundPasswordView {
    void onFundPasswordSet();
}
