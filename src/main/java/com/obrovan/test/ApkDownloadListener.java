package com.obrovan.test;

/** Progress of an ApkDownloadTask, reported on the main thread. */
public abstract class ApkDownloadListener {
    /** Waiting before retry number {@code retry} of {@code retries}. */
    protected abstract void onWaiting(ApkDownloadTask task, int retry, int retries);

    protected abstract void onConnected(ApkDownloadTask task, int blockCount, int totalSize);

    protected abstract void onProgress(ApkDownloadTask task, int downloadedLength, int totalLength);

    protected abstract void onSuccess(ApkDownloadTask task);

    protected abstract void onError(ApkDownloadTask task, Throwable throwable);

    protected abstract void onCancel(ApkDownloadTask task);
}
