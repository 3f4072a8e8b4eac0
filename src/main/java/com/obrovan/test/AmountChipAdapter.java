package com.obrovan.test;

/**
 * The amount chips of the amount dialog.
 */
public class AmountChipAdapter extends ChipAdapter<AmountChip> {
    public AmountChipAdapter(int initialSelection) {
        super(initialSelection);
    }
}
