package com.obrovan.test;

/**
 * The state of a paged chess list, as ChessListView receives it.
 */
public class ChessState {
}
