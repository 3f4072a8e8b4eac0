package com.alpha.common.ui.activity;

import android.text.TextUtils;

/** In-app page built from the HTML in the extra "data" (e.g. a payment form), under "title". */
public class CommonWViewHtmlActivity extends CommonWebViewActivity {

    @Override
    protected void load() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            binding.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }
}
