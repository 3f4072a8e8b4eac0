package com.obrovan.test;

/**
 * The follow-bet dialog (LotteryBetFragment) as LotteryBetPresenter drives it.
 */
public interface ILotteryBetView {
    void showTotalAmount(String text);

    void closeDialog();

    void showPeriod(String periodNo, long remainingMillis, boolean refresh);
}
