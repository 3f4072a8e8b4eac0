package com.obrovan.test;

/**
 * A quick-select operator chip of the betting grid; the same fields as an amount chip.
 */
public class SelectOption extends AmountChip {
}
