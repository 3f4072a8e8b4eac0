package com.obrovan.test;

import android.content.Context;

/**
 * Hands out the one GameRepository of the process.
 */
public class GameRepositoryProvider {
    private static GameRepository instance;

    public static synchronized GameRepository get(Context context) {
        if (instance == null) {
            instance = new GameRepository(context);
        }
        return instance;
    }
}
