/*
 * Holds the grid_list layout's root ConstraintLayout and its GridRecyclerView child. inflate
 * builds the layout and optionally adds it to the parent, then bind finds the child by id or
 * throws an exception naming the missing id.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.GridRecyclerView;

public final class GridListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridRecyclerView gridList;

  private GridListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridRecyclerView gridList) {
    this.rootView = rootView;
    this.gridList = gridList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.grid_list;
      GridRecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new GridListBinding((ConstraintLayout) rootView, gridList);
    }
    // Reached only when the grid_list child was not found; the message uses the id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
