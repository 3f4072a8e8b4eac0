package com.obrovan.test;

import java.util.List;

/** Reply data of /api/v2/conduct/queryRoomBankerQueue: the users waiting to become banker, in order. */
public class BankerQueue {
    private List<BankerInfo> queueList;

    public List<BankerInfo> getQueueList() {
        return queueList;
    }
}
