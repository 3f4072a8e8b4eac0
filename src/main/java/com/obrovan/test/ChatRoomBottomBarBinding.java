/*
 * Ties the chat_room_bottom_bar layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up the ten buttons by id and either returns a binding holding them or
 * throws, naming the first id it could not find. The root must be a LinearLayout, and it is kept
 * twice: as the private root returned by getRoot and as the public container field. All fields are
 * final, so a binding always refers to the views of one inflation.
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
import com.alpha.tg0519.R;

/**
 * Binding for the chat_room_bottom_bar layout. The chat room's bottom bar.
 */
public final class ChatRoomBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button lotteryButton;

  @NonNull
  public final Button globalLotteryButton;

  @NonNull
  public final Button planButton;

  @NonNull
  public final Button globalPlanButton;

  @NonNull
  public final Button chargeButton;

  @NonNull
  public final Button globalChargeButton;

  @NonNull
  public final Button withdrawButton;

  @NonNull
  public final Button globalWithdrawButton;

  @NonNull
  public final Button tutorialButton;

  @NonNull
  public final Button bankerButton;

  private ChatRoomBottomBarBinding(@NonNull LinearLayout rootView, @NonNull Button lotteryButton, @NonNull Button globalLotteryButton, @NonNull Button planButton, @NonNull Button globalPlanButton, @NonNull Button chargeButton, @NonNull Button globalChargeButton, @NonNull Button withdrawButton, @NonNull Button globalWithdrawButton, @NonNull Button tutorialButton, @NonNull Button bankerButton) {
    this.rootView = rootView;
    // container and rootView hold the same LinearLayout object, so anything done through either
    // one acts on the single root view.
    this.container = rootView;
    this.lotteryButton = lotteryButton;
    this.globalLotteryButton = globalLotteryButton;
    this.planButton = planButton;
    this.globalPlanButton = globalPlanButton;
    this.chargeButton = chargeButton;
    this.globalChargeButton = globalChargeButton;
    this.withdrawButton = withdrawButton;
    this.globalWithdrawButton = globalWithdrawButton;
    this.tutorialButton = tutorialButton;
    this.bankerButton = bankerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must give the root its layout params
    // when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false lets the parent supply layout params while inflate still returns
    // the layout's own root, which bind needs, instead of the parent. Attaching is done by hand
    // below, so attachToParent true requires a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_room_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the throw below.
    // id is assigned before each lookup, so after a break it still holds the id that came back
    // null. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.lotteryButton;
      Button lotteryButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryButton == null) {
        break missingId;
      }

      id = R.id.globalLotteryButton;
      Button globalLotteryButton = ViewBindings.findChildViewById(rootView, id);
      if (globalLotteryButton == null) {
        break missingId;
      }

      id = R.id.planButton;
      Button planButton = ViewBindings.findChildViewById(rootView, id);
      if (planButton == null) {
        break missingId;
      }

      id = R.id.globalPlanButton;
      Button globalPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (globalPlanButton == null) {
        break missingId;
      }

      id = R.id.chargeButton;
      Button chargeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeButton == null) {
        break missingId;
      }

      id = R.id.globalChargeButton;
      Button globalChargeButton = ViewBindings.findChildViewById(rootView, id);
      if (globalChargeButton == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      Button withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.globalWithdrawButton;
      Button globalWithdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (globalWithdrawButton == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      Button tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      id = R.id.bankerButton;
      Button bankerButton = ViewBindings.findChildViewById(rootView, id);
      if (bankerButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // here, even after all ten buttons were found.
      return new ChatRoomBottomBarBinding((LinearLayout) rootView, lotteryButton, globalLotteryButton, planButton, globalPlanButton, chargeButton, globalChargeButton, withdrawButton, globalWithdrawButton, tutorialButton, bankerButton);
    }
    // Reached only through a break. For example, if planButton is absent, the first two lookups
    // succeed, id is left at R.id.planButton, and the message ends with that id's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
