/*
 * Turns a list of draw numbers into cells of the shared text-cell adapter and gives each cell a
 * ball background.
 */
package com.obrovan.test;

import android.content.Context;

import java.util.List;

/**
 * Balls of a drawn result; with showSum the signs ("+", "=") of a sum expression show without a ball.
 */
public class NumberBallAdapter extends TextCellAdapter {
    private final List<String> numbers;
    private boolean showSum;

    public NumberBallAdapter(Context context, List<String> numbers) {
        super(context);
        this.numbers = numbers;
        // No notify is needed here because the adapter has no observers yet; setShowSum notifies
        // after rebuilding.
        rebuild();
    }

    public void setShowSum(boolean showSum) {
        this.showSum = showSum;
        rebuild();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every cell from numbers. For example, 3 + 4 = 7 with showSum puts balls on 3, 4 and
     * 7 while + and = stay plain; without showSum all five get a ball.
     */
    private void rebuild() {
        cells.clear();
        for (String number : numbers) {
            boolean sign = "+".equals(number) || "=".equals(number);
            com.alpha.origin.entity.trend.LotteryEntity entity = cell(number);
            if (!(showSum && sign)) entity.setTextBgResId(DrawableRes2.bg_ball);
            cells.add(entity);
        }
    }
}
