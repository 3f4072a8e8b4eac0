/*
 * RecyclerView adapter that binds each LotteryInfo's name, prize interval text and icon into a
 * LotteryViewHolder. Taps are reported as the row's position through IndexCallback. The adapter
 * itself is the one click listener for every row: the position is stored in the row's tag at bind
 * time and read back in onClick.
 */
package com.obrovan.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obrovan.test.LotteryInfo;

public class LotteryListAdapter2 extends BaseListAdapter<LotteryInfo, LotteryViewHolder> implements View.OnClickListener {

    private IndexCallback listener;

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LotteryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LotteryViewHolder(ItemLotteryBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryViewHolder viewHolder, int position) {
        Context context = ViewHolderUtils.getContext(viewHolder);
        LotteryInfo item = getItem(position);
        viewHolder.nameView.setText(item.getLotteryName());
        viewHolder.intervalView.setText(item.getPrizeIntervalDesc());
        // The tag is rewritten on every bind, so a recycled row reports the position it currently
        // shows.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(this);
        ImageLoader.load(viewHolder.iconView,item.getLotteryIcon(),context);
    }

    @Override
    public void onClick(View v) {
        // Taps made before setListener are ignored.
        if(listener != null) {
            listener.onIndexChanged((int) v.getTag());
        }
    }
}
