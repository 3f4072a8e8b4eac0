package com.alpha.standin;

import java.util.ArrayList;
import java.util.List;

import static com.alpha.standin.StandInServer.map;

/**
 * Stand-in for the betting platform's chat-room lottery strip (a part of StandInServer): lottery/queryChatPrizeList
 * lists every lottery of the catalogue with its open period and last draw, as the lottery hall does.
 */
final class StandInChatPrizes {

    private final StandInServer s;

    StandInChatPrizes(StandInServer server, long seed) {
        this.s = server;
        s.route("lottery/queryChatPrizeList", false, c -> {
            List<Object> list = new ArrayList<>();
            for (StandInServer.Lottery lottery : s.lotteries) {
                list.add(s.lotteryItem(lottery));
            }
            return map("lotteryList", list);
        });
    }
}
