package com.obrovan.test;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON result ({"code", "msg", "data"}) of a web container and keeps the last one set.
 */
public final class ResultHelper {
    private static String result;

    private ResultHelper() {
    }

    public static synchronized void setResult(String value) {
        result = value;
    }

    public static synchronized String getResult() {
        return result;
    }

    public static String buildResult(int code, String msg, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            json.put("data", data);
        } catch (JSONException e) {
            Logger.log("buildResult-" + e.getMessage());
        }
        return json.toString();
    }

    public static String buildCancelResult() {
        return buildResult(ResultCode.CANCELED.getCode(), ResultCode.CANCELED.getMessage(), "");
    }
}
