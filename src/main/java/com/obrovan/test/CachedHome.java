/*
 * Holds cached home data as a JSON string, produced and read by CacheMapper, together with when it
 * was saved and for which language.
 */
package com.obrovan.test;

/** Saved home data, with when and for which language it was saved. */
public class CachedHome {
    private String content;
    /**
     * Defaults to 0 until the caller sets it; CacheMapper.toCachedHome does not set it.
     */
    private long savedTime;
    private String language;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSavedTime() {
        return savedTime;
    }

    public void setSavedTime(long savedTime) {
        this.savedTime = savedTime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
