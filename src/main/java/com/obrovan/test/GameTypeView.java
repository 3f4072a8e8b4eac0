package com.obrovan.test;

/**
 * Receives the game categories of a platform.
 */
public interface GameTypeView {
    void onGameTypesLoaded(GameTypeList list);
}
