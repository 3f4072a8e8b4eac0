/*
 * Wraps the nested_grid_item layout, a title above a NestingGridView. inflate creates the layout
 * and passes it to bind, which finds both children by id and builds the binding only when both
 * exist. Callers then read titleText and gridView directly, and getRoot returns the root cast to
 * LinearLayout.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingGridView;
import com.alpha.tg0519.R;

/**
 * View binding for the nested_grid_item layout: a title over a grid.
 */
public final class BindingInflater implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestingGridView gridView;

  private BindingInflater(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull NestingGridView gridView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingInflater inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind works on the new root; attaching to the parent is a
    // separate step.
    View root = inflater.inflate(R.layout.nested_grid_item, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingInflater bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message after the block names the child that was
    // not found.
    int id;
    // A failed lookup breaks out of this block straight to the throw, skipping construction.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.grid_view;
      NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new BindingInflater((LinearLayout) rootView, titleText, gridView);
    }
    // Reached only by a break. For example, with no grid_view child, this yields the resource name
    // of R.id.grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
