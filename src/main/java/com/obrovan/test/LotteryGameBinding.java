/*
 * View binding for the lottery game layout: inflate builds the layout, and bind looks up the tab
 * bar and the pager by id and wraps them with the RelativeLayout root. If either child is absent,
 * bind throws NullPointerException naming that id's resource, so no partial binding is returned.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alpha.tg0519.R;
import com.google.android.material.tabs.TabLayout;

public final class LotteryGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private LotteryGameBinding(@NonNull RelativeLayout root, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LotteryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets layout params come from parent; the view is
    // added below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_lottery_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when the block exits early the shared id variable names
    // the view that was missing.
    missingId: {
      id = R.id.mTablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout.
      return new LotteryGameBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
