/*
 * The constructor registers routes on the shared StandInServer for an agent centre (promotion
 * codes, the bonus groups a user may hand on, direct team members and their report) and for banker
 * rooms, keeping all state in three maps: promotion codes by expandId, rooms by roomId, and each
 * room's banker queue by roomId. Random is seeded from seed + 17, so freeExpandCode gives the same
 * codes on each run with the same seed. takeSeat debits the stake from the user and stores it on
 * the room, and giveUpBecomeBanker credits it back. checkBanker lets a bet naming a room through
 * only when the named banker holds that room's seat.
 */
package com.alpha.standin;

import com.alpha.standin.StandInServer.Call;
import com.alpha.standin.StandInServer.Lottery;
import com.alpha.standin.StandInServer.Refusal;
import com.alpha.standin.StandInServer.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.alpha.standin.StandInServer.MIN_BONUS_GROUP;
import static com.alpha.standin.StandInServer.REFUSED;
import static com.alpha.standin.StandInServer.copies;
import static com.alpha.standin.StandInServer.map;
import static com.alpha.standin.StandInServer.millis;
import static com.alpha.standin.StandInServer.time;

/**
 * Stand-in for the betting platform's agent centre and banker rooms (a part of StandInServer): a
 * user's promotion codes (which register accepts as invitation codes), the bonus groups one may hand
 * on, team members and their report; banker rooms one opens with a stake taken from the balance, and
 * the queue of those waiting for the banker seat.
 */
final class StandInAgents {

    private final StandInServer s;
    private final Random random;
    private final Map<String, Map<String, Object>> expands = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> bankerRooms = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> bankerQueues = new HashMap<>();

    StandInAgents(StandInServer server, long seed) {
        this.s = server;
        this.random = new Random(seed + 17);
        define();
        bankerRoutes();
    }

    /** The promotion code with this text, or null. */
    Map<String, Object> expand(String expandCode) {
        return expands.values().stream().filter(e -> expandCode.equals(e.get("expandCode"))).findFirst().orElse(null);
    }

