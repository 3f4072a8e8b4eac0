package com.alpha.standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.alpha.standin.StandInServer.copies;
import static com.alpha.standin.StandInServer.map;

/**
 * Stand-in for the betting platform's game side (a part of StandInServer, POST /{bp}/party/v2/game/...):
 * the platforms and games of the server's catalogue (addGamePlatform / addGame), one wallet per
 * platform beside the main balance, transfers between them (refused over the source's balance or for a
 * trial account), and a launch URL on the stand-in itself, /game/{ticket}: a small HTML page where each
 * play stakes from the platform's wallet and is kept as an open game bet until a minute later by the
 * stand-in's clock, when it settles: twice the stake or nothing, drawn from the seed. Live rooms
 * (addLiveRoom) are listed; each one's stream URL is /live/{roomId}.flv on the
 * stand-in (which streams nothing there: the player is a stand-in too).
 */
final class StandInGames {

    private final StandInServer s;
    private final Random random;
    /** Launch tickets: ticket -> {user, game}. */
    private final Map<String, Object[]> tickets = new HashMap<>();
    /** Live rooms (StandInServer.addLiveRoom). */
    final List<Map<String, Object>> liveRooms = new ArrayList<>();

    StandInGames(StandInServer server, long seed) {
        this.s = server;
        this.random = new Random(seed ^ 0x5DEECE66DL);
        define();
    }

    private void define() {
        s.route("game/queryTypePlatforms", false, c -> map("list",
                copies(s.platforms, p -> c.str("platformId") == null || c.str("platformId").equals(p.get("platformId")))));
        // one tab per game type of the platform (of all when no code is sent, the home's game types), with the platforms
        // that have games of it; its games come from queryGameList by the tab's code, which for a platform's tab names
        // the platform and the type ("SC_chess"), so that the tab lists that platform's games only
        s.route("game/queryGameListTypes", false, c -> {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (Map<String, Object> game : s.games) {
                Map<String, Object> platform = s.platform((String) game.get("platformCode"));
                if (c.str("code") == null || c.str("code").equals(game.get("platformCode"))) {
                    String type = (String) game.get("typeCode");
                    Map<String, Object> row = types.computeIfAbsent(type, t -> map("typeRuleId", types.size() + 1,
                            "code", c.str("code") == null ? t : c.str("code") + "_" + t,
                            "typeName", Character.toUpperCase(t.charAt(0)) + t.substring(1),
                            "platformId", platform.get("platformId"), "platformStatus", platform.get("platformStatus"),
                            "platformsRsps", new ArrayList<Map<String, Object>>()));
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> platforms = (List<Map<String, Object>>) row.get("platformsRsps");
                    if (platforms.stream().noneMatch(p -> p.get("code").equals(platform.get("platformCode")))) {
                        platforms.add(map("code", platform.get("platformCode"), "name", platform.get("platformName")));
                    }
                }
            }
            return map("list", new ArrayList<>(types.values()));
        });
        // the games whose platform, type or platform_type is the code; each row carries the request's code (the client caches rows by it)
        s.route("game/queryGameList", false, c -> map("list", games(c.str("code"), null)));
        s.route("game/queryGameSearch", false, c -> map("list", games(c.str("code"), c.str("keyword"))));
        s.route("game/queryPlatformGames", false, c -> copies(s.games, g -> open(s.platformById(c.require("platformId")))
                && g.get("platformId").equals(c.str("platformId"))));
        s.route("game/loginGame", true, c -> {
            Map<String, Object> platform = s.platformById(c.require("platformId"));
            if (!open(platform)) {
                throw new StandInServer.Refusal(StandInServer.REFUSED, platform.get("platformName") + " is under maintenance");
            }
            Map<String, Object> game = s.games.stream().filter(g -> g.get("platformId").equals(platform.get("platformId"))
                    && (c.str("gameId") == null || g.get("gameId").equals(c.str("gameId")))).findFirst()
                    .orElseThrow(() -> new StandInServer.Refusal(StandInServer.REFUSED, "No such game"));
            String ticket = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            tickets.put(ticket, new Object[] {c.user, game});
            return map("url", c.origin + "/game/" + ticket, "returnUrl", c.origin + "/game/" + ticket + "/exit", "outJump", "0");
        });
        s.route("game/queryLotUserAccount", true, c -> accounts(c.user, c.str("platformCode")));
        s.route("game/transform", true, c -> {
            if ("01".equals(c.user.userType)) {
                throw new StandInServer.Refusal(StandInServer.REFUSED, "Trial accounts cannot transfer");
            }
            String from = c.require("platformCode");
            String to = c.require("toPlatformCode");
            if (from.equals(to) || !"0".equals(from) && !"0".equals(to)) {
                throw new StandInServer.Refusal(StandInServer.REFUSED, "Transfers go between the wallet and one platform");
            }
            BigDecimal amount = s.amount(c, "changeAmount");
            String platformCode = "0".equals(from) ? to : from;
            Object name = s.platform(platformCode).get("platformName");
            settle(c.user);
            String id = "T" + s.nextId();
            if ("0".equals(from)) {
                s.debit(c.user, amount, "6", "Transfer " + id + " to " + name);
                c.user.wallets.merge(platformCode, amount, BigDecimal::add);
            } else {
                move(c.user, platformCode, amount.negate());
                s.credit(c.user, amount, "7", "Transfer " + id + " from " + name);
            }
            c.user.transforms.add(0, map("transformId", id, "platformCode", from, "toPlatformCode", to,
                    "changeAmount", amount.toPlainString(), "createTime", s.now(), "status", "1"));
            return accounts(c.user, null);
        });
        s.route("game/queryTransformList", true, c -> s.page(c, c.user.transforms));
        // status "0" open, "1" settled: a play settles a minute after it was made
        s.route("game/queryGameBettingList", true, c -> {
            settle(c.user);
            return s.page(c, copies(c.user.gameBets, b -> c.str("status") == null || c.str("status").equals(b.get("status"))));
        });
        s.route("game/kickUser", true, c -> {
            tickets.values().removeIf(t -> t[0] == c.user);
            return null;
        });
        s.route("chat/getLiveList", false, c -> s.page(c, liveRooms).get("list"));
        s.route("chat/getLiveRsp", false, c -> {
            Map<String, Object> room = liveRooms.stream().filter(r -> r.get("roomId").equals(c.str("roomId"))).findFirst()
                    .orElseThrow(() -> new StandInServer.Refusal(StandInServer.REFUSED, "No such live room"));
            return map("roomId", room.get("roomId"), "roomName", room.get("roomName"), "liveUrl", c.origin + "/live/" + room.get("roomId") + ".flv");
        });
    }

