/*
 * Maps listed games to cache rows and back. toEntities keys each row by its game's code and keeps
 * the game itself, and fromEntities returns the stored games in row order. Both build new lists,
 * and empty input gives an empty list.
 */
package com.obrovan.test;

import com.alpha.origin.entity.game.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between listed games and cache rows. A row is keyed by the game's own code.
 */
public class GameEntityMapper {

    public static List<GameCacheEntity> toEntities(List<GameInfo> games) {
        List<GameCacheEntity> entities = new ArrayList<>();
        for (GameInfo game : games) {
            GameCacheEntity entity = new GameCacheEntity();
            // The key comes from the game, so each row is filed under the code of the game it
            // holds.
            entity.setCode(game.getCode());
            entity.setGame(game);
            entities.add(entity);
        }
        return entities;
    }

    public static List<GameInfo> fromEntities(List<GameCacheEntity> entities) {
        List<GameInfo> games = new ArrayList<>();
        for (GameCacheEntity entity : entities) {
            games.add(entity.getGame());
        }
        return games;
    }
}
