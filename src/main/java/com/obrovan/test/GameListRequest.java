package com.obrovan.test;

/** Request body of game/queryGameList: the platform code. */
public class GameListRequest {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
