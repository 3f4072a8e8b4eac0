package com.obrovan.test;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Currency codes, names and symbols. A currency may be stored as its code ("CNY") or its
 * Chinese name ("人民币"); unknown values pass through unchanged.
 */
public final class CurrencyUtils {

    /** code, Chinese name, symbol, language that uses it by default */
    private static final String[][] CURRENCIES = {
            {"CNY", "人民币", "¥", "zh"},
            {"USD", "美元", "$", "en"},
            {"EUR", "欧元", "€", "de"},
            {"JPY", "日元", "¥", "ja"},
            {"KRW", "韩元", "₩", "ko"},
            {"THB", "泰铢", "฿", "th"},
            {"VND", "越南盾", "₫", "vi"},
            {"PHP", "菲律宾比索", "₱", "fil"},
            {"IDR", "印尼盾", "Rp", "id"},
            {"MYR", "马来西亚林吉特", "RM", "ms"},
            {"INR", "印度卢比", "₹", "hi"},
            {"HKD", "港币", "HK$", ""},
            {"TWD", "新台币", "NT$", ""},
            {"USDT", "USDT", "₮", ""},
    };

    private CurrencyUtils() {
    }

    private static String[] find(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String v = value.trim();
        for (String[] c : CURRENCIES) {
            if (c[0].equalsIgnoreCase(v) || c[1].equals(v)) {
                return c;
            }
        }
        return null;
    }

    /** The currency's code, e.g. "人民币" or "cny" gives "CNY". */
    public static String toCode(String currency) {
        String[] c = find(currency);
        return c != null ? c[0] : currency;
    }

    public static String toCurrencyCode(String currency) {
        return toCode(currency);
    }

    public static String getCode(String currency) {
        return toCode(currency);
    }

    /** A unit as it should be compared: the code for a known currency, else the trimmed text. */
    public static String normalize(String unit) {
        String[] c = find(unit);
        if (c != null) {
            return c[0];
        }
        return unit == null ? "" : unit.trim();
    }

    /** The currency's symbol, e.g. "CNY" gives "¥". */
    public static String toSymbol(String currency) {
        String[] c = find(currency);
        return c != null ? c[2] : currency;
    }

    /** The currency used by default for a language code (USD when none is known). */
    public static String toCurrency(String language) {
        if (!TextUtils.isEmpty(language)) {
            String lang = language.toLowerCase(Locale.ROOT);
            for (String[] c : CURRENCIES) {
                if (!c[3].isEmpty() && (lang.equals(c[3]) || lang.startsWith(c[3] + "_") || lang.startsWith(c[3] + "-"))) {
                    return c[0];
                }
            }
        }
        return "USD";
    }
}
