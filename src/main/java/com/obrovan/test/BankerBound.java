package com.obrovan.test;

/**
 * The banker's bound (the stake still backing the room) after a change, for one room.
 */
public class BankerBound {
    private String roomId;
    private double money;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
