/*
 * Maps names used by the payment and withdrawal screens to string resource ids in the generated R
 * class of com.alpha.tg0519.
 */
package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * String resources the code reads by these names; each value is the one in R.
 */
public final class Strings {

    /**
     * This is the only field whose name differs from its resource name; it points to
     * pay_withdraw_amount_hint.
     */
    public static final int amountHint = R.string.pay_withdraw_amount_hint;
    public static final int amountLabelText = R.string.amountLabelText;
    public static final int bindCardMessage = R.string.bindCardMessage;
    public static final int bindCardTitle = R.string.bindCardTitle;
    public static final int cnyCurrencyName = R.string.cnyCurrencyName;
    public static final int cnySymbol = R.string.cnySymbol;
    public static final int confirmText = R.string.confirmText;
    public static final int digiccyAmountHint = R.string.digiccyAmountHint;
    public static final int digiccyAmountLabel = R.string.digiccyAmountLabel;
    public static final int feeRangeFormat = R.string.feeRangeFormat;
    public static final int operationNotAllowed = R.string.operationNotAllowed;
    public static final int rateRangeFormat = R.string.rateRangeFormat;
    public static final int unitYuan = R.string.unitYuan;

    /**
     * The class only holds constants, so the private constructor stops anyone from creating an
     * instance.
     */
    private Strings() {
    }
}
