/*
 * Callbacks a betting screen implements to show an order, its result or an error.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.BettingOrder;

public interface BettingView4 extends BasePresenter {
    void showBetOrder(BettingOrder bookingOrder);

    void showBetResult(BettingOrder bookingOrder);

    void showError(String message);
}
