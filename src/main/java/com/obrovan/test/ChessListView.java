/*
 * Declares the callbacks a chess list screen receives: page size changes, state changes, a full
 * list load, appended items and the end of loading.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chess.ChessItem;

import java.util.List;

public interface ChessListView {
    void onPageChanged(int size);
    void onStateChanged(ChessState state);
    void onListLoaded(List<ChessItem> list);
    void onListAppended(List<ChessItem> list);
    void onLoadFinished();
}
