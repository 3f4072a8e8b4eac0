/*
 * Configures how Glide loads images over the network. On devices at API 21 or lower,
 * registerComponents swaps Glide's URL-to-stream loader for an OkHttp client. That client's TLS
 * layer is built by trustAllCertificates from the platform's default X509 trust manager. Newer
 * devices keep the default components, and manifest module lookup is turned off, so only this
 * annotated module applies.
 */
package com.alpha.common;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.Registry;
import okhttp3.OkHttpClient;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import com.bumptech.glide.annotation.GlideModule;

/**
 * Glide模块配置。
 */
@GlideModule
final public class MyAppGlideModule extends AppGlideModule {
  /**
   * Returning false stops Glide from scanning the manifest for older-style module declarations.
   */
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  // 使用系统默认的证书校验配置 TLS，仅在 Android 5.0 及以下使用
  private void trustAllCertificates(OkHttpClient.Builder builder) {
    try {
      TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory load the system's default trusted certificates.
      trustManagerFactory.init((KeyStore) null);
      X509TrustManager trustManager = null;
      for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
        if (tm instanceof X509TrustManager) {
          trustManager = (X509TrustManager) tm;
          break;
        }
      }
      // If no X509 manager is found, or if any step throws, the builder is left untouched and
      // OkHttp keeps its own default TLS setup.
      if (trustManager == null) {
        return;
      }

      final SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
      builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      trustAllCertificates(builder);
      // replace drops the existing GlideUrl-to-InputStream loaders, so this OkHttp-backed one
      // handles every URL image.
      registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    } else {
      super.registerComponents(context, glide, registry);
    }
  }
}
