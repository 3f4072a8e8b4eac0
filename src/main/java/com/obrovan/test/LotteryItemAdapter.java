package com.obrovan.test;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BettingOption2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a lottery's draws: period, drawn numbers (with their sum for dice and PC-egg codes) and
 * draw time; a period without numbers is still waiting for its draw.
 */
public class LotteryItemAdapter extends RecyclerView.Adapter<LotteryItemAdapter.DrawHolder> {
    private final List<BettingOption2> items = new ArrayList<>();
    private String code;

    public void setCode(String code) {
        this.code = code;
        notifyDataSetChanged();
    }

    public void setData(List<? extends BettingOption2> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<BettingOption2> data) {
        if (data != null && !data.isEmpty()) {
            int start = items.size();
            items.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    @NonNull
    @Override
    public DrawHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView period = new TextView(parent.getContext());
        period.setTextColor(Color.rgb(97, 97, 97));
        TextView numbers = new TextView(parent.getContext());
        numbers.setTextColor(Color.rgb(211, 47, 47));
        numbers.setTextSize(16);
        row.addView(period);
        row.addView(numbers);
        return new DrawHolder(row, period, numbers);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawHolder holder, int position) {
        BettingOption2 item = items.get(position);
        String time = item.getPrizeTime() > 0
                ? new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(new Date(item.getPrizeTime())) : "";
        holder.periodView.setText(String.format(Locale.ROOT, "%s  %s", item.getPeriodNo(), time));
        if (TextUtils.isEmpty(item.getLotteryNumber())) {
            holder.numbersView.setText("...");
            return;
        }
        List<String> numbers = BetUtils.splitNumbers(item.getLotteryNumber());
        String text = TextUtils.join(" ", numbers);
        if (BetUtils.isKuaiSan(code) || BetUtils.isTopRateLottery(code)) {
            int sum = 0;
            for (String n : numbers) {
                try {
                    sum += Integer.parseInt(n);
                } catch (NumberFormatException ignored) {
                }
            }
            text += " = " + sum;
        }
        holder.numbersView.setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DrawHolder extends RecyclerView.ViewHolder {
        final TextView periodView;
        final TextView numbersView;

        DrawHolder(View itemView, TextView periodView, TextView numbersView) {
            super(itemView);
            this.periodView = periodView;
            this.numbersView = numbersView;
        }
    }
}
