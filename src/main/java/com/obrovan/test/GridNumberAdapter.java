package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.trend.LotteryEntity;

import java.util.List;

/**
 * The prepared cells of a Mark Six result, set after creation.
 */
public class GridNumberAdapter extends TextCellAdapter {
    public GridNumberAdapter(Context context) {
        super(context);
    }

    public void setNumbers(List<LotteryEntity> items) {
        cells.clear();
        cells.addAll(items);
        notifyDataSetChanged();
    }
}
