package com.obrovan.test;

/**
 * Loads the pages of a lottery's draws for LotteryItemActivity.
 */
public interface LotteryPresenter extends BasePresenter {
    /** Loads page (of size rows) of the lottery; loadMore appends, otherwise the list is replaced. */
    void loadLotteryItems(String lotteryId, int page, int size, boolean loadMore);

    /** Reloads quietly (no progress dialog), as after a new draw. */
    void refreshLotteryItems(String lotteryId, int page, int size, boolean loadMore);
}
