/*
 * Converts PageResponse and HomeData to and from JSON strings held in CachedPage and CachedHome,
 * using one shared Gson instance. Only the content, plus the type for pages, is set here; saved
 * time and language are left for the caller.
 */
package com.obrovan.test;

import com.google.gson.Gson;

/** Turns home data and notice pages into their cached form (JSON content) and back. */
public class CacheMapper {
    /**
     * One static Gson serves every call; Gson instances are thread-safe to share.
     */
    private static final Gson GSON = new Gson();

    public static CachedPage toCachedPage(PageResponse page, String type) {
        CachedPage cached = new CachedPage();
        cached.setType(type);
        // The whole page becomes one JSON string, so restoring needs the same PageResponse shape.
        cached.setContent(GSON.toJson(page));
        return cached;
    }

    public static PageResponse toPageResponse(CachedPage cached) {
        // Gson returns null for null content, so an unfilled entry gives back null rather than
        // throwing.
        return GSON.fromJson(cached.getContent(), PageResponse.class);
    }

    public static CachedHome toCachedHome(HomeData data) {
        CachedHome cached = new CachedHome();
        cached.setContent(GSON.toJson(data));
        return cached;
    }

    public static HomeData toHomeData(CachedHome cached) {
        return GSON.fromJson(cached.getContent(), HomeData.class);
    }
}
