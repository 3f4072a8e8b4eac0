package com.obrovan.test;

/**
 * A chased period of a bet request; the same fields as BetRecordRequest.
 */
public class BetRequestRecord extends BetRecordRequest {
}
