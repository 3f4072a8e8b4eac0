/*
 * Carries one bet submission as a plain bean: the betting items and their records, the total
 * amount, and the chat room, ryRoomId, banker and lottery room ids. Nothing here validates or
 * derives a field. The caller fills each value through its setter before the request is sent, and
 * reads it back through its getter.
 */
package com.obrovan.test;

import java.util.List;

public class BettingRequest {
    /**
     * The wildcard types let callers pass a list of any BettingItem subtype without converting it.
     * The setter keeps the caller's list reference, so later changes to that list show in the
     * request.
     */
    private List<? extends BettingItem> bettingInfoList;
    /**
     * Same rule as the item list: any BetRecordRequest subtype is accepted and the list reference
     * is stored as given.
     */
    private List<? extends BetRecordRequest> bettingRecordList;
    /**
     * Set by the caller as a double; this class does not compute it from the items or records.
     */
    private double totalMoney;
    private String chatRoomId;
    private String ryRoomId;
    private String bankerId;
    private String lotteryRoomId;

    public List<? extends BettingItem> getBettingInfoList() {
        return bettingInfoList;
    }

    public void setBettingInfoList(List<? extends BettingItem> bettingInfoList) {
        this.bettingInfoList = bettingInfoList;
    }

    public List<? extends BetRecordRequest> getBettingRecordList() {
        return bettingRecordList;
    }

    public void setBettingRecordList(List<? extends BetRecordRequest> bettingRecordList) {
        this.bettingRecordList = bettingRecordList;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getRyRoomId() {
        return ryRoomId;
    }

    public void setRyRoomId(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }

    public String getBankerId() {
        return bankerId;
    }

    public void setBankerId(String bankerId) {
        this.bankerId = bankerId;
    }

    public String getLotteryRoomId() {
        return lotteryRoomId;
    }

    public void setLotteryRoomId(String lotteryRoomId) {
        this.lotteryRoomId = lotteryRoomId;
    }
}
