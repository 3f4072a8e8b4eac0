/*
 * Reads and writes one string value in the shared app_config preferences file through
 * PreferenceUtils. get falls back to the default when the key is unset. set stores
 * String.valueOf(value), so a number such as 12.5 is kept as "12.5", and null removes the key.
 * getValue, getString, getText, getLabel and read all return get, and put forwards to set.
 */
package com.obrovan.test;

import android.content.Context;

/**
 * A text setting stored under one key. get never returns null: an unset key gives the default
 * (a fixed text, a string resource, or "").
 */
public class Preference {

    protected final String key;
    private final String defaultValue;
    /**
     * 0 means no resource default, in which case defaultValue is used.
     */
    private final int defaultRes;

    public Preference(String key) {
        this(key, "");
    }

    public Preference(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.defaultRes = 0;
    }

    public Preference(String key, int defaultRes) {
        this.key = key;
        this.defaultValue = "";
        this.defaultRes = defaultRes;
    }

    public String getKey() {
        return key;
    }

    public String get(Context context) {
        // A null default tells an unset key apart from a stored empty string, which is returned as
        // it is.
        String value = PreferenceUtils.getPreferences(context).getString(key, null);
        if (value != null) {
            return value;
        }
        // The resource default is looked up at read time with the caller's context, so it follows
        // the current locale.
        return defaultRes != 0 ? context.getString(defaultRes) : defaultValue;
    }

    /** Stores the value's text; null removes the key. */
    public void set(Object value, Context context) {
        if (value == null) {
            remove(context);
        } else {
            // apply writes in the background; a get right after it already sees the new value.
            PreferenceUtils.getEditor(context).putString(key, String.valueOf(value)).apply();
        }
    }

    public void remove(Context context) {
        PreferenceUtils.getEditor(context).remove(key).apply();
    }

    public String getValue(Context context) {
        return get(context);
    }

    public String getString(Context context) {
        return get(context);
    }

    public String getText(Context context) {
        return get(context);
    }

    public String getLabel(Context context) {
        return get(context);
    }

    public String read(Context context) {
        return get(context);
    }

    public void put(Object value, Context context) {
        set(value, context);
    }
}
