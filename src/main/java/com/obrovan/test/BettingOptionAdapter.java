package com.obrovan.test;

import android.content.Context;

/**
 * The balls of a rate row, each shown with its odds inside the cell.
 */
public class BettingOptionAdapter extends BallAdapter {
    public BettingOptionAdapter(Context context) {
        super(context);
        showOdds = true;
    }
}
