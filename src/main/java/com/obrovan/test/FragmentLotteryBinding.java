/*
 * Binds the fragment_lottery layout's seven child views to typed fields. inflate builds the tree
 * without attaching it and hands the root to bind, which finds each child by id and throws on the
 * first one absent. Layout and ids are read from LayoutResIds and IdRes.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NoScrollViewPager;

public final class FragmentLotteryBinding implements ViewBinding {
  /**
   * Root layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View loadingView;

  /**
   * The generic lookup casts to the field's type, so the view under view_pager must be a
   * NoScrollViewPager or bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull View shadowView,
      @NonNull ImageView backIcon, @NonNull ImageView searchIcon, @NonNull RecyclerView recordList,
      @NonNull View emptyView, @NonNull View loadingView, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.recordList = recordList;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which is attached by hand
    // only when asked; parent may be null only with attachToParent false.
    View root = inflater.inflate(LayoutResIds.fragment_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up shadow_view, back_icon, search_icon, record_list, empty_view, loading_view and
   * view_pager in that order, and the first one missing stops the search.
   */
  @NonNull
  public static FragmentLotteryBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the exception built from id.
    missingId: {
      id = IdRes.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = IdRes.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = IdRes.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = IdRes.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = IdRes.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = IdRes.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = IdRes.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new FragmentLotteryBinding((ConstraintLayout) rootView, shadowView, backIcon, searchIcon,
          recordList, emptyView, loadingView, viewPager);
    }
    // Resource name of the failed id; for example, the entry for empty_view if the first four
    // lookups succeeded and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
