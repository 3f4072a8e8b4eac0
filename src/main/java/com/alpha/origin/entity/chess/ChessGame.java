package com.alpha.origin.entity.chess;

import com.alpha.origin.entity.game.GameItem;

/**
 * One game of a platform as party/v2/game/queryPlatformGames lists it.
 */
public class ChessGame extends GameItem {
}
