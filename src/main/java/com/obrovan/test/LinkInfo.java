package com.obrovan.test;

/** A link the SMS login screen can open (e.g. customer service); url is the target. */
public class LinkInfo {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
