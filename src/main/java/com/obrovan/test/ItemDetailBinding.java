/*
 * Inflates or binds the itemDetail layout, looking up its children in the order avatar, divider,
 * left icon, right icon and label. inflate delegates to bind, and bind either builds a binding
 * from all the views it found or throws for the first ID it could not find.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout LayoutResIds.itemDetail. All five child views are required, and the root itself
 * serves as container.
 */
public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView leftIconView;

  @NonNull
  public final ImageView rightIconView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelView;

  private ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
      @NonNull View dividerView, @NonNull ImageView leftIconView, @NonNull ImageView rightIconView,
      @NonNull ConstraintLayout container, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.dividerView = dividerView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.container = container;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(LayoutResIds.itemDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, so only the first missing view is reported even
    // if several are absent.
    missingId: {
      // id is reassigned before each lookup so that it names the view being searched for when the
      // loop breaks.
      id = IdRes.y;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = IdRes.i2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IdRes.K8;
      ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconView == null) {
        break missingId;
      }

      id = IdRes.Sd;
      ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout; this happens
      // only after the four earlier lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = IdRes.Pj;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new ItemDetailBinding((ConstraintLayout) rootView, avatarView, dividerView,
          leftIconView, rightIconView, container, labelView);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
