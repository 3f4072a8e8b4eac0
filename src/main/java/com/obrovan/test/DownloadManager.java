package com.obrovan.test;

/** HomeFragment's name for the app's downloader: each setUrl starts a new download task. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public ApkDownloadTask setUrl(String url) {
        return ApkDownloader.getInstance().create(url);
    }

    public void cancel(int id) {
        ApkDownloader.getInstance().pause(id);
    }
}
