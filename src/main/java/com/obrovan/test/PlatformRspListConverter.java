package com.obrovan.test;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Stores a home game type's platform list in one column as JSON. */
public class PlatformRspListConverter {
    private static final Gson GSON = new Gson();

    public static String toJson(List<PlatformRsp> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<PlatformRsp> fromJson(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<PlatformRsp>>() {
        }.getType());
    }
}
