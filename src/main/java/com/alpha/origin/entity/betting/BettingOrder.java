package com.alpha.origin.entity.betting;

/**
 * A betting order shown by BettingView4.
 */
public class BettingOrder {
}
