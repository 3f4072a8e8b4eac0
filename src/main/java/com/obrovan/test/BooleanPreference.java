/*
 * Reads and writes one boolean under a fixed key in the preferences from PreferenceUtils, falling
 * back to a fixed default when the key has no value. Setting null removes the key, so the next
 * read returns the default again. getValue, getBoolean and read all return get, and put calls set.
 */
package com.obrovan.test;

import android.content.Context;

/**
 * A yes/no setting stored under one key.
 */
public class BooleanPreference {

    /**
     * Protected, so subclasses can use the key directly.
     */
    protected final String key;
    private final boolean defaultValue;

    public BooleanPreference(String key) {
        // With no default given, an absent key reads as false.
        this(key, false);
    }

    public BooleanPreference(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public boolean get(Context context) {
        return PreferenceUtils.getPreferences(context).getBoolean(key, defaultValue);
    }

    public void set(Boolean value, Context context) {
        // Null means "no value": after set(null), get returns defaultValue, for example false for
        // an instance made with the one-argument constructor.
        if (value == null) {
            remove(context);
        } else {
            PreferenceUtils.getEditor(context).putBoolean(key, value).apply();
        }
    }

    public void remove(Context context) {
        PreferenceUtils.getEditor(context).remove(key).apply();
    }

    public boolean getValue(Context context) {
        return get(context);
    }

    public boolean getBoolean(Context context) {
        return get(context);
    }

    public boolean read(Context context) {
        return get(context);
    }

    public void put(Boolean value, Context context) {
        set(value, context);
    }
}
