package com.obrovan.test;

/**
 * Request body of /party/v2/game/queryGameSearch (ApiService2): the games of a type code whose name contains the keyword.
 */
public class GameSearchRequest {
    private String code;
    private String keyword;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
