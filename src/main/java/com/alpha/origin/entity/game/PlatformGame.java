package com.alpha.origin.entity.game;

/** Reply data of /party/v2/game/queryPlatformGames (ApiService2); no screen reads or fills its fields yet. */
public class PlatformGame {
}
