package com.obrovan.test;

import com.alpha.origin.entity.betting.BetRecord;

import java.util.List;

/**
 * The bet plans screen as LotteryHomePresenter drives it (ChatPlanActivity).
 */
public interface LotteryHomeView {
    void showLotteryName(String name);

    void showLotteryPicker();

    void showBetPlans(List<LotteryPlan> plans);

    void showBetRecords(List<BetRecord> records);
}
