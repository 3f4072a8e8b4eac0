package com.obrovan.test;

/**
 * What the long-dragon bet page asks of its presenter.
 */
public interface BetPresenter2 {
    /** Shows this lottery's streaks first. */
    void setLotteryId(String lotteryId);

    void loadData(boolean refresh);

    /** type 0: nothing picked; 1: one bet of value. */
    String formatBetInfo(int type, int value);

    String formatWinAmount(String amount);

    String formatBalance(String balance);

    void placeBet(DragonBet bet);
}
