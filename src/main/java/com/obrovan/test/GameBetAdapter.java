package com.obrovan.test;

import com.alpha.origin.entity.game.GameBet;

/** Game bets: platform and game, stake (and win once settled), time and status as received. */
public class GameBetAdapter extends RecordListAdapter<GameBet> {
    @Override
    protected void bindRow(RecordRowHolder holder, GameBet item) {
        String amount = "1".equals(item.getStatus()) ? item.getBetAmount() + " / " + item.getWinAmount() : item.getBetAmount();
        holder.bind(item.getPlatformName() + " " + item.getGameName(), amount, item.getBetTime(), item.getStatus(), getIndexCallback());
    }
}
