package com.obrovan.test;

import android.os.Bundle;

/**
 * Searches the games of a type code and opens one (party/v2/game/queryGameSearch, loginGame).
 */
public interface GameListPresenter extends BasePresenter {
    void setGameValue(String value);

    void search(String code, String keyword);

    void restoreState(Bundle savedInstanceState);

    void launchGame(String platformId, String gameId, String gameName, String platformCode, String typeCode, String terminal);
}
