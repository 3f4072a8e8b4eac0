package com.obrovan.test;

/**
 * A lottery of the option-balls list (queryAllLotterys): the same fields as a trend menu entry.
 */
public class OptionBallLottery extends TrendMenu {
}
