/*
 * Stores a set of strings in the app's shared preferences under one fixed key, and copies the set
 * on every read and write.
 */
package com.obrovan.test;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of texts stored under one key. get returns a copy the caller may change.
 */
public class StringSetPreference {

    protected final String key;

    public StringSetPreference(String key) {
        this.key = key;
    }

    public Set<String> get(Context context) {
        Set<String> stored = PreferenceUtils.getPreferences(context).getStringSet(key, null);
        // The set from getStringSet must not be changed, so callers get a copy; a key that was
        // never stored gives an empty set.
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }

    public void set(Set<String> value, Context context) {
        // Passing null deletes the key, so a later get returns an empty set.
        if (value == null) {
            remove(context);
        } else {
            PreferenceUtils.getEditor(context).putStringSet(key, new HashSet<>(value)).apply();
        }
    }

    public void remove(Context context) {
        PreferenceUtils.getEditor(context).remove(key).apply();
    }
}