    private void define() {
        // agent centre: promotion codes, bonus groups, the team
        s.route("user/queryUserExpandList", true, c -> s.page(c, copies(new ArrayList<>(expands.values()),
                e -> c.user.userCode.equals(e.get("owner"))), "expandList"));
        s.route("user/addExpand", true, c -> map("expandCode", saveExpand(c, new LinkedHashMap<>()).get("expandCode")));
        s.route("user/modifyExpand", true, c -> {
            saveExpand(c, ownExpand(c));
            return null;
        });
        s.route("user/deleteExpand", true, c -> {
            expands.remove(ownExpand(c).get("expandId"));
            return null;
        });
        s.route("user/randomExpand", true, c -> map("expand", freeExpandCode()));
        s.route("user/queryExpandPlatformType", true, c -> {
            List<Object> list = new ArrayList<>(List.of(map("platformCode", "0", "platformName", "Lottery")));
            s.platforms.forEach(p -> list.add(map("platformCode", p.get("platformCode"), "platformName", p.get("platformName"))));
            return list;
        });
        // the groups one may hand to a team member: from the lowest up to one's own, each with its rebate
        s.route("agent/queryAgentBonusGroup", true, c -> {
            List<Object> list = new ArrayList<>();
            for (int group = MIN_BONUS_GROUP; group <= c.user.bonusGroup; group += 10) {
                list.add(map("bonusGroupName", group, "rebate", rebate(group)));
            }
            return list;
        });
        s.route("agent/addSubuser", true, c -> {
            String userCode = c.require("userCode");
            if (s.users.containsKey(userCode)) {
                throw new Refusal(REFUSED, "This account already exists");
            }
            int group = c.integer("bonusGroupName", MIN_BONUS_GROUP);
            if (group < MIN_BONUS_GROUP || group > c.user.bonusGroup) {
                throw new Refusal(REFUSED, "Bonus group out of range");
            }
            User user = s.addUser(userCode, c.require("password"), c.str("userType") == null ? "2" : c.str("userType"), c.user, group);
            user.realName = c.str("realName");
            user.phone = c.str("phone");
            user.areaCode = c.str("areaCode");
            return null;
        });
        s.route("agent/listTeamSubusers", true, c -> {
            long from = millis(c.str("gtTime"), Long.MIN_VALUE);
            long to = millis(c.str("ltTime"), Long.MAX_VALUE);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User user : team(c.user)) {
                if ((c.str("userType") == null || c.str("userType").equals(user.userType))
                        && (c.str("userCode") == null || user.userCode.contains(c.str("userCode")))
                        && user.createdAt >= from && user.createdAt <= to) {
                    rows.add(map("userCode", user.userCode, "userType", user.userType, "realName", user.realName,
                            "bonusGroupName", String.valueOf(user.bonusGroup), "createdAt", time(user.createdAt)));
                }
            }
            return s.page(c, rows);
        });
        // one line per direct member: its type ("1" agent, "2" member), account, name and turnover
        s.route("agent/queryTeamReport", true, c -> {
            List<Object> list = new ArrayList<>();
            for (User user : team(c.user)) {
                list.add(map("type", user.userType, "userCode", user.userCode, "name", user.realName == null ? user.nickName : user.realName,
                        "value", user.played.setScale(2, RoundingMode.HALF_UP).toPlainString()));
            }
            return list;
        });
    }

    /** Writes the request's fields onto a promotion code (a new one when it has no id yet) and keeps it. */
    private Map<String, Object> saveExpand(Call c, Map<String, Object> expand) {
        String code = c.str("expandCode") == null ? (String) expand.get("expandCode") : c.str("expandCode");
        if (code == null || expands.values().stream().anyMatch(e -> e != expand && code.equals(e.get("expandCode")))
                || s.users.values().stream().anyMatch(u -> code.equals(u.ownExpandCode))) {
            throw new Refusal(REFUSED, code == null ? "Missing expandCode" : "This code is taken");
        }
        int group = c.integer("bonusGroupName", expand.containsKey("bonusGroupName") ? (Integer) expand.get("bonusGroupName") : c.user.bonusGroup);
        if (group < MIN_BONUS_GROUP || group > c.user.bonusGroup) {
            throw new Refusal(REFUSED, "Bonus group out of range");
        }
        String type = c.str("type") == null ? (String) expand.getOrDefault("type", "10") : c.str("type");
        String status = c.str("status") == null ? (String) expand.getOrDefault("status", "1") : c.str("status");
        String platformCode = c.str("platformCode") == null ? (String) expand.getOrDefault("platformCode", "0") : c.str("platformCode");
        String id = expand.containsKey("expandId") ? (String) expand.get("expandId") : String.valueOf(s.nextId());
        expand.putAll(map("expandId", id, "expandCode", code, "expandQrCode", c.origin + "/register?expandCode=" + code,
                "type", type, "typeDesc", "10".equals(type) ? "Promotion link" : type, "status", status,
                "statusDesc", "1".equals(status) ? "On" : "Off", "bonusGroupName", group, "platformCode", platformCode,
                "platformName", "0".equals(platformCode) ? "Lottery" : s.platform(platformCode).get("platformName"),
                "owner", c.user.userCode));
        expands.put(id, expand);
        return expand;
    }

    private Map<String, Object> ownExpand(Call c) {
        Map<String, Object> expand = expands.get(c.require("expandId"));
        if (expand == null || !c.user.userCode.equals(expand.get("owner"))) {
            throw new Refusal(REFUSED, "No such promotion code");
        }
        return expand;
    }

    private String freeExpandCode() {
        while (true) {
            String code = String.format("%08d", random.nextInt(100_000_000));
            if (expands.values().stream().noneMatch(e -> e.get("expandCode").equals(code))) {
                return code;
            }
        }
    }

    /** The rebate of a bonus group, as the app computes it: (group - 1800) / 2000. */
    private static double rebate(int group) {
        return BigDecimal.valueOf(group - 1800).divide(BigDecimal.valueOf(2000), 4, RoundingMode.HALF_UP).doubleValue();
    }

    /** The direct members of a user's team. */
    private List<User> team(User user) {
        List<User> list = new ArrayList<>();
        s.users.values().stream().filter(u -> user.userCode.equals(u.parent)).forEach(list::add);
        return list;
    }

    /** Rooms one may open as banker with a stake taken from the balance; others queue to take the seat once it is free. */
    private void bankerRoutes() {
        s.route("conduct/queryRoomLotterys", false, c -> {
            List<Object> list = new ArrayList<>();
            for (Lottery lottery : s.lotteries) {
                list.add(map("lotteryId", lottery.id, "lotteryName", lottery.name, "code", lottery.code, "status", "1"));
            }
            return list;
        });
        s.route("conduct/createLotteryRoom", true, c -> {
            Lottery lottery = s.lottery(c.require("lotteryId"));
            for (Map<String, Object> held : bankerRooms.values()) { // a lottery's room with a banker is entered as a player
                if (lottery.id.equals(held.get("lotteryId")) && held.containsKey("owner")) return copies(List.of(held), null).get(0);
            }
            String roomId = String.valueOf(s.nextId());
            Map<String, Object> room = map("roomId", roomId, "roomNo", String.format("%04d", bankerRooms.size() + 1),
                    "lotteryId", lottery.id, "rongyunChatRoomId", "banker-" + roomId, "speechMode", "1", "minMoney", 100.0);
            takeSeat(c, room);
            bankerRooms.put(roomId, room);
            return copies(List.of(room), null).get(0);
        });
        s.route("conduct/becomeRoomBanker", true, c -> {
            Map<String, Object> room = bankerRoom(c);
            if (room.containsKey("owner")) {
                throw new Refusal(REFUSED, "This room has a banker");
            }
            takeSeat(c, room);
            bankerQueues.getOrDefault(room.get("roomId"), new ArrayList<>()).removeIf(q -> c.user.id.equals(q.get("userId")));
            return null;
        });
        s.route("conduct/giveUpBecomeBanker", true, c -> {
            Map<String, Object> room = bankerRoom(c);
            if (!c.user.userCode.equals(room.get("owner"))) {
                throw new Refusal(REFUSED, "You are not this room's banker");
            }
            room.remove("owner");
            s.credit(c.user, (BigDecimal) room.remove("stake"), "11", "Banker stake of room " + room.get("roomNo") + " back");
            return null;
        });
        s.route("conduct/queryLotteryRoomBankerInfo", false, c -> bankerInfo(bankerRoom(c), s.users.get((String) bankerRoom(c).get("owner"))));
        s.route("conduct/queryRoomBankerQueue", false, c -> map("queueList",
                new ArrayList<>(bankerQueues.getOrDefault(bankerRoom(c).get("roomId"), List.of()))));
        s.route("conduct/queryExistInBankerQueue", true, c -> map("inQueue", inQueue(c, bankerRoom(c)) ? "1" : "0"));
        s.route("conduct/joinOrQuitBankerQueue", true, c -> {
            Map<String, Object> room = bankerRoom(c);
            List<Map<String, Object>> queue = bankerQueues.computeIfAbsent((String) room.get("roomId"), r -> new ArrayList<>());
            if ("1".equals(c.require("type")) && !inQueue(c, room)) {
                queue.add(bankerInfo(room, c.user));
            } else if (!"1".equals(c.str("type"))) {
                queue.removeIf(q -> c.user.id.equals(q.get("userId")));
            }
            return map("inQueue", inQueue(c, room) ? "1" : "0");
        });
    }

    /** A bet in a banker room (lotteryRoomId) plays against the room's banker: the one it names must hold the seat. */
    void checkBanker(String roomId, String bankerId) {
        User banker = roomId == null || !bankerRooms.containsKey(roomId) ? null : s.users.get((String) bankerRooms.get(roomId).get("owner"));
        if (roomId != null && (banker == null || !banker.id.equals(bankerId))) {
            throw new Refusal(REFUSED, "This room has no banker");
        }
    }

    private Map<String, Object> bankerRoom(Call c) {
        Map<String, Object> room = bankerRooms.get(c.require("roomId"));
        if (room == null) {
            throw new Refusal(REFUSED, "No such room");
        }
        return room;
    }

    /** The session's user takes the banker seat with the stake sent (money), at least the room's minimum. */
    private void takeSeat(Call c, Map<String, Object> room) {
        BigDecimal stake = s.amount(c, "money");
        if (stake.doubleValue() < (Double) room.get("minMoney")) {
            throw new Refusal(REFUSED, "The stake is below the room's minimum");
        }
        s.debit(c.user, stake, "11", "Banker stake of room " + room.get("roomNo"));
        room.put("owner", c.user.userCode);
        room.put("stake", stake);
    }

    private boolean inQueue(Call c, Map<String, Object> room) {
        return bankerQueues.getOrDefault(room.get("roomId"), List.of()).stream().anyMatch(q -> c.user.id.equals(q.get("userId")));
    }

    private Map<String, Object> bankerInfo(Map<String, Object> room, User user) {
        return map("roomId", room.get("roomId"), "userId", user == null ? null : user.id, "nickName", user == null ? null : user.nickName,
                "headImage", user == null ? null : "", "money", room.containsKey("stake") && user != null && user.userCode.equals(room.get("owner"))
                        ? ((BigDecimal) room.get("stake")).doubleValue() : null,
                "ryRoomId", room.get("rongyunChatRoomId"), "speechMode", room.get("speechMode"), "continueFlag", "0");
    }
}
