/*
 * Receives one loaded page of betting options, its lottery info and a more-pages flag.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.BettingOption2;

import java.util.List;

public interface BettingListCallback {
    void onListLoaded(LotteryInfo lotteryInfo, List<BettingOption2> list, boolean hasNextPage);
}
