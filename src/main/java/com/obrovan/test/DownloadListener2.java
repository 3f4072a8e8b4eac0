package com.obrovan.test;

/**
 * ApkDownloadListener under the names the update service uses: a retry wait reads as a pause, the
 * connection (or reconnection) as a resume, a cancel as a stop. The tasks are DownloadTasks
 * (made by UpdateDownloader).
 */
public abstract class DownloadListener2 extends ApkDownloadListener {
    protected abstract void onProgress(DownloadTask task, int size, int total);

    protected abstract void onPause(DownloadTask task, int size, int total);

    protected abstract void onResume(DownloadTask task, int size, int total);

    protected abstract void onStop(DownloadTask task);

    protected abstract void onSuccess(DownloadTask task);

    protected abstract void onError(DownloadTask task, Throwable e);

    @Override
    protected void onWaiting(ApkDownloadTask task, int retry, int retries) {
        onPause((DownloadTask) task, retry, retries);
    }

    @Override
    protected void onConnected(ApkDownloadTask task, int blockCount, int totalSize) {
        onResume((DownloadTask) task, 0, totalSize);
    }

    @Override
    protected void onProgress(ApkDownloadTask task, int downloadedLength, int totalLength) {
        onProgress((DownloadTask) task, downloadedLength, totalLength);
    }

    @Override
    protected void onSuccess(ApkDownloadTask task) {
        onSuccess((DownloadTask) task);
    }

    @Override
    protected void onError(ApkDownloadTask task, Throwable throwable) {
        onError((DownloadTask) task, throwable);
    }

    @Override
    protected void onCancel(ApkDownloadTask task) {
        onStop((DownloadTask) task);
    }
}
