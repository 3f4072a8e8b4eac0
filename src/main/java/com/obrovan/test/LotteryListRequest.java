package com.obrovan.test;

/**
 * Body of the lottery list query; it carries no field, the server lists every lottery.
 */
public class LotteryListRequest {
}
