package com.obrovan.test;

import com.alpha.origin.entity.game.GameRecord;

/**
 * A screen that shows a platform's games and opens the one picked (GameLauncherPresenter's view).
 */
public interface GameView {
    void hideLoading();

    void showGameList(GameRecord record);

    void openGameUrl(String url, String returnUrl, String platformId, String gameName, String platformCode, String typeCode, String outJump);
}
