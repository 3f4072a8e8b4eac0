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
    void setTicket(String text, int type, boolean enabled, boolean refresh);

    void showBetList(ArrayList<PlayLayoutRow> rows);

    void showAccount(BetRecord record);

    void addRecord(BetItem item);

    void showError(int code, String message);

    void showRecords(List<BetItem> items);

    void setEnabled(boolean enabled);

    void showMessage(String message);

    void showPromotions(List<BettingOdds> odds);

    void setVisible(boolean refreshing);

    void appendRecords(List<BetItem> items);

    void showTip(String text);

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
