/*
 * Maps the ApkDownloadListener callbacks onto abstract ones that take a DownloadJob. Waiting maps
 * to onRetry, connecting to onStart with zero progress out of the total size, and success and
 * error to onDownloadSuccess and onDownloadFailed.
 */
package com.obrovan.test;

/** ApkDownloadListener under the names HomeFragment's update download uses. */
public abstract class BaseDownloadCallback extends ApkDownloadListener {
    protected abstract void onStart(DownloadJob task, int current, int total);

    protected abstract void onRetry(DownloadJob task, int current, int total);

    protected abstract void onProgress(DownloadJob task, int current, int total);

    protected abstract void onDownloadSuccess(DownloadJob task);

    protected abstract void onDownloadFailed(DownloadJob task, Throwable cause);

    protected abstract void onCancel(DownloadJob task);

    @Override
    protected void onWaiting(ApkDownloadTask task, int retry, int retries) {
        onRetry(task, retry, retries);
    }

    @Override
    protected void onConnected(ApkDownloadTask task, int blockCount, int totalSize) {
        // The block count is dropped; onStart gets 0 done out of totalSize.
        onStart(task, 0, totalSize);
    }

    @Override
    protected void onProgress(ApkDownloadTask task, int downloadedLength, int totalLength) {
        // The cast selects the abstract DownloadJob overload. Without it, the call would resolve
        // to this same method and recurse forever. onCancel below casts for the same reason.
        onProgress((DownloadJob) task, downloadedLength, totalLength);
    }

    @Override
    protected void onSuccess(ApkDownloadTask task) {
        onDownloadSuccess(task);
    }

    @Override
    protected void onError(ApkDownloadTask task, Throwable throwable) {
        onDownloadFailed(task, throwable);
    }

    @Override
    protected void onCancel(ApkDownloadTask task) {
        onCancel((DownloadJob) task);
    }
}
