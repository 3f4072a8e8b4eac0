package com.obrovan.test;

/**
 * Told the height of a page's grid after it has laid out new games.
 */
public interface ScrollCallback {
    void onLayoutChanged(int position, int height);
}
