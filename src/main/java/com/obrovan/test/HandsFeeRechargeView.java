package com.obrovan.test;

import android.text.SpannableStringBuilder;

/** View of the hands-fee recharge screen. */
public interface HandsFeeRechargeView {
    void clearInputs();

    void showBalance();

    void showHint(boolean show, SpannableStringBuilder hint);
}
