/*
 * Each constant copies one string resource id from the generated R class of com.alpha.tg0519, so
 * code in this package can name those strings without importing R itself. Every field name matches
 * its resource name exactly, in the mixed camelCase and snake_case of the resources, so renaming a
 * resource means renaming the field here too.
 */
package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * String resources the code reads by these names; each value is the one in R.
 */
public final class StringIds {

    /**
     * Like every field here, this holds a resource id, not the text; callers get the text through
     * a Context, for example getString(StringIds.api_host).
     */
    public static final int api_host = R.string.api_host;
    public static final int appName = R.string.appName;
    public static final int banker_missing = R.string.banker_missing;
    public static final int bet_failed = R.string.bet_failed;
    public static final int bet_list_empty = R.string.bet_list_empty;
    public static final int bet_not_allowed = R.string.bet_not_allowed;
    public static final int bet_success = R.string.bet_success;
    public static final int chineseLanguage = R.string.chineseLanguage;
    public static final int confirm_prefix = R.string.confirm_prefix;
    public static final int default_bet_hint = R.string.default_bet_hint;
    public static final int default_currency = R.string.default_currency;
    public static final int downloadFailed = R.string.downloadFailed;
    public static final int downloadStarted = R.string.downloadStarted;
    public static final int downloading = R.string.downloading;
    public static final int exceed_item_limit = R.string.exceed_item_limit;
    public static final int exceed_note_limit = R.string.exceed_note_limit;
    public static final int maxSelectTip = R.string.maxSelectTip;
    public static final int multiple_too_small = R.string.multiple_too_small;
    public static final int no_bet_selected = R.string.no_bet_selected;
    public static final int note_unit = R.string.note_unit;
    public static final int odds_hint = R.string.odds_hint;
    public static final int own_room_bet = R.string.own_room_bet;
    public static final int passwordResetSuccess = R.string.passwordResetSuccess;
    /**
     * Only the id is kept here; whatever format arguments the resource text expects are supplied
     * by the caller when it formats the string.
     */
    public static final int periodFormat = R.string.periodFormat;
    public static final int periodPrefix = R.string.periodPrefix;
    public static final int period_missing = R.string.period_missing;
    public static final int period_not_open = R.string.period_not_open;
    public static final int period_query_failed = R.string.period_query_failed;
    public static final int period_unavailable = R.string.period_unavailable;
    public static final int play_list_missing = R.string.play_list_missing;
    public static final int requestFailed = R.string.requestFailed;
    public static final int requestKey = R.string.requestKey;
    public static final int updateTitle = R.string.updateTitle;

    /**
     * The class only holds constants, so the private constructor stops anyone from creating an
     * instance.
     */
    private StringIds() {
    }
}
