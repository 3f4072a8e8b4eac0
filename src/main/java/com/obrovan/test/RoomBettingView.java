package com.obrovan.test;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BettingOption;

import java.util.List;

/**
 * The chat-room bet strip as BettingPresenter3 drives it.
 */
public interface RoomBettingView {
    /** Whether the user may bet (logged in, not a guest); odds show only then. */
    boolean canBet();

    String getLotteryId();

    List<BettingOption> getPositionButtons();

    void loadJavascript(String script);

    void onBetSubmitted();

    void onPlayChanged(String lotteryPlayId);

    void onPlayDetailLoaded();

    void refreshBalls(List<BallRow> rows);

    void refreshPositionBar();

    void refreshPrizeHistory();

    void refreshRow(int row, List<BallRow> rows);

    void resetBalls(List<BallRow> rows, int row, int column);

    void setLastPeriodNo(String periodNo);

    void setMarketClosed(boolean closed);

    void setPlayTitle(String title);

    void setRateHint(String hint);

    void setRateHintVisible(boolean visible);

    void setSelectedCount(Integer count);

    void showBallLayout(boolean hasPositionBar, List<BallRow> rows, List<BettingOption> positions,
                        double totalLimit, long endTime);

    void showBetSummary(int count, SpannableStringBuilder summary);

    void showCountdown(int seconds);

    void showDrawNumbers(boolean markSix, boolean opening, boolean raw, String summary,
                         List<String> numbers, long prizeTime);

    void showLoadError(boolean error);

    void showNumberInput();

    void showPeriod(String periodNo, long remainingMillis, boolean refresh);

    void showSelectedNumbers(String numbers);

    void showZodiacLayout(List<BallRow> rows, int row, int column);
}
