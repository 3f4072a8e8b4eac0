package com.obrovan.test;

/**
 * EventBus event: a draw result of a period came in; the same fields as PrizeNumberInfo.
 */
public class PrizeEvent extends PrizeNumberInfo {
    public boolean hasResult() {
        return isComplete();
    }
}
