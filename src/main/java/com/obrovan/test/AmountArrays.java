package com.obrovan.test;

import com.alpha.tg0519.R;

/** Array resources of the bet amount chips. */
public final class AmountArrays {
    /** Chip images, one per quick amount of AppConfig.amountsPref. */
    public static final int AMOUNT_ICONS = R.array.amount_icons;

    private AmountArrays() {
    }
}
