/*
 * Stores one customer service entry as Gson JSON under a single key of a private preferences file.
 * load, insert and clear are deferred Rx sources that touch the preferences only when subscribed.
 * Every ServicerDao from get reads the same file, so all instances share the one entry.
 */
package com.obrovan.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The cached customer service entry (QrsServiceEntity), kept as JSON in shared preferences.
 */
public class ServicerDao {
    private static final String PREFS = "servicer_store";
    private static final String KEY = "servicer";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private ServicerDao(Context context) {
        // Uses the application context, so a dao does not keep an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ServicerDao get(Context context) {
        return new ServicerDao(context);
    }

    /** Fails with NoSuchElementException when nothing is cached. */
    public Single<QrsServiceEntity> load() {
        return Single.fromCallable(() -> {
            String json = prefs.getString(KEY, null);
            if (TextUtils.isEmpty(json)) throw new java.util.NoSuchElementException("no servicer cached");
            return gson.fromJson(json, QrsServiceEntity.class);
        });
    }

    public Completable insert(QrsServiceEntity entity) {
        // apply writes to disk in the background, but a later load in the same process already
        // sees the new value from memory.
        return Completable.fromAction(() -> prefs.edit().putString(KEY, gson.toJson(entity)).apply());
    }

    public Completable clear() {
        return Completable.fromAction(() -> prefs.edit().remove(KEY).apply());
    }
}
