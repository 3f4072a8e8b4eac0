/*
 * Binds the bet_multiple layout. inflate builds the view, and bind looks up each required child by
 * id, then returns a holder of their references or throws naming the first child not found. The
 * root must be a LinearLayout; the row holds a SwipeItemLayout, a period label, decrease and
 * increase buttons around a multiple input, an amount label and a select action.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

/**
 * View binding for the bet_multiple layout: a chase row with its period, multiple stepper, amount and the action revealed by sliding.
 */
public final class BetMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeItemLayout itemLayout;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final TextView decreaseButton;

  @NonNull
  public final EditText multipleInput;

  @NonNull
  public final TextView increaseButton;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView selectView;

  private BetMultipleBinding(@NonNull LinearLayout rootView, @NonNull SwipeItemLayout itemLayout, @NonNull TextView periodView, @NonNull TextView decreaseButton, @NonNull EditText multipleInput, @NonNull TextView increaseButton, @NonNull TextView amountView, @NonNull TextView selectView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.periodView = periodView;
    this.decreaseButton = decreaseButton;
    this.multipleInput = multipleInput;
    this.increaseButton = increaseButton;
    this.amountView = amountView;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. The view is
    // added afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bet_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetMultipleBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each lookup breaks out of this labelled block on null. Code after the block runs only when a
    // view is missing.
    missingId: {
      id = R.id.item_layout;
      // findChildViewById searches the views under rootView, so a child may sit at any depth below
      // it.
      SwipeItemLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.period_view;
      TextView periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }

      id = R.id.decrease_button;
      TextView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.multiple_input;
      EditText multipleInput = ViewBindings.findChildViewById(rootView, id);
      if (multipleInput == null) {
        break missingId;
      }

      id = R.id.increase_button;
      TextView increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.select_view;
      TextView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new BetMultipleBinding((LinearLayout) rootView, itemLayout, periodView, decreaseButton, multipleInput, increaseButton, amountView, selectView);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
