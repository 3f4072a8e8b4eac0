/*
 * Declares the calls the bet panel makes on its presenter, covering lottery and play selection,
 * picks and orders, draw and prize loading, and limits and odds read back for display. It adds
 * these to BasePresenter.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.text.Editable;

import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BettingOdds;
import com.alpha.origin.entity.betting.BettingOption2;
import com.alpha.origin.entity.betting.LotteryPlay;
import com.alpha.origin.entity.lottery.LotteryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What the bet panel (BetView host) asks of its presenter.
 */
public interface BetPresenterContract extends BasePresenter {
    void setFormatText(String result);
    /**
     * The order list is exchanged as a concrete ArrayList of BetItem by both getOrderList and
     * setOrderList.
     */
    ArrayList<BetItem> getOrderList();
    String getPrizeDesc2();
    void loadPlayData(String lotteryId);
    void setSubPlayIndex(int index);
    LotteryInfo getLotteryInfo();
    void selectBall(int row, int column);
    void setPlayList(List<LotteryPlay> list);
    double getMinAmount();
    String getBettingExample2();
    /**
     * setPlayIndex, setSubPlayIndex and setDetailPlayIndex match the three levels of the play tree
     * that BetUtils.findPlayIndexes returns as {play, sub, detail}.
     */
    void setPlayIndex(int index);
    void setDetailPlayIndex(int index);
    void submitBet();
    void setLotteryMode(String mode);
    void updateRebateTotal(int multiple);
    boolean isZodiacEnabled();
    boolean isQuickMode();
    void resetBetState();
    int getPlayIndex();
    void setOrderList(ArrayList<BetItem> list);
    void loadRecords(String lotteryId, int num);
    double getItemLimit2();
    void resetKillState();
    void loadLotteryList();
    void onToggleChanged(boolean isChecked);
    List<LotteryItem> getLotteryList();
    List<BettingOption2> getPrizeList();
    void setSelectedLotteryIndex(int index);
    List<LotteryPlay> getPlayList();
    void clearRecords();
    String getPlayDesc2();
    int getSelectedLotteryIndex();
    void confirmSelection(int playCount, String result);
    void applySelection(int playCount);
    void refreshPreview();
    void onPeriodChanged(PrizeNumberInfo prizeNumInfo);
    boolean isNoLayout();
    /**
     * The current period comes back as BetRecord, the base type that BetRecord2 extends with a
     * multiple and a slip amount.
     */
    BetRecord getCurrentPeriod();
    void addTimeOffset();
    void releaseKeepAlive();
    boolean isFlatPlayMode();
    void clearOrders();
    void setKillBallCount(int count);
    void refreshBetPanel();
    void clearPrizeList();
    int getSubPlayIndex();
    void setLotteryInfo(String lotteryId, String mode);
    void onBallsChanged(String result);
    void loadPrizeInfo(boolean notify, String lotteryId, int num, boolean tips, boolean refresh);
    double getSingleLimit2();
    String getPlayId();
    List<BettingOdds> getRateList();
    void onRestore(Bundle savedInstanceState);
    void selectLottery(String lotteryId);
    /**
     * Takes the live Editable of the amount field rather than a parsed number, so parsing is left
     * to the implementation.
     */
    void onAmountEdited(Editable text);
    int getSelectedPlayIndex();
    void refreshAmount(double amount);
    int getDetailPlayIndex();
    int getKillBallCount();
}
