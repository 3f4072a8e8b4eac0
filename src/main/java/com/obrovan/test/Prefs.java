/*
 * Gives the withdraw screen its own names for settings held in AppConfig. Each field refers to the
 * same object as its AppConfig counterpart, so a read or write through either name touches the
 * same key in the shared preferences file. The private constructor keeps the class from being
 * instantiated.
 */
package com.obrovan.test;

/**
 * The withdraw screen's names for settings kept in AppConfig (same objects, same keys).
 */
public final class Prefs {

    public static final Preference tokenPref = AppConfig.TOKEN;
    public static final Preference phonePref = AppConfig.phoneNumber;
    public static final Preference balancePref = AppConfig.BALANCE;
    public static final Preference baseCurrencyPref = AppConfig.baseCurrency;
    public static final Preference currencyTypePref = AppConfig.currencyName;
    public static final Preference currencySuffixPref = AppConfig.CURRENCY_UNIT;
    public static final Preference currencySymbolPref = AppConfig.CURRENCY_SYMBOL;
    public static final FloatPreference exchangeRatePref = AppConfig.EXCHANGE_RATE;
    public static final BooleanPreference hasFundPasswordPref = AppConfig.HAS_PAY_PASSWORD;
    public static final BooleanPreference accountLockedPref = AppConfig.accountLockedPref;
    public static final BooleanPreference phoneBindRequiredPref = AppConfig.phoneBindRequiredPref;

    private Prefs() {
    }
}
