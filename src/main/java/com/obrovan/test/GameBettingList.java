package com.obrovan.test;

import com.alpha.origin.entity.game.GameBet;
import java.util.List;

/**
 * Reply data of /party/v2/game/queryGameBettingList (ApiService2): one page of game bets and the total.
 */
public class GameBettingList {
    private int total;
    private List<GameBet> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GameBet> getList() {
        return list;
    }

    public void setList(List<GameBet> list) {
        this.list = list;
    }
}
