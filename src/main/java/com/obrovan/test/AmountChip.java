package com.obrovan.test;

/**
 * A chip of a chip row (its image) and whether it is picked.
 */
public class AmountChip {
    private int resId;
    private boolean selected;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
