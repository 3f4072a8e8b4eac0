package com.obrovan.test;

import com.alpha.origin.entity.charge.ChargeAccount;

import java.util.List;

/** What ChargePresenterImpl reports back to the deposit screens; each screen takes the calls it needs. */
public interface ChargeView {
    default void onChargeTypesLoaded(List<PayTopType> list) {
    }

    default void onUserInfoLoaded(UserInfo2 userInfo2) {
    }

    default void onPayChannelResult(String channelType, PayOrderResult param, double money, String channelId, String accountType) {
    }

    default void onExchangeRateLoaded(ExchangeRateResponse response) {
    }

    default void onChargeListLoaded(List<ChargeAccount> data) {
    }

    default void onRechargeSuccess() {
    }

    default void closePage() {
    }
}
