package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.trend.LotteryEntity;

import java.util.List;

/**
 * A pk10 result on its per-number colours; the draw time is kept for the cells' owner.
 */
public class TimedNumberAdapter extends TextCellAdapter {
    private long lastPrizeTime;

    public TimedNumberAdapter(Context context) {
        super(context);
    }

    public void setLastPrizeTime(long lastPrizeTime) {
        this.lastPrizeTime = lastPrizeTime;
    }

    public long getLastPrizeTime() {
        return lastPrizeTime;
    }

    public void setNumbers(List<String> numbers) {
        cells.clear();
        List<LotteryEntity> built = LotteryTrendBuilder.buildPk10NumberList(numbers);
        cells.addAll(built);
        notifyDataSetChanged();
    }
}
