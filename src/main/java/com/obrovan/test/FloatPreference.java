package com.obrovan.test;

import android.content.Context;

/**
 * A number setting stored under one key.
 */
public class FloatPreference {

    protected final String key;
    private final float defaultValue;

    public FloatPreference(String key, float defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Float get(Context context) {
        return PreferenceUtils.getPreferences(context).getFloat(key, defaultValue);
    }

    public void set(Number value, Context context) {
        if (value == null) {
            remove(context);
        } else {
            PreferenceUtils.getEditor(context).putFloat(key, value.floatValue()).apply();
        }
    }

    /** Stores a number given as text; text that is not a number removes the key. */
    public void set(String value, Context context) {
        Float number = null;
        try {
            number = value == null ? null : Float.valueOf(value.trim());
        } catch (NumberFormatException ignored) {
        }
        set(number, context);
    }

    public void remove(Context context) {
        PreferenceUtils.getEditor(context).remove(key).apply();
    }
}
