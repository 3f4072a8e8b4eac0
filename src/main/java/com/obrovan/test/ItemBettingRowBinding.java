/*
 * Gives typed access to the five views of item_betting_row under a LinearLayout root. Its single
 * inflate form takes a parent argument, which may be null when not attaching, and passes the
 * inflated view to bind. bind checks the header, title, subtitle, ball grid and button grid in
 * that order and throws for the first one it cannot find.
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
 * View binding for the item_betting_row layout: a ball row with its header (title and subtitle), ball grid and quick-pick button grid.
 */
public final class ItemBettingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NestingGridView ballGrid;

  @NonNull
  public final NestingGridView buttonGrid;

  private ItemBettingRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull NestingGridView ballGrid, @NonNull NestingGridView buttonGrid) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ballGrid = ballGrid;
    this.buttonGrid = buttonGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_betting_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBettingRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error message names the view that failed.
    int id;
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ball_grid;
      // The result is cast to the variable's type, so a view of another class under ball_grid
      // throws ClassCastException at this point.
      NestingGridView ballGrid = ViewBindings.findChildViewById(rootView, id);
      if (ballGrid == null) {
        break missingId;
      }

      id = R.id.button_grid;
      NestingGridView buttonGrid = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrid == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout.
      return new ItemBettingRowBinding((LinearLayout) rootView, headerLayout, titleText, subtitleText, ballGrid, buttonGrid);
    }
    // The resource name includes package and type, so the message identifies the id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
