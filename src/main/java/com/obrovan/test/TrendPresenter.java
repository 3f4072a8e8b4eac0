package com.obrovan.test;

/**
 * What the trend screen asks of its presenter.
 */
public interface TrendPresenter extends BasePresenter {
    void loadDisplayList(String lotteryId);

    /** type: the lottery id; number: the lottery family code; date: the day ("" for the latest). */
    void loadTrendDetail(String type, String number, String date);

    void loadOptionBalls(String lotteryId);

    void setLotteryId(String lotteryId);
}
