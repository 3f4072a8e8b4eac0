/*
 * Hosts a web page in a JavaScript bridge view and answers a small set of named calls from it.
 * onCreate places the progress bar below the status bar and configures the view. It then turns the
 * link extra into a full address by prefixing the configured web base, unless it is a file link.
 * Handlers registered in initWebView let the page ask for the signed-in user's details, close the
 * screen, or query login state. The user-details handler first runs isTrustedPage, which compares
 * the page currently shown against the origin the screen was opened for.
 */
package com.alpha.common.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BridgeWebViewBinding;
import com.obrovan.test.JsLoginStatus;
import com.obrovan.test.JsUserInfo;
import com.google.gson.Gson;
import com.obrovan.test.ViewAnimUtils;

/** 交互webview. */
public class BridgeWebViewActivity extends BaseActivity2 {
  /**
   * Intent extra key under which callers pass the link, either a path appended to the web base or
   * a file address.
   */
  public static String linkKey = "link_key";
  private String url;
  private BridgeWebViewBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = BridgeWebViewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimUtils.dp2px(44f, this));
    layoutParams.topToTop = ConstraintSet.PARENT_ID;
    // A top margin equal to the status bar height keeps the 44dp bar from sitting under the status
    // bar.
    layoutParams.setMargins(0, getStatusBarHeight(this), 0, 0);
    binding.progressBar.setLayoutParams(layoutParams);
    initWebView();
    // the bar names the page: the title it was opened with (an ad's), then the page's own once loaded
    if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
      setTitle(getIntent().getStringExtra("title"));
    }
    url = getIntent().getStringExtra(linkKey);
    // For example, a link of /help becomes the web base followed by /help, while a file link loads
    // unchanged; the rewritten value stays in url for isTrustedPage.
    if (url != null && !url.startsWith("file")) {
      url = AppConfig.webBaseUrl.get(this) + url;
    }
    if (!TextUtils.isEmpty(url)) {
      binding.webView.loadUrl(url);
    }
  }

  private void initWebView() {
    binding.webView.getSettings().setJavaScriptEnabled(true);// 使用JavaScript脚本
    binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    binding.webView.getSettings().setAllowFileAccess(true);
    binding.webView.getSettings().setDomStorageEnabled(true);
    binding.webView.getSettings().setDatabaseEnabled(true);
    binding.webView.getSettings().setUseWideViewPort(true);// 这一句打开‐在手机屏幕上能将WebView显示的内容调整到适合的比例，使整个页面的内容布满一屏幕
    binding.webView.getSettings().setLoadWithOverviewMode(true);// 这两个个属放必须要同时设定，才能保证同比例缩放，一个不能缺少
    binding.webView.getSettings().setBuiltInZoomControls(false);// 不显示内置缩放控件
    binding.webView.getSettings().setSupportZoom(false);// 不支持缩放

    // Returning true consumes every long click, so the view's own long-press handling never runs.
    binding.webView.setOnLongClickListener(v -> true);
    binding.webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        // A page that calls window.close ends the whole screen.
        finish();
      }

      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
          return super.onJsAlert(view, url, message, result);
        } catch (WindowManager.BadTokenException e) {
          return true;
        }
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        if (!TextUtils.isEmpty(title)) {
          setTitle(title);
        }
      }

      @Override
      public void onProgressChanged(WebView view, int step) {
        if (100 == step) {// 当进度条加载到100时，进度条消失
          binding.progressBar.setVisibility(View.GONE);
        } else {
          // A new navigation after a finished load brings the hidden bar back before updating it.
          if (View.GONE == binding.progressBar.getVisibility()) {
            binding.progressBar.setVisibility(View.VISIBLE);
          }
          binding.progressBar.setProgress(step);
        }
        super.onProgressChanged(view, step);
      }
    });

    binding.webView.registerHandler("kGetUserInfo", (data, function) -> {
      // Pages from any other origin get an empty reply instead of the token and profile.
      if (!isTrustedPage()) {
        function.onCallBack("");
        return;
      }
      JsUserInfo reqUser = new JsUserInfo();
      reqUser.setNickName(AppConfig.nickName.get(this));
      reqUser.setUserCode(AppConfig.userCode.get(this));
      reqUser.setImgUrl(AppConfig.avatarUrl.get(this));
      reqUser.setUserId(AppConfig.userId.get(this));
      reqUser.setToken(AppConfig.token.get(this));
      function.onCallBack(new Gson().toJson(reqUser));
    });

    binding.webView.registerHandler("kGoToBack", (data, function) -> {
      function.onCallBack(""); // 给H5返回值
      finish();
    });

    binding.webView.registerHandler("kGoToLogin", (data, function) -> {
      JsLoginStatus reqUser = new JsLoginStatus();
      reqUser.setLoginStatus(true);
      // This handler only replies with a logged-in status of true; no login screen is opened here.
      function.onCallBack(new Gson().toJson(reqUser)); // 给H5返回值
    });
  }

  private boolean isTrustedPage() {
    String current = binding.webView.getUrl();
    // A view with nothing loaded yet counts as untrusted.
    if (current == null) {
      return false;
    }
    if (url != null && url.startsWith("file")) {
      return current.startsWith("file");
    }
    Uri page = Uri.parse(current);
    Uri base = Uri.parse(String.valueOf(AppConfig.webBaseUrl.get(this)));
    return page.getHost() != null && page.getHost().equals(base.getHost())
        && TextUtils.equals(page.getScheme(), base.getScheme())
        && page.getPort() == base.getPort();
  }

  public int getStatusBarHeight(Context context) {
    int result = 0;
    // Reads the framework's status_bar_height dimension; if the lookup finds nothing, the height
    // is 0 and the bar gets no top margin.
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
