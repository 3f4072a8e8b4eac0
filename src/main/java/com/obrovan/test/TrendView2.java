package com.obrovan.test;

import com.alpha.origin.entity.trend.TrendResultEntity;

import java.util.List;

/**
 * The trend screen as LotteryTrendPresenter drives it (TrendActivity).
 */
public interface TrendView2 {
    void showDisplayList(List<TrendDisplay> displays);

    /** The trend request ended (called before the result is checked). */
    void onTrendLoaded();

    void showTrend(TrendResultEntity entity);

    void onTrendFailed();

    void onOptionBallsLoaded();

    void showOptionBalls(String optionBalls);
}
