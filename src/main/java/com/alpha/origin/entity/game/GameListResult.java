package com.alpha.origin.entity.game;

/**
 * Reply of party/v2/game/queryGameList: the games of one code.
 */
public class GameListResult extends GameRecord {
}
