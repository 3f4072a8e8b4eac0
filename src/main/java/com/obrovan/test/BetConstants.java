package com.obrovan.test;

/** Constants of the betting screens. */
public final class BetConstants {
    /** The smallest amount of one bet, the slip screen's default. */
    public static final int MIN_BET = 2;

    private BetConstants() {
    }
}
