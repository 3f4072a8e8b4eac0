package com.obrovan.test;

/**
 * A host of game-type pages: searches by type code and reports the current page's height when a
 * page lays out or the tab changes.
 */
public interface TabSelectionListener extends ScrollCallback {
    Boolean search(String keyword);

    void notifyTabChanged();

    void onSelectionChanged(int selectedPosition, int previousPosition);

    @Override
    default void onLayoutChanged(int position, int height) {
        onSelectionChanged(position, height);
    }
}
