/*
 * Binds the ball_rate_item layout to typed fields. inflate builds the layout without attaching it,
 * adds it to the parent when asked, and hands the root to bind. bind finds each required child by
 * id and casts the root to LinearLayout. A missing child stops binding with a NullPointerException
 * naming that id.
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

import com.alpha.tg0519.R;

/**
 * View binding for the ball_rate_item layout: a ball cell with its text and odds.
 */
public final class BallRateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView oddsView;

  private BallRateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull View clickView, @NonNull TextView textView, @NonNull TextView oddsView) {
    this.rootView = rootView;
    this.container = container;
    this.clickView = clickView;
    this.textView = textView;
    this.oddsView = oddsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always receives the layout's
    // own root. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ball_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallRateItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup break out on the first missing view while id still holds
    // the id that failed. With no odds_view, for example, id is R.id.odds_view at the throw.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.odds_view;
      TextView oddsView = ViewBindings.findChildViewById(rootView, id);
      if (oddsView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BallRateItemBinding((LinearLayout) rootView, container, clickView, textView, oddsView);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
