package com.obrovan.test;

/**
 * The quick-select operator chips of the betting grid.
 */
public class SelectOptionAdapter extends ChipAdapter<SelectOption> {
    public SelectOptionAdapter(int initialSelection) {
        super(initialSelection);
    }
}
