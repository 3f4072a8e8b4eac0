/*
 * Builds a home-game store by wrapping the DAO of the HomeGameDatabase instance for this context
 * in a forwarding repository.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.storage.homeGame.HomeGameDatabase;

public class HomeGameStoreFactory {

    public static HomeGameStore createStore(Context context) {
        HomeGameDatabase database = HomeGameDatabase.getInstance(context);

        return new ForwardingRepository(database.getHomeGameDao());
    }
}
