package com.alpha.origin.entity.homepage;

/** A notice of the home page (popup and marquee). */
public class NoticeItem {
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
