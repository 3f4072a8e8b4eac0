/*
 * Receives the loaded list of chess platforms.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chess.ChessPlatform;

import java.util.List;

public interface ChessListCallback {
    void onItemsLoaded(List<ChessPlatform> list);
}
