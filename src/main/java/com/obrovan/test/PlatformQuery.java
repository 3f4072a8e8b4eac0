package com.obrovan.test;

/**
 * Request body of /party/v2/game/queryPlatformGames and /party/v2/game/queryTypePlatforms (ApiService2): one platform, or all when empty.
 */
public class PlatformQuery {
    private String platformId;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
