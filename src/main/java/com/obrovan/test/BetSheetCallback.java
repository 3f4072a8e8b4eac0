/*
 * View-side bet sheet contract: show items, set an amount at a position, clear, read the amount.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chess.ChessItem;

import java.util.List;

public interface BetSheetCallback {
    void showItems(List<ChessItem> items);
    void setAmount(int position, double amount);
    void clearSelection();
    double getAmount();
}
