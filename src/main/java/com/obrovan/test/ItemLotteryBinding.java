/*
 * Gives typed access to the eleven views of item_lottery under a LinearLayout root. These are an
 * icon, four texts, a number grid, and a colour-number section that holds two cards and a text.
 * Both inflate forms call bind. bind looks the views up in field order and builds the binding only
 * when every one is present; the first missing one aborts with a NullPointerException naming its
 * id.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding for the item_lottery layout. One lottery of a lottery strip or list.
 */
public final class ItemLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final TextView intervalView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final GridView numberGrid;

  @NonNull
  public final LinearLayout colorNumberLayout;

  @NonNull
  public final CardView firstColorCard;

  @NonNull
  public final CardView secondColorCard;

  @NonNull
  public final TextView colorNumberView;

  private ItemLotteryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView periodView, @NonNull TextView intervalView, @NonNull TextView actionView, @NonNull GridView numberGrid, @NonNull LinearLayout colorNumberLayout, @NonNull CardView firstColorCard, @NonNull CardView secondColorCard, @NonNull TextView colorNumberView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iconView = iconView;
    this.nameView = nameView;
    this.periodView = periodView;
    this.intervalView = intervalView;
    this.actionView = actionView;
    this.numberGrid = numberGrid;
    this.colorNumberLayout = colorNumberLayout;
    this.firstColorCard = firstColorCard;
    this.secondColorCard = secondColorCard;
    this.colorNumberView = colorNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached. If attachToParent is true the view is then added to parent, which throws
    // when parent is null.
    View root = inflater.inflate(R.layout.item_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the message after a break names the missing view.
    int id;
    // Each break leaves this block at once, so only the first missing view among the eleven is
    // reported.
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.periodView;
      TextView periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }

      id = R.id.intervalView;
      TextView intervalView = ViewBindings.findChildViewById(rootView, id);
      if (intervalView == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.numberGrid;
      GridView numberGrid = ViewBindings.findChildViewById(rootView, id);
      if (numberGrid == null) {
        break missingId;
      }

      id = R.id.colorNumberLayout;
      LinearLayout colorNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorNumberLayout == null) {
        break missingId;
      }

      id = R.id.firstColorCard;
      // Both colour cards are typed CardView; a view of another class under either id throws
      // ClassCastException on assignment.
      CardView firstColorCard = ViewBindings.findChildViewById(rootView, id);
      if (firstColorCard == null) {
        break missingId;
      }

      id = R.id.secondColorCard;
      CardView secondColorCard = ViewBindings.findChildViewById(rootView, id);
      if (secondColorCard == null) {
        break missingId;
      }

      id = R.id.colorNumberView;
      TextView colorNumberView = ViewBindings.findChildViewById(rootView, id);
      if (colorNumberView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root class throws ClassCastException.
      return new ItemLotteryBinding((LinearLayout) rootView, itemLayout, iconView, nameView, periodView, intervalView, actionView, numberGrid, colorNumberLayout, firstColorCard, secondColorCard, colorNumberView);
    }
    // getResourceName turns the numeric id into its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
