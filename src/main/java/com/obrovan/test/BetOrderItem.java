package com.obrovan.test;

/**
 * A placed bet order as BettingEventListener receives it.
 */
public class BetOrderItem {
}
