package com.obrovan.test;

/** An announcement shown under a homepage view. */
public class Announcement {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
