package com.obrovan.test;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Creates the app's file downloads (the update APK) and stops them by id. */
public class ApkDownloader {
    private static final ApkDownloader INSTANCE = new ApkDownloader();
    private final Map<Integer, ApkDownloadTask> running = new ConcurrentHashMap<>();

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    public ApkDownloadTask create(String url) {
        return new ApkDownloadTask(url);
    }

    void started(ApkDownloadTask task) {
        running.put(task.getId(), task);
    }

    void finished(ApkDownloadTask task) {
        running.remove(task.getId());
    }

    /** Stops the download with this id; its listener hears onCancel. */
    public void pause(int id) {
        ApkDownloadTask task = running.remove(id);
        if (task != null) task.cancel();
    }

    /** Stops every running download. */
    public void release() {
        for (ApkDownloadTask task : running.values()) task.cancel();
        running.clear();
    }
}
