package com.obrovan.test;

/**
 * Groups category codes by how their games are laid out: video games one per row (group one),
 * ball games two per row (group two), the same split WebActivityLauncher makes.
 */
public class GameCodeUtils {

    public static boolean isGroupOneCode(String code) {
        return WebActivityLauncher.isVideoGame(code);
    }

    public static boolean isGroupTwoCode(String code) {
        return !isGroupOneCode(code) && WebActivityLauncher.isBallGame(code);
    }
}
