package com.obrovan.test;

import com.alpha.origin.entity.live.LiveRoom;

import java.util.List;

/**
 * The live room list: pages of rooms, and the stream of the room picked.
 */
public interface LiveMenuView {
    void onDataLoaded(List<LiveItem> data, boolean loadMore);

    void onLiveClick(int position, LiveRoom room);
}
