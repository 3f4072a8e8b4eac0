package com.obrovan.test;

/**
 * A game-type tab as GameListFragment2 builds it; the same as TabItem.
 */
public class GameTypeItem extends TabItem {
    public GameTypeItem(String typeName, String platformId) {
        super(typeName, platformId);
    }
}
