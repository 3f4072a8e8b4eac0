package com.obrovan.test;

import com.alpha.origin.entity.chess.ChessPlatform;
import java.util.List;

/**
 * Reply data of /party/v2/game/queryTypePlatforms (ApiService2): the game platforms.
 */
public class GameTypePlatforms {
    private List<ChessPlatform> list;

    public List<ChessPlatform> getList() {
        return list;
    }

    public void setList(List<ChessPlatform> list) {
        this.list = list;
    }
}
