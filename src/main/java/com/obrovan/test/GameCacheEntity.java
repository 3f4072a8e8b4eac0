package com.obrovan.test;

import com.alpha.origin.entity.game.GameInfo;

/**
 * One cached game row: the game, the code it was listed under, when it was saved and for which
 * country.
 */
public class GameCacheEntity {
    private String code;
    private String countryCode;
    private long timestamp;
    private GameInfo game;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public GameInfo getGame() {
        return game;
    }

    public void setGame(GameInfo game) {
        this.game = game;
    }
}
