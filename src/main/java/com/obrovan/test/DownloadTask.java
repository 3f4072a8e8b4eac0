/*
 * Renames ApkDownloadTask setters for the update service, and each one returns this so calls chain
 * as DownloadTask.
 */
package com.obrovan.test;

/** An ApkDownloadTask under the builder names the update service uses. */
public class DownloadTask extends ApkDownloadTask {

    public DownloadTask(String url) {
        super(url);
    }

    public DownloadTask setForceReDownload(boolean force) {
        setForceRedownload(force);
        return this;
    }

    /**
     * Overridden only to narrow the return type, so chaining keeps DownloadTask.
     */
    @Override
    public DownloadTask setPath(String path) {
        super.setPath(path);
        return this;
    }

    public DownloadTask setAutoRetryTimes(int times) {
        setRetryCount(times);
        return this;
    }
}
