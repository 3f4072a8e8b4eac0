/*
 * Every builder starts from a new HashMap, so a caller can add to the map it gets without touching
 * the headers of another call. The guest map holds source and, when stored, the currency. build
 * adds the stored token and user id on top, and the currency and multipart builders then lay one
 * more value over build's result. A later put replaces an earlier one under the same name, which
 * is how an explicit currency wins over the stored one. The remaining methods are other names for
 * build or buildWithCurrency and add nothing of their own.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the header map every service call takes. Guest headers carry the device side only; the
 * other builders add the session token and user id the server checks.
 */
public final class RequestParams {

    public static final String TOKEN = "token";
    public static final String USER_ID = "userId";
    public static final String CURRENCY = "currency";
    public static final String SOURCE = "source";

    private RequestParams() {
    }

    /**
     * Skips null and empty values, so a setting that was never stored leaves its header out
     * instead of sending it empty.
     */
    private static void putIfSet(Map<String, String> headers, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            headers.put(name, value);
        }
    }

    /** Headers without a session. */
    public static Map<String, String> buildGuestHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        // source is always present, even when nothing else is stored.
        headers.put(SOURCE, "android");
        putIfSet(headers, CURRENCY, AppConfig.CURRENCY.get(context));
        return headers;
    }

    /** Headers with the stored session, when there is one. */
    public static Map<String, String> build(Context context) {
        Map<String, String> headers = buildGuestHeaders(context);
        // With no stored token or user id, the map is the same as the guest one, and the server
        // sees a request without a session.
        putIfSet(headers, TOKEN, AppConfig.TOKEN.get(context));
        putIfSet(headers, USER_ID, AppConfig.USER_ID.get(context));
        return headers;
    }

    /** Session headers with the currency the screen works in. */
    public static Map<String, String> buildWithCurrency(Context context, String currency) {
        Map<String, String> headers = build(context);
        // This runs after build, so a non-empty currency replaces the stored one: a stored "A" and
        // an argument "B" give "B". An empty or null argument keeps "A".
        putIfSet(headers, CURRENCY, currency);
        return headers;
    }

    /** Session headers for a multipart body, whose boundary is in its content type. */
    public static Map<String, String> createMultipart(Context context, Object contentType) {
        Map<String, String> headers = build(context);
        if (contentType != null) {
            // The value is written in its string form, so an object whose toString gives the full
            // type with its boundary can be passed as it is. A null content type adds no header.
            headers.put("Content-Type", String.valueOf(contentType));
        }
        return headers;
    }

    /**
     * Returns the same headers as buildWithCurrency.
     */
    public static Map<String, String> withToken(Context context, String currency) {
        return buildWithCurrency(context, currency);
    }

    public static Map<String, String> forExchange(Context context, String currency) {
        return buildWithCurrency(context, currency);
    }

    /**
     * From here on, each method returns build's result unchanged.
     */
    public static Map<String, String> buildHeaders(Context context) {
        return build(context);
    }

    public static Map<String, String> buildBasic(Context context) {
        return build(context);
    }

    public static Map<String, String> create(Context context) {
        return build(context);
    }

    public static Map<String, String> createBasic(Context context) {
        return build(context);
    }

    public static Map<String, String> common(Context context) {
        return build(context);
    }

    public static Map<String, String> base(Context context) {
        return build(context);
    }

    public static Map<String, String> headers(Context context) {
        return build(context);
    }

    public static Map<String, String> authHeaders(Context context) {
        return build(context);
    }

    public static Map<String, String> authorized(Context context) {
        return build(context);
    }

    public static Map<String, String> getHeaders(Context context) {
        return build(context);
    }

    public static Map<String, String> getAuthHeaders(Context context) {
        return build(context);
    }

    public static Map<String, String> fromContext(Context context) {
        return build(context);
    }

    public static Map<String, String> forAccount(Context context) {
        return build(context);
    }

    public static Map<String, String> forBetting(Context context) {
        return build(context);
    }

    public static Map<String, String> getBetParams(Context context) {
        return build(context);
    }

    public static Map<String, String> bettingParams(Context context) {
        return build(context);
    }

    public static Map<String, String> forPeriodQuery(Context context) {
        return build(context);
    }

    public static Map<String, String> getTrackParams(Context context) {
        return build(context);
    }

    public static Map<String, String> queryParams(Context context) {
        return build(context);
    }

    public static Map<String, String> playParams(Context context) {
        return build(context);
    }
}
