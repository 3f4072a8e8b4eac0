package com.obrovan.test;

/** A file download: where from, where to, and its id (0 until started). */
public class DownloadJob {
    protected String url;
    protected String path;
    protected int id;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int getId() {
        return id;
    }
}
