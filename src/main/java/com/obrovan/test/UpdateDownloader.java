package com.obrovan.test;

/** The update service's name for the app's downloader (ApkDownloader). */
public class UpdateDownloader {
    private static final UpdateDownloader INSTANCE = new UpdateDownloader();

    public static UpdateDownloader getInstance() {
        return INSTANCE;
    }

    public DownloadTask create(String url) {
        return new DownloadTask(url);
    }

    /** Stops every running download. */
    public void pauseAll() {
        ApkDownloader.getInstance().release();
    }
}
