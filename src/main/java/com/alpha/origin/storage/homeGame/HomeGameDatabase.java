/*
 * Stores HomeGameEntity rows as one JSON array under the key "rows" in a private preferences file,
 * and serves them through the HomeGameLocalSource held in dao. getInstance builds one shared
 * instance from the application context; callers then take dao and subscribe to its Single and
 * Completable results. Every change rewrites the whole list: read() parses the stored text, the
 * change is made in memory, and write() stores the list back.
 */
package com.alpha.origin.storage.homeGame;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrovan.test.HomeGameEntity;
import com.obrovan.test.HomeGameLocalSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The home_game table: the home game types kept as JSON in the app's preferences, one row per
 * type id (inserting a row with a known id replaces it).
 */
public class HomeGameDatabase {
    private static HomeGameDatabase instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private final HomeGameLocalSource dao = new HomeGameLocalSource() {
        @Override
        public Single<List<HomeGameEntity>> loadAll() {
            // Deferred with fromCallable, so the preferences are read on each subscription and on
            // the subscriber's thread, not when loadAll is called.
            return Single.fromCallable(HomeGameDatabase.this::read);
        }

        @Override
        public Completable deleteAll() {
            return Completable.fromAction(() -> write(new ArrayList<>()));
        }

        @Override
        public Completable insert(HomeGameEntity data) {
            return Completable.fromAction(() -> {
                // The lock keeps the read, filter and write of one insert from interleaving with
                // another insert, which could otherwise drop a row.
                synchronized (HomeGameDatabase.this) {
                    List<HomeGameEntity> rows = read();
                    List<HomeGameEntity> kept = new ArrayList<>();
                    for (HomeGameEntity row : rows) {
                        if (row.getTypeRuleId() != data.getTypeRuleId()) kept.add(row);
                    }
                    // The new row goes last, so a replaced row moves to the end of the list.
                    kept.add(data);
                    write(kept);
                }
            });
        }
    };

    private HomeGameDatabase(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("home_game", Context.MODE_PRIVATE);
    }

    public static synchronized HomeGameDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new HomeGameDatabase(context);
        }
        return instance;
    }

    public HomeGameLocalSource getHomeGameDao() {
        return dao;
    }

    private List<HomeGameEntity> read() {
        List<HomeGameEntity> rows = gson.fromJson(prefs.getString("rows", "[]"), new TypeToken<List<HomeGameEntity>>() {
        }.getType());
        // A null parse result becomes an empty list, so callers never get null.
        return rows == null ? new ArrayList<>() : rows;
    }

    private void write(List<HomeGameEntity> rows) {
        prefs.edit().putString("rows", gson.toJson(rows)).commit();
    }
}
