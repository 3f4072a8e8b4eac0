/*
 * View binding for the theme-more item layout. inflate builds views from
 * R.layout.activity_theme_more_item_item and passes the root to bind. bind finds the check image
 * and the CircleShadowView fill by id and wraps them with the root. The root ConstraintLayout is
 * exposed twice, through getRoot and as itemLayout. A missing child stops binding with a
 * NullPointerException that names the missing resource.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.widget.CircleShadowView;
import com.alpha.tg0519.R;

public final class ThemeMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CircleShadowView fillView;

  private ThemeMoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkImage,
      @NonNull ConstraintLayout itemLayout, @NonNull CircleShadowView fillView) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.itemLayout = itemLayout;
    this.fillView = fillView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the item root itself. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_theme_more_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so the error path reports the lookup that failed and skips
      // any later ones.
      id = R.id.image_theme_more_item_item_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // itemLayout is the root itself, cast rather than searched for, so it is the same object
      // that getRoot returns.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.view_theme_more_item_item_fill;
      CircleShadowView fillView = ViewBindings.findChildViewById(rootView, id);
      if (fillView == null) {
        break missingId;
      }

      // Reached only after both child lookups succeed.
      return new ThemeMoreItemBinding((ConstraintLayout) rootView, checkImage, itemLayout, fillView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
