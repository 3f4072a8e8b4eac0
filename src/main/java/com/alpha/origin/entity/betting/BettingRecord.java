package com.alpha.origin.entity.betting;

/**
 * A bet of the current slip list as BettingView2.getBets hands it on; its lines are BetItems.
 */
public class BettingRecord extends BetItem {
}
