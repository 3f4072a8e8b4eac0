package com.obrovan.test;

/** Reply data of /api/v2/conduct/joinOrQuitBankerQueue and queryExistInBankerQueue: "1" while the user is in the room's banker queue. */
public class BankerQueueState {
    private String inQueue;

    public String getInQueue() {
        return inQueue;
    }
}
