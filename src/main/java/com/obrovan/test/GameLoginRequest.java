package com.obrovan.test;

/**
 * Request body of /party/v2/game/loginGame (ApiService2): the platform and the game to open.
 */
public class GameLoginRequest {
    private String platformId;
    private String gameId;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
