package com.obrovan.test;

/**
 * The amount limits as BetPresenter reads them; the same JSON as LimitConfig.
 */
public class AmountLimits extends LimitConfig {
}
