package com.obrovan.test;

/** Posted when the user info reports how many gifts wait to be collected. */
public class GiftCountEvent {
    private int availableGiftCount;

    public int getAvailableGiftCount() {
        return availableGiftCount;
    }

    public void setAvailableGiftCount(int availableGiftCount) {
        this.availableGiftCount = availableGiftCount;
    }
}
