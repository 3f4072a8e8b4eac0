/*
 * Receives betting updates: status, totals, money, bonus, a reset, a placed bet's items and
 * amounts, and loaded records.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.BetRecord;

import java.util.List;

public interface BettingEventListener {
    void onStatusChanged(int status);
    void onTotalUpdated(double total);
    void onMoneyUpdated(double money);
    void onReset();
    void onBonusUpdated(double bonus);
    void onBetPlaced(int status, List<BetOrderItem> list, double total, double pay, double max, boolean append);
    void onRecordsLoaded(int total,List<BetRecord> list);

}
