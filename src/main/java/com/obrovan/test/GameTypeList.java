package com.obrovan.test;

import com.alpha.origin.entity.game.GameCategory;
import java.util.List;

/**
 * Reply data of /party/v2/game/queryGameListTypes: the game categories of one platform.
 */
public class GameTypeList {
    private List<GameCategory> list;

    public List<GameCategory> getList() {
        return list;
    }

    public void setList(List<GameCategory> list) {
        this.list = list;
    }
}
