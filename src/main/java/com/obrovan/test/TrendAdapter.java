package com.obrovan.test;

import android.content.Context;

import java.util.List;

/**
 * Balls of a banker room's last draw; with showSize the signs ("+", "=") of a sum expression show
 * without a ball.
 */
public class TrendAdapter extends TextCellAdapter {
    private boolean showSize;

    public TrendAdapter(Context context) {
        super(context);
    }

    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
    }

    public void setResults(List<String> results) {
        cells.clear();
        if (results != null) {
            for (String number : results) {
                boolean sign = "+".equals(number) || "=".equals(number);
                com.alpha.origin.entity.trend.LotteryEntity entity = cell(number);
                if (!(showSize && sign)) entity.setTextBgResId(DrawableRes2.bg_ball);
                cells.add(entity);
            }
        }
        notifyDataSetChanged();
    }
}
