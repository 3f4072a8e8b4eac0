/*
 * Holds the two children of the bridge_web_view layout, a ProgressBar and a BridgeWebView, under a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up each child by id and
 * builds the binding only when both are found, otherwise throwing with the missing id's resource
 * name. Callers use progressBar and webView directly, and getRoot returns the root.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/** View binding for bridge_web_view. */
public final class BridgeWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private BridgeWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false in every case, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.bridge_web_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeWebViewBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so the error can say which child was missing.
    int id;
    // A null lookup breaks out of this block, skipping construction and going to the throw.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new BridgeWebViewBinding((ConstraintLayout) rootView, progressBar, webView);
    }
    // Reached only via break. For example, a missing web_view child reports the resource name of
    // R.id.web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
