package com.obrovan.test;

import android.webkit.DownloadListener;

/**
 * Hands a download started in WebContainerView's page to the browser.
 */
public class ExternalDownloadListener implements DownloadListener {
    private final WebContainerView container;

    public ExternalDownloadListener(WebContainerView container) {
        this.container = container;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AppUtils.openInBrowser(container.getContext(), url);
    }
}
