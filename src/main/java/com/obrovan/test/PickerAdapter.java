package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.origin.entity.betting.BettingOdds;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid cells of the odds dialog: each ball with its odds at the current rebate progress (the max
 * odds less progress/steps of the max-min spread, steps = rebate x 1000); the odds line is shown
 * when showBottomLabel is set.
 */
public class PickerAdapter extends BaseAdapter {
    private final Context context;
    private final boolean showBottomLabel;
    private final List<BettingOdds> items = new ArrayList<>();

    public PickerAdapter(Context context, boolean showBottomLabel) {
        this.context = context;
        this.showBottomLabel = showBottomLabel;
    }

    public void setItems(List<BettingOdds> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<BettingOdds> getData() {
        return items;
    }

    static double currentOdds(BettingOdds odds) {
        int steps = (int) Math.round(odds.getRebate() * 1000);
        if (steps <= 0) {
            return odds.getMaxOdds();
        }
        return odds.getMaxOdds() - (odds.getMaxOdds() - odds.getMinOdds()) * ((double) odds.getProgress() / steps);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BettingOdds getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            TextView ball = new TextView(context);
            ball.setTextColor(Color.rgb(33, 33, 33));
            ball.setGravity(Gravity.CENTER);
            TextView odds = new TextView(context);
            odds.setTextColor(Color.rgb(211, 47, 47));
            odds.setGravity(Gravity.CENTER);
            cell.addView(ball);
            cell.addView(odds);
        }
        BettingOdds item = items.get(position);
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMaximumFractionDigits(3);
        ((TextView) cell.getChildAt(0)).setText(item.getBall());
        TextView oddsView = (TextView) cell.getChildAt(1);
        oddsView.setText(nf.format(currentOdds(item)));
        oddsView.setVisibility(showBottomLabel ? View.VISIBLE : View.GONE);
        return cell;
    }
}
