/*
 * Inflates the layout LayoutResIds.pageLayout and keeps typed references to its views. inflate
 * builds the view tree and passes the root to bind. bind looks up each required child by id, wraps
 * the header child in a HeaderLayoutBinding, and builds the binding only after every lookup
 * succeeds. The fields are final and set once by the private constructor, so the static inflate
 * and bind methods are the only way to get an instance.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.LoadMoreView;

public final class PageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LoadMoreView loadMoreView;

  @NonNull
  public final HeaderLayoutBinding headerBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  private PageLayoutBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull LinearLayout contentLayout, @NonNull LoadMoreView loadMoreView,
      @NonNull HeaderLayoutBinding headerBinding, @NonNull ScrollView scrollView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.loadMoreView = loadMoreView;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply the root's LayoutParams
    // while inflate still returns the inflated root, which bind needs. Attaching is then done by
    // hand below. If attachToParent is true and parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(LayoutResIds.pageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // that view's id for the error message. If several views are missing, the first one in this
    // order is reported.
    missingId: {
      id = IdRes.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.loadMoreView;
      LoadMoreView loadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreView == null) {
        break missingId;
      }

      id = IdRes.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_headerBinding = HeaderLayoutBinding.bind(headerBinding);

      id = IdRes.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new PageLayoutBinding((LinearLayout) rootView, backButton, contentLayout, loadMoreView,
          binding_headerBinding, scrollView, titleView);
    }
    // getResourceName turns the numeric id into its resource name for the message. An id that the
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
