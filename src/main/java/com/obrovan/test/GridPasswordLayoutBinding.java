/*
 * Binds the grid password layout: inflate builds it from a layout resource, and bind looks up a
 * back button, a confirm button and three GridPasswordView children by id. The result gives typed,
 * final access to those views. bind fails fast with the name of the first required view it cannot
 * find.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.gridPassword.GridPasswordView;

public final class GridPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final GridPasswordView passwordView1;

  @NonNull
  public final GridPasswordView passwordView2;

  @NonNull
  public final GridPasswordView passwordView3;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private GridPasswordLayoutBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull Button confirmButton, @NonNull GridPasswordView passwordView1,
      @NonNull GridPasswordView passwordView2, @NonNull GridPasswordView passwordView3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.passwordView1 = passwordView1;
    this.passwordView2 = passwordView2;
    this.passwordView3 = passwordView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // inflated layout itself, which bind needs; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutResIds.gridPasswordLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPasswordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id on the missing view and the code
    // after the block can name it. Lookups run in field order, so the first missing one is
    // reported.
    missingId: {
      id = IdRes.idBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.idConfirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = IdRes.idPasswordView1;
      GridPasswordView passwordView1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordView1 == null) {
        break missingId;
      }

      id = IdRes.idPasswordView2;
      GridPasswordView passwordView2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordView2 == null) {
        break missingId;
      }

      id = IdRes.idPasswordView3;
      GridPasswordView passwordView3 = ViewBindings.findChildViewById(rootView, id);
      if (passwordView3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new GridPasswordLayoutBinding((LinearLayout) rootView, backButton, confirmButton,
          passwordView1, passwordView2, passwordView3);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
