package com.obrovan.test;

import android.content.Context;

/**
 * The app's language code (see CountryCodeUtils).
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static String getLanguage(Context context) {
        return CountryCodeUtils.getLanguage(context);
    }
}
