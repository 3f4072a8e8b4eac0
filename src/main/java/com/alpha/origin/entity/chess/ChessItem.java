package com.alpha.origin.entity.chess;

/**
 * An item of a paged chess list (ChessListView, BetSheetCallback).
 */
public class ChessItem {
}
