package com.obrovan.test;

/**
 * Told when the multiple of the row at position changes.
 */
public interface AmountChangeListener {
    void onAmountChanged(int position, int multiple);
}
