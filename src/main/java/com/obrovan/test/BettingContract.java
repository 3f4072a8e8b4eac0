/*
 * Declares the operations a chat-room bet strip calls on its presenter: loading plays and periods,
 * ball taps and random picks, cost, multiple, room and banker ids, countdown and confirming.
 * BettingPanelFragment calls setRoomIds first. Once a lottery is known, it calls
 * setLotteryCodeValue, loadLotteryPlay and queryPeriodInfo. For a chase, it calls rebuildBetList
 * before reading getBetList.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BettingOption2;
import com.alpha.origin.entity.betting.LotteryPlay;

import java.util.ArrayList;
import java.util.List;

/**
 * What the chat-room bet strip asks of BettingPresenter3.
 */
public interface BettingContract extends BasePresenter {
    ArrayList<BetItem> getBetList();
    void rebuildBetList();
    LotteryInfo getLottery();
    /**
     * row and column index the ball rows the view last received, the same indices the panel's
     * buttons carry.
     */
    void onBallClicked(int row, int column);
    /**
     * The view hands over a bet count it works out itself from the pick.
     */
    void setBetCount(int betCount);
    void onConfirm();
    boolean isZodiac();
    void setCostAmount(double amount);
    String getLotteryCode();
    void clearSelection();
    int getSelectedRow();
    void refreshPreview();
    void setRoomMode(boolean isRoomMode);
    void setRoomInfo(String chatRoomId, String ryRoomId, int multiple);
    int getMultiple();
    void showPrizeNumbers(String code, String winNumber, long time);
    void setBankerId(String bankerId);
    void resetAfterBet();
    List<BettingOption2> getPeriodList();
    double getCostAmount();
    List<LotteryPlay> getPlayList();
    boolean checkLimit();
    void setRoomIds(String chatRoomId, String ryRoomId);
    void onRefresh(int position);
    void setSelectedPath(int p1, int p2, int p3);
    void onPeriodUpdate(PrizeEvent event);
    BetRecord getCurrentPeriod();
    void addTimeOffset();
    void randomize();
    boolean isSpecialPlay();
    void startCountdown(int delaySeconds);
    void queryPeriodInfo(String lotteryId, int num, boolean isShowDialog, boolean isPrizeInfo);
    void setGameType(String gameType);
    int getSelectedSub();
    void onLayoutChanged(String numbers);
    double getMaxBet();
    String getPlayId();
    void setLotteryCodeValue(String code);
    void fetchPlayBettingByCode(String lotteryId);
    double getMinBet();
    int getBetCountValue();
    int getSelectedSubSub();
    int getDelaySeconds();
    void loadLotteryPlay(String lotteryId);
}
