package com.obrovan.test;

/**
 * Loads the game categories of a platform code.
 */
public interface GameTypeLoader {
    void loadGameTypes(String platformCode);

    void onDestroy();
}
