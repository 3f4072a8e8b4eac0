package com.obrovan.test;

import com.alpha.origin.entity.game.GameItem;

/**
 * Loads the games of a code and opens a game, checking first (startGame) or not (startGameDirect)
 * that the platform lists games.
 */
public interface GamePresenter {
    void loadGames(String code, Boolean showError);

    void startGame(String platformId, String gameId, String gameName, String platformCode, String typeCode);

    void startGameDirect(String platformId, String gameId, String gameName, String platformCode, String typeCode);

    void recordGameClick(GameItem game);

    void onGameLongPressed(GameItem game);

    void onDestroy();
}
