package com.alpha.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.alpha.standin.StandInServer.map;

/**
 * Stand-in for the betting platform's bet plans (a part of StandInServer, plan/...): every lottery has two
 * plans, one per simple play, each recommending for a period what the previous draw showed (its first ball,
 * or its Big/Small side). plan/queryBetplans lists a lottery's plans; plan/queryBetplanBodys lists a plan's
 * periods, newest first: the open one with its pick only, then the last closed ones with the pick, the
 * seeded draw and whether the pick hit ("prizeStatus" "1") or missed ("0").
 */
final class StandInPlans {

    /** Closed periods listed per plan. */
    private static final int PERIODS = 10;

    private final StandInServer s;

    StandInPlans(StandInServer server, long seed) {
        this.s = server;
        define();
    }

    private void define() {
        s.route("plan/queryBetplans", false, c -> plans(s.lottery(c.require("lotteryId"))));
        s.route("plan/queryBetplanBodys", false, c -> {
            StandInServer.Lottery lottery = s.lottery(c.require("lotteryId"));
            String planId = c.require("lotteryBetplanId");
            Map<String, Object> plan = plans(lottery).stream().filter(p -> p.get("lotteryBetplanId").equals(planId)).findFirst()
                    .orElseThrow(() -> new StandInServer.Refusal(StandInServer.REFUSED, "No such plan"));
            String playId = (String) plan.get("lotteryPlayId");
            List<Object> draws = s.draws(lottery, PERIODS + 1);
            List<Object> rows = new ArrayList<>();
            Map<?, ?> last = (Map<?, ?>) draws.get(0);
            String open = lottery.periodAt((Long) last.get("prizeTime"));
            rows.add(map("lotteryBetplanId", planId, "periodNo", open, "betplanContent", pick(lottery, playId, last),
                    "prizeTime", lottery.endOf(open)));
            for (int i = 0; i < PERIODS; i++) {
                Map<?, ?> draw = (Map<?, ?>) draws.get(i);
                String pick = pick(lottery, playId, (Map<?, ?>) draws.get(i + 1));
                String number = (String) draw.get("lotteryNumber");
                rows.add(map("lotteryBetplanId", planId, "periodNo", draw.get("periodNo"), "betplanContent", pick,
                        "lotteryNumber", number, "prizeStatus", lottery.wins(playId, number, pick) ? "1" : "0",
                        "prizeTime", draw.get("prizeTime")));
            }
            return rows;
        });
    }

    /** The plans of a lottery: its first-ball and Big/Small plays. */
    private static List<Map<String, Object>> plans(StandInServer.Lottery lottery) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object row : lottery.plays()) {
            Map<?, ?> play = (Map<?, ?>) row;
            String playId = (String) play.get("lotteryPlayId");
            if (!playId.endsWith("01")) {
                list.add(map("lotteryBetplanId", "plan-" + playId, "lotteryBetplanName", play.get("playName") + ": as the last draw",
                        "lotteryId", lottery.id, "lotteryPlayId", playId));
            }
        }
        return list;
    }

    /** What a plan recommends after a draw: its first ball, or its side. */
    private static String pick(StandInServer.Lottery lottery, String playId, Map<?, ?> previous) {
        String number = (String) previous.get("lotteryNumber");
        return playId.endsWith("03") ? lottery.side(number) : number.split(",")[0];
    }
}
