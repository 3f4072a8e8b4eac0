package com.obrovan.test;

/**
 * Asks for the current and coming periods of a lottery; the same fields as LotteryQuery.
 */
public class PeriodQuery extends LotteryQuery {
}
