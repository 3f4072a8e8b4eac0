package com.obrovan.test;

import com.alpha.origin.entity.game.GameBet;
import com.alpha.tg0519.R;

/** Game bets: platform and game, stake (and win once settled), time and status ("0" open, "1" settled). */
public class GameBetAdapter extends RecordListAdapter<GameBet> {
    @Override
    protected void bindRow(RecordRowHolder holder, GameBet item) {
        String amount = "1".equals(item.getStatus()) ? item.getBetAmount() + " / " + item.getWinAmount() : item.getBetAmount();
        holder.bind(item.getPlatformName() + " " + item.getGameName(), amount, item.getBetTime(),
                statusWord(holder.itemView, R.array.game_bet_status, item.getStatus()), getIndexCallback());
    }
}
