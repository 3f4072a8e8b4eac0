/*
 * Declares the calls a bet presenter makes on its panel. Getters read what the user has set: chase
 * multiple and periods, typed numbers, unit and quick amounts, and login, cart and chase state.
 * Setters and show or refresh calls push play names, ball rows, prizes, countdowns, amount ranges
 * and cart contents back to the panel.
 */
package com.obrovan.test;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BettingOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The bet panel as BetPresenter drives it (BettingPanelFragment).
 */
public interface BetView {
    void evaluateJs(String script);
    int getChaseMultiple();
    int getChasePeriodCount();
    String getInputNumbers();
    String getLotteryId();
    List<BettingOption> getPositionButtons();
    String getQuickAmountText();
    double getUnitAmount();
    void initQuickAmount();
    void initQuickPanel();
    boolean isCartMode();
    boolean isChaseEnabled();
    boolean isFinishing();
    boolean isLoggedIn();
    boolean isStopOnWin();
    void onPlayChanged(String lotteryPlayId);
    void onPrizeUnchanged();
    void onSelectionCleared();
    /**
     * openCart takes an explicit quick flag, while openQuickCart has none. Both take an ArrayList
     * rather than a List, so callers must hold that concrete type.
     */
    void openCart(ArrayList<BetItem> orders, boolean quick);
    void openQuickCart(ArrayList<BetItem> orders);
    void refreshBallRow(int row, List<BallRow> rows);
    void refreshBallRows(List<BallRow> rows);
    void refreshBetPanel();
    void refreshCart();
    void refreshPositionBar();
    void refreshPrizeHistory();
    /**
     * The whole row list travels with a row and a column that index into it, so the panel can
     * redraw from the full list.
     */
    void resetBallRows(List<BallRow> rows, int row, int column);
    void resetBetInput();
    void setAmountRange(double min, double max);
    void setChasePeriodCount(int count);
    void setChaseUnavailable(boolean unavailable);
    void setInputText(String text);
    void setKillCount(int count);
    void setOddsSwitchVisible(boolean visible);
    void setPlayName(String name);
    void setPlayTips(String tips);
    void setQuickAmount(double amount);
    void setQuickMode(boolean quick);
    /**
     * The count is a boxed Integer, so null can be passed as well as a number.
     */
    void setSelectedCount(Integer count);
    void setSubmitEnabled(boolean enabled);
    void setSubmitText(int textId);
    void setupNormalMode(String lotteryId);
    void setupQuickMode();
    void showBallRows(boolean hasPositionBar, List<BallRow> rows, List<BettingOption> positions,
                      double totalLimit, long endTime);
    void showBetTip();
    void showCart(ArrayList<BetItem> orders);
    void showInputPanel(boolean hasPositionBar, List<BettingOption> positions);
    void showLatestPrize(boolean animate, boolean opening, boolean ballStyle, boolean colorBall,
                         String periodNo, List<String> numbers, long prizeTime);
    void showLayoutError(boolean error);
    void showLotteryList();
    void showMaxPrize(double prize);
    void showOddsBallRows(List<BallRow> rows, int row, int column);
    void showPlayHint(boolean visible, String hint);
    void showPlayLoadError(boolean error);
    void showSelection(String selection);
    void startCountdown(String periodNo, long remainingMillis, boolean refresh);
    void toLogin();
    void updateBetSummary(int count, SpannableStringBuilder summary);
}
