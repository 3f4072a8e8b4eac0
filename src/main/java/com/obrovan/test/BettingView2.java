/*
 * Extends BasePresenter with a refresh call and a getter for betting records.
 */
package com.obrovan.test;

import java.util.List;

public interface BettingView2 extends BasePresenter {

  void refresh();

  List<com.alpha.origin.entity.betting.BettingRecord> getBets();
}
