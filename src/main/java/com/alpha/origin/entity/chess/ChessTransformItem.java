package com.alpha.origin.entity.chess;

/**
 * Reply data of /party/v2/game/queryLotUserAccount and /party/v2/game/transform (ApiService2): the
 * user's balance on one platform (platform code "0" is the main wallet).
 */
public class ChessTransformItem {
    private String platformId;
    private String platformCode;
    private String platformName;
    private double balance;

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public double getBalance() {
        return balance;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
