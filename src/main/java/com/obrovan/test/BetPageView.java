package com.obrovan.test;

import java.util.List;

/**
 * The long-dragon bet page (DragonBetFragment) as DragonBetPresenter drives it.
 */
public interface BetPageView {
    /** The streaks to offer, and the server time they were read at. */
    void showEntries(List<DragonBet> list, long sysTime);

    /** A bet went through: the pick is cleared and the balance shown again. */
    void resetAndRefresh();
}
