package com.obrovan.test;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.betting.BetItem;

/**
 * A betting-slip screen as BettingPresenter drives it (BettingSlipsLiuheActivity,
 * BettingSlipsPcddActivity).
 */
public interface BettingView3 {
    /** A javascript call for the amount page; the slip screens have no page and ignore it. */
    void onMessage(String script);

    /** The count and amount summary of the slips. */
    void showHeaderText(SpannableStringBuilder text);

    /** The balance line: the raw balance and its styled text. */
    void showStyledTip(String balance, SpannableStringBuilder text);

    /** The maximum-win line. */
    void showTotalText(SpannableStringBuilder total);

    /** Starts the countdown of a period; win tells the screen to announce the period. */
    void showCountdown(String periodNo, long remainingMillis, boolean win);

    /** Periods were loaded; the countdown is re-read on resume. */
    void onNeedRefresh();

    /** The lottery id of the slips. */
    String getSlipId();

    void onSlipAdded(BetItem slip);

    /** The bet request ended: the screen closes with no slips left. */
    void closeWithoutSlips();
}
