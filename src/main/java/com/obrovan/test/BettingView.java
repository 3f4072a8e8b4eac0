package com.obrovan.test;

import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BettingOdds;
import com.alpha.origin.entity.betting.PlayLayoutRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter contract for the betting-slip screens (BettingSlipsLiuheActivity,
 * BettingSlipsPcddActivity); the getters let the screen read the current period, current bet,
 * single-bet limit, total amount and bet count back from the presenter.
 */
public interface BettingView extends BasePresenter {
    void queryPeriods(String lotteryId, int num, boolean visible, boolean isShow);

    void setPlayRows(ArrayList<PlayLayoutRow> rows);

    void setCurrentPeriod(BetRecord record);

    void setCurrentBet(BetItem item);

    void addDraftSlip(int betCount, String unused);

    void placeBets(List<BetItem> items);

    void setMultiMode(boolean multiMode);

    void setAmountHint(String hint);

    void setOdds(List<BettingOdds> odds);

    void setSkipFormat(boolean skip);

    void updateTotals(List<BetItem> items);

    void setPlayType(String playType);

    void buildDraft(String lotteryNumber);

    BetRecord getCurrentPeriod();

    BetItem getCurrentBet();

    double getLimit();

    double getTotalAmount();

    int getBetCount();

    void setBalance(double balance);

    void setLimit(double limit);

    void showBalance();
}
