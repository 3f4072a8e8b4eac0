/*
 * Holds one cached page of home notices as a JSON string from CacheMapper, tagged with its type,
 * when it was saved and its language.
 */
package com.obrovan.test;

/** A saved page of home notices, with when and for which language it was saved. */
public class CachedPage {
    /**
     * The type passed to CacheMapper.toCachedPage, which separates pages of different kinds.
     */
    private String type;
    private String content;
    /**
     * Stays 0 unless the caller sets it; CacheMapper leaves both this and language unset.
     */
    private long savedTime;
    private String language;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
