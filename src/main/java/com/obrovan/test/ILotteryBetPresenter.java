package com.obrovan.test;

import android.text.Editable;

import com.alpha.origin.entity.chat.LotteryBetData;

/**
 * Follows a bet shared in a chat room: the current period, the total for a typed amount, and the
 * bet itself.
 */
public interface ILotteryBetPresenter {
    void setSecondary(boolean secondary);

    void setBetData(LotteryBetData betData);

    void setTargetId(String targetId);

    void setId(String id);

    void setMultiple(int multiple);

    void loadBetData(LotteryBetData betData, boolean refresh);

    double getMaxAmount();

    void onAmountChanged(Editable amount);

    /** amount: the per-bet amount typed, or 0 to follow the shared amount. */
    void placeBet(double amount);

    void onDestroy();
}
