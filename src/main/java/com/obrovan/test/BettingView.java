package com.obrovan.test;

import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BettingOdds;
import com.alpha.origin.entity.betting.PlayLayoutRow;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the betting screen; the getters let the presenter read the current account,
 * limit, balance and status back from the view.
 */
public interface BettingView extends BasePresenter {
    void updateBetState(String text, int type, boolean enabled, boolean refresh);

    void setPlayLayoutRows(ArrayList<PlayLayoutRow> rows);

    void setBetRecord(BetRecord record);

    void selectBetItem(BetItem item);

    void onError(int code, String message);

    void showRecords(List<BetItem> items);

    void setBettingEnabled(boolean enabled);

    void showMessage(String message);

    void setOdds(List<BettingOdds> odds);

    void setRefreshing(boolean refreshing);

    void setBetItems(List<BetItem> items);

    void showToast(String text);

    void showNotice(String text);

    BetRecord getAccount();

    BetItem getLastRecord();

    double getLimit();

    double getBalance();

    int getStatus();

    void setBalance(double balance);

    void setLimit(double limit);

    void showProgress();
}
