package com.obrovan.test;

import com.alpha.origin.entity.betting.BettingOption;

import java.util.List;

/**
 * A bar of operator buttons of a play layout (positions, or big/small/odd/even filters).
 */
public class PositionBar {
    private List<BettingOption> btns;

    public List<BettingOption> getBtns() {
        return btns;
    }

    public void setBtns(List<BettingOption> btns) {
        this.btns = btns;
    }
}
