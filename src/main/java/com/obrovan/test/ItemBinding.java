/*
 * Binds the item layout, a record row made of a root LinearLayout, an inner layout, five TextViews
 * and one ImageView. inflate passes the new view to bind. bind resolves the seven ids in
 * declaration order and either builds the binding or throws a NullPointerException for the first
 * id not found.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

/**
 * View binding for the item layout: a record row with name, time, content, amount, icon and status.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout with id "layout", separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusView;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView nameView, @NonNull TextView timeView, @NonNull TextView contentView, @NonNull TextView amountView, @NonNull ImageView iconView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.layout = layout;
    this.nameView = nameView;
    this.timeView = timeView;
    this.contentView = contentView;
    this.amountView = amountView;
    this.iconView = iconView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root. Attaching is then done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the error message after a break.
    int id;
    // Leaving the block with break skips the return and reaches the throw.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      // The only ImageView here; the other children apart from layout are TextViews.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemBinding((LinearLayout) rootView, layout, nameView, timeView, contentView, amountView, iconView, statusView);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
