/*
 * Shows each betting option as a centered text cell in a RecyclerView. Each row reads its text and
 * selected flag from the list's item at bind time. The adapter never changes that flag itself: it
 * passes each tap's position to the listener and leaves the selection change to it.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BettingOption;

/**
 * The operators of the ball popup; a selected operator is highlighted, a tap reports its position.
 */
public class OperatorAdapter extends BaseListAdapter<BettingOption, OperatorAdapter.OperatorHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private OnItemClickListener onItemClickListener;

    public OperatorAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public OperatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Padding is in pixels, not dp.
        view.setPadding(8, 12, 8, 12);
        return new OperatorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OperatorHolder holder, int position) {
        BettingOption option = getItem(position);
        TextView view = (TextView) holder.itemView;
        view.setText(option.getOperator());
        // Selected cells show white text on red; the others show dark grey text on light grey.
        view.setTextColor(option.isSelected() ? Color.WHITE : Color.rgb(33, 33, 33));
        view.setBackgroundColor(option.isSelected() ? Color.rgb(211, 47, 47) : Color.rgb(238, 238, 238));
        view.setOnClickListener(v -> {
            // Reads the position at tap time rather than the bound one, since rows may have moved.
            // The tap is dropped when the position is NO_POSITION (a row being removed) or when no
            // listener is set.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    static class OperatorHolder extends RecyclerView.ViewHolder {
        OperatorHolder(TextView itemView) {
            super(itemView);
        }
    }
}
