package com.obrovan.test;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BetItem;

import java.util.List;

/**
 * The slips of a Mark Six bet. Each row's amount opens the chip grid (ItemListener); a deleted row
 * is reported to the RefreshListener. Amounts are kept within the minimum and the cost limit.
 */
public class SlipsAdapter extends SlipListAdapter {
    public interface RefreshListener extends IndexCallback {
    }

    public interface ItemListener {
        void onAmountSelected(int index);
    }

    private final Context context;
    private double costLimit;
    private double minAmount;
    private ItemListener amountListener;

    public SlipsAdapter(Context context) {
        this.context = context;
    }

    public void setCostLimit(double costLimit) {
        this.costLimit = costLimit;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setRefreshListener(RefreshListener listener) {
        deleteListener = listener;
    }

    public void setItemListener(ItemListener listener) {
        amountListener = listener;
    }

    @Override
    public void setItems(List<BetItem> list) {
        super.setItems(list);
        for (BetItem item : items) {
            clamp(item);
        }
    }

    @Override
    public void addSlip(BetItem slip) {
        clamp(slip);
        super.addSlip(slip);
    }

    private void clamp(BetItem item) {
        double cost = Math.max(item.getCostAmount(), minAmount);
        if (costLimit > 0) {
            cost = Math.min(cost, costLimit);
        }
        if (cost != item.getCostAmount()) {
            item.setCostAmount(cost);
            item.setBetAmount(cost * item.getBetCount());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SlipRowViews holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.amountView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && amountListener != null) {
                amountListener.onAmountSelected(pos);
            }
        });
    }
}
