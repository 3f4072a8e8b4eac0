package com.obrovan.test;

import com.alpha.origin.entity.banker.BankerRoom;

/**
 * The grab-the-banker dialog: told the room it became banker of.
 */
public interface GrabBankerView {
    void onBankerSelected(BankerRoom room);
}
