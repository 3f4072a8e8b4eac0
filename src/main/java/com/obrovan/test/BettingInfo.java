package com.obrovan.test;

/**
 * One bet line as the server returns it; the same fields as the request item.
 */
public class BettingInfo extends BettingItem {
}