    private static boolean open(Map<String, Object> platform) {
        return "1".equals(platform.get("platformStatus"));
    }

    private List<Map<String, Object>> games(String code, String keyword) {
        List<Map<String, Object>> list = copies(s.games, g -> (code == null || code.equals(g.get("platformCode")) || code.equals(g.get("typeCode"))
                || code.equals(g.get("platformCode") + "_" + g.get("typeCode")))
                && (keyword == null || ((String) g.get("gameName")).toLowerCase().contains(keyword.toLowerCase())));
        list.forEach(g -> g.put("code", code));
        return list;
    }

    /** The main wallet (platformCode "0") and each platform's, or just the one asked for. */
    private List<Object> accounts(StandInServer.User user, String platformCode) {
        settle(user);
        List<Object> list = new ArrayList<>();
        if (platformCode == null || "0".equals(platformCode)) {
            list.add(map("platformId", "0", "platformCode", "0", "platformName", "Wallet", "balance", user.balance.doubleValue()));
        }
        for (Map<String, Object> platform : s.platforms) {
            if (platformCode == null || platformCode.equals(platform.get("platformCode"))) {
                list.add(map("platformId", platform.get("platformId"), "platformCode", platform.get("platformCode"),
                        "platformName", platform.get("platformName"),
                        "balance", user.wallets.getOrDefault((String) platform.get("platformCode"), BigDecimal.ZERO).doubleValue()));
            }
        }
        return list;
    }

    /** Open plays a minute old or more are settled: twice the stake or nothing, paid into the platform's wallet. */
    private void settle(StandInServer.User user) {
        long now = StandInServer.millis(s.now(), 0);
        for (Map<String, Object> bet : user.gameBets) {
            if ("0".equals(bet.get("status")) && (Long) bet.get("at") + 60_000 <= now) {
                BigDecimal stake = (BigDecimal) bet.remove("stake");
                BigDecimal win = random.nextBoolean() ? stake.add(stake) : BigDecimal.ZERO.setScale(2);
                move(user, (String) bet.get("platformCode"), win);
                bet.put("winAmount", win.toPlainString());
                bet.put("status", "1");
            }
        }
    }

    /** Changes a platform wallet, refusing to take more than it holds. */
    private void move(StandInServer.User user, String platformCode, BigDecimal change) {
        BigDecimal balance = user.wallets.getOrDefault(platformCode, BigDecimal.ZERO).add(change);
        if (balance.signum() < 0) {
            throw new StandInServer.Refusal(StandInServer.REFUSED, "Insufficient balance on " + s.platform(platformCode).get("platformName"));
        }
        user.wallets.put(platformCode, balance.setScale(2, RoundingMode.HALF_UP));
    }

    /** GET /game/{ticket}: the game and its wallet; POST amount=...: one play. */
    String page(String path, String form) {
        String[] parts = path.split("/");
        Object[] ticket = parts.length > 2 ? tickets.get(parts[2]) : null;
        if (ticket == null) {
            return html("Game", "<p>This game link is no longer valid.</p>");
        }
        StandInServer.User user = (StandInServer.User) ticket[0];
        @SuppressWarnings("unchecked")
        Map<String, Object> game = (Map<String, Object>) ticket[1];
        String platformCode = (String) game.get("platformCode");
        String message = "";
        settle(user);
        if (parts.length > 3 && parts[3].equals("exit")) {
            return html((String) game.get("gameName"), "<p>You left the game.</p>");
        }
        if (form != null && form.startsWith("amount=")) {
            try {
                BigDecimal stake = new BigDecimal(URLDecoder.decode(form.substring(7), StandardCharsets.UTF_8)).setScale(2, RoundingMode.HALF_UP);
                if (stake.signum() <= 0) {
                    throw new NumberFormatException();
                }
                move(user, platformCode, stake.negate());
                user.gameBets.add(0, map("orderNo", "G" + s.nextId(), "platformCode", platformCode, "platformName", s.platform(platformCode).get("platformName"),
                        "gameName", game.get("gameName"), "betAmount", stake.toPlainString(), "winAmount", "0.00",
                        "betTime", s.now(), "status", "0", "stake", stake, "at", StandInServer.millis(s.now(), 0)));
                message = "<p>You played " + stake.toPlainString() + "; the result comes in a minute</p>";
            } catch (NumberFormatException e) {
                message = "<p>Invalid amount</p>";
            } catch (StandInServer.Refusal refusal) {
                message = "<p>" + refusal.getMessage() + "</p>";
            }
        }
        return html((String) game.get("gameName"), message + "<p>Balance on " + s.platform(platformCode).get("platformName") + ": "
                + user.wallets.getOrDefault(platformCode, BigDecimal.ZERO).toPlainString() + "</p>"
                + "<form method=\"post\"><input name=\"amount\" value=\"1\"><button type=\"submit\">Play</button></form>");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
