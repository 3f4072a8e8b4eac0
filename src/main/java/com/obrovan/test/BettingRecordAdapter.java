package com.obrovan.test;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BettingOption2;

/**
 * The last draws of one lottery (period and numbers) under the chat room strip.
 */
public class BettingRecordAdapter extends BaseListAdapter<BettingOption2, RecyclerView.ViewHolder> {
    private String lotteryCode;

    public void setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    public String getLotteryCode() {
        return lotteryCode;
    }

    static TextView row(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(row(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BettingOption2 draw = getItem(position);
        ((TextView) holder.itemView).setText(draw.getPeriodNo() + "  " + draw.getLotteryNumber());
    }
}
