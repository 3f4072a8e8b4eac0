package com.obrovan.test;

/**
 * A lottery type of the option-balls list; the same fields as LotteryType.
 */
public class OptionBallType extends LotteryType {
}
