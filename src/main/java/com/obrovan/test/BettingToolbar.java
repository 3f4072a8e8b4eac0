package com.obrovan.test;

/**
 * The quick-select buttons of a play's layout config (all, big, small, odd, even, clear).
 */
public class BettingToolbar extends PositionBar {
}
