package com.obrovan.test;

import java.util.List;

/**
 * The lottery picker of the trend charts (TrendMenuActivity).
 */
public interface TrendMenuView {
    void showLotteryTypes(List<LotteryType> lotteryTypeList);
}
