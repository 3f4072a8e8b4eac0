/*
 * Binds each draw record to a row whose item view is a plain TextView, showing the period number
 * and the drawn numbers separated by two spaces. The lottery code is held only for callers,
 * through its setter and getter.
 */
package com.obrovan.test;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BettingOption2;

/**
 * The last draws of one lottery (period and numbers) under the chat room strip.
 */
public class BettingRecordAdapter extends TextRowAdapter<BettingOption2> {
    private String lotteryCode;

    public void setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    public String getLotteryCode() {
        return lotteryCode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item view is cast to TextView, so the holder made by TextRowAdapter must wrap a
        // TextView. For example, period "101" with numbers "3,5,8" shows as "101  3,5,8".
        BettingOption2 draw = getItem(position);
        ((TextView) holder.itemView).setText(draw.getPeriodNo() + "  " + draw.getLotteryNumber());
    }
}
