package com.alpha.origin.entity.homepage;

/** An announcement essay of a list page (cms/queryAnnounceEssayList). */
public class HomepageItem {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
