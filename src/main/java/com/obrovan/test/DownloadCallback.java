/*
 * Receives download job events for the in-place update dialog. Progress fills the bar, success
 * passes the save path to the fragment's listener, and failure clears the fragment's download id
 * and swaps the bar back for the update button.
 */
package com.obrovan.test;

import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.alpha.tg0519.R;

class DownloadCallback extends BaseDownloadCallback {
    final HomeFragment homeFragment;
    final ProgressBar bar;
    final String savePath;

    DownloadCallback(HomeFragment homeFragment, ProgressBar progressBar, String savePath) {
        this.homeFragment = homeFragment;
        this.bar = progressBar;
        this.savePath = savePath;
    }

    @Override
    protected void onDownloadSuccess(DownloadJob task) {
        if (HomeFragment.getListener(homeFragment) != null) {
            HomeFragment.getListener(homeFragment).onDownloaded(savePath);
        }

    }

    @Override
    protected void onStart(DownloadJob task, int current, int total) {

    }

    @Override
    protected void onRetry(DownloadJob task, int current, int total) {

    }

    @Override
    protected void onProgress(DownloadJob task, int current, int total) {
        // Scales to a percentage: current 250 of total 1000 gives 0.25 * 100 = 25.
        bar.setProgress((int) ((float) current / total * 100));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onDownloadFailed(DownloadJob task, Throwable cause) {
        // Resetting to 0 lets startDownload begin a fresh job when the update button is tapped
        // again.
        homeFragment.downloadId = 0;
        bar.setVisibility(View.GONE);
        View retryButton = bar.getRootView().findViewById(R.id.text_dialog_update_now);
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCancel(DownloadJob task) {

    }
}
