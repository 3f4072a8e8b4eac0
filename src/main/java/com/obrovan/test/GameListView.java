package com.obrovan.test;

import com.alpha.origin.entity.game.GameItem;

import java.util.List;

/**
 * The game search screen: shows the found games (scrolling to position when above 0) and opens a
 * game's page.
 */
public interface GameListView {
    void onOpenWebPage(String terminal, String url, String returnUrl, String gameId, String title, String platformCode, String typeCode, String outJump);

    void onGamesLoaded(List<GameItem> list, int position);
}
