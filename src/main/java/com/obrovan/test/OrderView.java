/*
 * View callback invoked when a bet order is submitted, carrying the order's details.
 */
package com.obrovan.test;

public interface OrderView extends BasePresenter {
    //投注成功
    void onOrderSubmitted(String lotteryName,int maxBetMoney,int betMoneyPercent,String orderNo,String lotteryId,boolean isChaseBet);
}
