package com.obrovan.test;

/**
 * Request body of /party/v2/game/queryLotUserAccount and /party/v2/game/kickUser (ApiService2): one platform, or every platform when empty.
 */
public class LotUserAccountRequest {
    private String platformCode;

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }
}
