package com.obrovan.test;

import android.text.SpannableStringBuilder;

import java.util.List;

/**
 * The chase confirmation of a chat-room bet as BettingConfirmPresenter drives it.
 */
public interface BettingView5 {
    /** The chase periods to list; null clears the list. */
    void setRecords(List<BetRecord2> records);

    void refreshRecords();

    void setTotalText(SpannableStringBuilder text);

    void onBettingSuccess();
}
