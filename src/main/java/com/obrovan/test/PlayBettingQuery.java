package com.obrovan.test;

/**
 * Body of the play layout query of the chat bet strip; the same fields as PlayDetailRequest.
 */
public class PlayBettingQuery extends PlayDetailRequest {
}
