/*
 * Keeps Gson JSON strings in a private preferences file called home_cache. The home data has one
 * entry, each notice page type has its own entry under a "page_" prefix, and the settings list is
 * stored as one JSON array. Every call returns a cold Single or Completable, so nothing is read or
 * written until it is subscribed. Each write commits synchronously on the subscribing thread. A
 * missing settings entry reads as an empty list instead of an error.
 */
package com.obrovan.test;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The home page's cache: home data, notice pages by type and the system settings, kept as JSON in
 * the app's preferences. A missing entry ends the Single with an error.
 */
public class HomeRepository {
    private static final String KEY_HOME = "home";
    private static final String KEY_PAGE = "page_";
    private static final String KEY_CONFIGS = "system_configs";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public HomeRepository(Context context) {
        // Using the application context keeps the cache from holding on to the Context that was
        // passed in.
        prefs = context.getApplicationContext().getSharedPreferences("home_cache", Context.MODE_PRIVATE);
    }

    public Single<CachedHome> getHome() {
        return read(KEY_HOME, CachedHome.class);
    }

    public Completable saveHome(CachedHome home) {
        // commit writes synchronously, so the Completable finishes only after the write has run.
        // Its boolean result is not checked.
        return Completable.fromAction(() -> prefs.edit().putString(KEY_HOME, gson.toJson(home)).commit());
    }

    public Completable deleteHome() {
        return delete(KEY_HOME);
    }

    public Single<CachedPage> getPage(String type) {
        return read(KEY_PAGE + type, CachedPage.class);
    }

    public Completable savePage(CachedPage page) {
        // The key comes from the page's own type. For example, a page of type "news" is stored as
        // "page_news" and is read back by getPage("news").
        return Completable.fromAction(() -> prefs.edit().putString(KEY_PAGE + page.getType(), gson.toJson(page)).commit());
    }

    public Completable deletePage(String type) {
        return delete(KEY_PAGE + type);
    }

    public Single<List<SystemConfig>> getSystemConfigs() {
        return Single.fromCallable(() -> {
            // The "[]" default means a device with no saved settings gets an empty list.
            List<SystemConfig> list = gson.fromJson(prefs.getString(KEY_CONFIGS, "[]"), new TypeToken<List<SystemConfig>>() {
            }.getType());
            // Gson returns null for the JSON text "null", so this still hands back an empty list.
            return list == null ? new ArrayList<SystemConfig>() : list;
        });
    }

    /** Adds the setting, replacing a saved one with the same key. */
    public Completable saveSystemConfig(SystemConfig config) {
        return Completable.fromAction(() -> {
            // Locking on the repository keeps two concurrent saves from each reading the old list
            // and overwriting the other's entry. blockingGet runs the read on this same thread.
            synchronized (this) {
                List<SystemConfig> list = getSystemConfigs().blockingGet();
                List<SystemConfig> kept = new ArrayList<>();
                for (SystemConfig c : list) {
                    // An entry with a null key is always kept. Example: with [a, b] saved, saving
                    // b' keeps [a] and then appends b', giving [a, b']. A replaced setting
                    // therefore moves to the end.
                    if (c.getKey() == null || !c.getKey().equals(config.getKey())) kept.add(c);
                }
                kept.add(config);
                prefs.edit().putString(KEY_CONFIGS, gson.toJson(kept)).commit();
            }
        });
    }

    public Completable deleteSystemConfigs() {
        return delete(KEY_CONFIGS);
    }

    private <T> Single<T> read(String key, Class<T> type) {
        return Single.fromCallable(() -> {
            String json = prefs.getString(key, null);
            // The error carries the missing key, such as "home" or "page_news".
            if (json == null) throw new NoSuchElementException(key);
            return gson.fromJson(json, type);
        });
    }

    private Completable delete(String key) {
        return Completable.fromAction(() -> prefs.edit().remove(key).commit());
    }
}
