/*
 * Caches game rows in a private preferences file, with one JSON list under each code key.
 * findByCode, deleteByCode and save wrap their work in Rx sources, so nothing runs until
 * subscribed and the caller chooses the thread. Every read and write locks the repository object,
 * so save can read, append and write back without another write getting in between.
 */
package com.obrovan.test;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Cached game rows, stored per code as JSON in a private preferences file.
 */
public class GameRepository {
    private static final String FILE = "game_cache";
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public GameRepository(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty list when the code has no entry or the stored JSON parses to null.
     */
    private synchronized List<GameCacheEntity> read(String code) {
        // String.valueOf turns a null code into the key "null" instead of failing.
        String json = prefs.getString(String.valueOf(code), null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<GameCacheEntity> rows = gson.fromJson(json, new TypeToken<List<GameCacheEntity>>() {
        }.getType());
        return rows != null ? rows : new ArrayList<>();
    }

    public Single<List<GameCacheEntity>> findByCode(String code) {
        return Single.fromCallable(() -> read(code));
    }

    public Completable deleteByCode(String code) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                prefs.edit().remove(String.valueOf(code)).commit();
            }
        });
    }

    public Completable save(GameCacheEntity entity) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                // Appends to the code's list without looking for an equal row, so saving the same
                // game twice stores it twice. deleteByCode clears the whole list.
                List<GameCacheEntity> rows = read(entity.getCode());
                rows.add(entity);
                // commit writes synchronously, so a later read sees this list.
                prefs.edit().putString(String.valueOf(entity.getCode()), gson.toJson(rows)).commit();
            }
        });
    }
}
