/*
 * Holds the game list of a search reply. getList returns null when the reply had no list, and the
 * presenter turns that into an empty list.
 */
package com.obrovan.test;

import com.alpha.origin.entity.game.GameItem;
import java.util.List;

/**
 * Reply data of /party/v2/game/queryGameSearch (ApiService2).
 */
public class GameSearchResult {
    private List<GameItem> list;

    public List<GameItem> getList() {
        return list;
    }

    public void setList(List<GameItem> list) {
        this.list = list;
    }
}
