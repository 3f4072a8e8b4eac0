/*
 * Fragment that shows the HTML string from its data argument in a WebView, with JavaScript and
 * file access on, zoom and caching off, and mixed content allowed.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

public class HtmlFragment extends BaseBindingFragment<FragmentHtmlBinding> {
    private String content;

    /**
     * ALWAYS_ALLOW lets HTTPS pages load HTTP resources; below Lollipop the setting does not exist
     * and is skipped.
     */
    private void enableMixedContent() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebSettings() {
        // 设置不支持缩放
        binding.webView.getSettings().setSupportZoom(false);
        // 设置可访问文件
        binding.webView.getSettings().setAllowFileAccess(true);
        // 设置编码格式
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.requestFocus();
        //不使用缓存，只从网络获取数据.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存

        enableMixedContent();
        //屏蔽长按弹出复制，粘贴，分享
        binding.webView.setOnLongClickListener(v -> true);
    }


    @Override
    public FragmentHtmlBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHtmlBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        setupWebSettings();
        // With a null base URL the page loads as about:blank, so relative links in the content
        // have no base to resolve against.
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, content stays null and the WebView receives null data.
        if (getArguments() != null) {
            content = getArguments().getString("data");
        }
    }
}
