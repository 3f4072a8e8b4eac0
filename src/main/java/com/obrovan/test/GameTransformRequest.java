/*
 * Carries a transfer between two wallets as three strings: the source platform code, the target
 * platform code and the amount. All three are set before the body is sent.
 */
package com.obrovan.test;

/**
 * Request body of /party/v2/game/transform (ApiService2): move changeAmount from platformCode to toPlatformCode ("0" is the main wallet).
 */
public class GameTransformRequest {
    private String platformCode;
    private String toPlatformCode;
    /**
     * The amount is a string, so its format is left to the caller and sent exactly as given.
     */
    private String changeAmount;

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getToPlatformCode() {
        return toPlatformCode;
    }

    public void setToPlatformCode(String toPlatformCode) {
        this.toPlatformCode = toPlatformCode;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }
}
