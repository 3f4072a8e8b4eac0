package com.obrovan.test;

/**
 * Request body of /api/v2/conduct/queryRoomLotterys and /party/v2/game/queryGameListTypes (ApiService2); code is the platform code whose game types are asked for.
 */
public class TypeQuery {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
