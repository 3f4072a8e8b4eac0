package com.obrovan.test;

import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;

import java.util.Locale;

/**
 * The app's language and country. The language chosen in the app (AppConfig.language) wins over
 * the device's; wrap gives a context that uses it.
 */
public final class CountryCodeUtils {

    private CountryCodeUtils() {
    }

    /** Language code, e.g. "zh" or "en". */
    public static String getLanguage(Context context) {
        String chosen = context == null ? "" : AppConfig.language.get(context);
        if (!TextUtils.isEmpty(chosen)) {
            return chosen;
        }
        return locale(context).getLanguage();
    }

    /** Country code of the current locale, e.g. "CN". */
    public static String getCountryCode(Context context) {
        return locale(context).getCountry();
    }

    /** A context whose resources use the language chosen in the app (the context itself if none). */
    public static Context wrap(Context context) {
        String chosen = AppConfig.language.get(context);
        if (TextUtils.isEmpty(chosen)) {
            return context;
        }
        Locale target = Locale.forLanguageTag(chosen.replace('_', '-'));
        if (target.equals(locale(context))) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(target);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Makes the agreement link clickable: the agreement's name (agreementSuffix) in the text (or the whole text when
     * it is not there).
     */
    public static void setClickableSpan(Context context, SpannableStringBuilder text, ClickableSpan span) {
        if (text == null || span == null) {
            return;
        }
        String s = text.toString();
        String link = context.getString(com.alpha.tg0519.R.string.agreementSuffix);
        int start = s.lastIndexOf(link);
        int end = start + link.length();
        if (start < 0) {
            start = 0;
            end = s.length();
        }
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyClickableSpan(Context context, SpannableStringBuilder text, ClickableSpan span) {
        setClickableSpan(context, text, span);
    }

    private static Locale locale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
