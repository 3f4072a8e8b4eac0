/*
 * Plain holder for one platform-game bet record: order number, platform and game names, bet and
 * win amounts, bet time and status. Each field has a getter and a setter, and the class has no
 * other logic.
 */
package com.alpha.origin.entity.game;

/**
 * One bet placed in a platform game (queryGameBettingList); status "0" open, "1" settled.
 */
public class GameBet {
    private String orderNo;
    private String platformName;
    private String gameName;
    /**
     * The amounts are kept as strings, so summing or comparing them needs parsing first; a missing
     * value stays null.
     */
    private String betAmount;
    private String winAmount;
    /**
     * Stored as given; this class does no date parsing or formatting.
     */
    private String betTime;
    /**
     * Kept as a raw string; nothing here limits it to particular values.
     */
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(String betAmount) {
        this.betAmount = betAmount;
    }

    public String getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(String winAmount) {
        this.winAmount = winAmount;
    }

    public String getBetTime() {
        return betTime;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
