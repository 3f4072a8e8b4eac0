package com.obrovan.test;

/**
 * Request body of /party/v2/game/queryGameBettingList and /party/v2/game/queryTransformList (ApiService2): a page, and for bets the status ("0" open, "1" settled).
 */
public class GameQuery {
    private int current;
    private int size;
    private String status;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
