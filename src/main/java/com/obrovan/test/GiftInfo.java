package com.obrovan.test;

/** How many gifts the user can still open. */
public class GiftInfo {
    private int availableGiftCount;

    public int getAvailableGiftCount() {
        return availableGiftCount;
    }

    public void setAvailableGiftCount(int availableGiftCount) {
        this.availableGiftCount = availableGiftCount;
    }
}
