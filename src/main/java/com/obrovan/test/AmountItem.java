package com.obrovan.test;

/**
 * A quick amount chip: its amount, its image and whether it is picked.
 */
public class AmountItem {
    private double amount;
    private int resId;
    private boolean selected;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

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
