package com.obrovan.test;

/**
 * The position bar of a play's layout config (which digits a pick applies to).
 */
public class BettingPositionBar extends PositionBar {
}
