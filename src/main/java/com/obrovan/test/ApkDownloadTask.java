/*
 * Runs one HTTP download per start() on its own thread and writes the body to path, posting every
 * listener call through a main-looper Handler. start() takes a new id and registers the task with
 * ApkDownloader before the thread runs, and run() unregisters it in a finally block. attempt()
 * calls download() up to retryCount + 1 times, retrying only on IOException. cancel() sets a
 * volatile flag that the read loop checks before each read, so a stopped download returns normally
 * and is reported as a cancel.
 */
package com.obrovan.test;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to a file on a background thread and reports to its listener on the main
 * thread: connected, a number of progress steps, then success or error. A resumable download
 * continues a partial file; a failed one is tried again up to the retry count.
 */
public class ApkDownloadTask extends DownloadJob {
    /**
     * Shared by all tasks, so ids count up from 1 across every task in the process.
     */
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Every listener call is posted here so it runs on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean forceRedownload;
    private boolean resumable;
    private int progressSteps = 100;
    /**
     * Extra attempts after the first: 2 gives three tries in all.
     */
    private int retryCount;
    private ApkDownloadListener listener;
    /**
     * Volatile because cancel() is called from another thread while the download thread polls it.
     */
    private volatile boolean cancelled;

    public ApkDownloadTask(String url) {
        this.url = url;
    }

    public ApkDownloadTask setForceRedownload(boolean force) {
        this.forceRedownload = force;
        return this;
    }

    public ApkDownloadTask setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public ApkDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public ApkDownloadTask setSavePath(String path) {
        return setPath(path);
    }

    public ApkDownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Clamped to at least 1 because download() divides the total length by it.
     */
    public ApkDownloadTask setProgressCallbackTimes(int times) {
        this.progressSteps = Math.max(1, times);
        return this;
    }

    public ApkDownloadTask setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public ApkDownloadTask setListener(ApkDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Starts the download and returns its id. */
    public int start() {
        // Registered before the thread starts so pause(id) can find the task at once; each call to
        // start() makes a new id and a new thread.
        id = IDS.incrementAndGet();
        ApkDownloader.getInstance().started(this);
        new Thread(this::run, "download-" + id).start();
        return id;
    }

    private void run() {
        try {
            // The finally removes the task from the running map even when attempt throws something
            // other than IOException, which gets no callback.
            attempt();
        } finally {
            ApkDownloader.getInstance().finished(this);
        }
    }

    private void attempt() {
        Throwable last = null;
        // A cancelled download returns normally from download(), so it ends the loop instead of
        // causing a retry.
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            if (attempt > 0) {
                final int retry = attempt;
                // The retry follows at once; onWaiting is only a notice, and no delay is made
                // here.
                post(() -> listener.onWaiting(this, retry, retryCount));
            }
            try {
                download();
                if (cancelled) {
                    post(() -> listener.onCancel(this));
                } else {
                    post(() -> listener.onSuccess(this));
                }
                return;
            } catch (IOException e) {
                last = e;
            }
        }
        final Throwable error = last;
        post(() -> listener.onError(this, error));
    }

    private void download() throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // Deleted before the length check below, so a forced download never resumes.
        if (forceRedownload && file.exists()) file.delete();
        // Example: a resumable task with a 4000-byte partial file sends Range bytes=4000-.
        long offset = resumable && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) request.header("Range", "bytes=" + offset + "-");
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            // Appends only on 206; a server that ignores Range and answers 200 sends the whole
            // file, which then overwrites the partial one from byte 0.
            boolean append = offset > 0 && response.code() == 206;
            long done = append ? offset : 0;
            // contentLength is only what remains, so the offset is added back: 4000 + 6000 =
            // 10000; -1 when the server gives no length.
            long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
            final int totalSize = (int) total;
            post(() -> listener.onConnected(this, 1, totalSize));
            // Example: a total of 1,000,000 with 100 steps gives a step of 10,000; with an unknown
            // length and no offset, no progress is posted.
            long step = total > 0 ? Math.max(1, total / progressSteps) : Long.MAX_VALUE;
            long nextReport = done + step;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The next report is set from the bytes actually done, and done == total makes
                    // sure the last chunk is reported.
                    if (done >= nextReport || done == total) {
                        nextReport = done + step;
                        final int current = (int) done;
                        post(() -> listener.onProgress(this, current, totalSize));
                    }
                }
            }
        }
    }

    /**
     * Callbacks are dropped while no listener is set; each lambda reads listener again when it
     * runs.
     */
    private void post(Runnable r) {
        if (listener != null) main.post(r);
    }
}
