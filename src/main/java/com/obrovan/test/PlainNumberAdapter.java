package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.trend.LotteryEntity;

import java.util.List;

/**
 * The prepared cells of a digit lottery's result.
 */
public class PlainNumberAdapter extends TextCellAdapter {
    public PlainNumberAdapter(Context context, List<LotteryEntity> items) {
        super(context);
        cells.addAll(items);
    }
}
