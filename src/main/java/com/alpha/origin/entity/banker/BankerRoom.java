/*
 * Mutable holder for one banker room, with a getter and setter for each field. Five strings hold
 * ids and settings, and one double holds the minimum amount. It is not Parcelable and does no
 * validation.
 */
package com.alpha.origin.entity.banker;

/**
 * A banker room (conduct/createLotteryRoom): its ids, chat room, number, the lottery and the
 * least balance a banker must hold.
 */
public class BankerRoom {
    private String roomId;
    private String roomNo;
    private String lotteryId;
    /**
     * A separate chat room id, kept apart from both roomId and roomNo.
     */
    private String rongyunChatRoomId;
    /**
     * Raw string; its allowed values are not checked here.
     */
    private String speechMode;
    /**
     * Held as a double with no range check, so zero or negative values pass through unchanged.
     */
    private double minMoney;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getRongyunChatRoomId() {
        return rongyunChatRoomId;
    }

    public void setRongyunChatRoomId(String rongyunChatRoomId) {
        this.rongyunChatRoomId = rongyunChatRoomId;
    }

    public String getSpeechMode() {
        return speechMode;
    }

    public void setSpeechMode(String speechMode) {
        this.speechMode = speechMode;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }
}
