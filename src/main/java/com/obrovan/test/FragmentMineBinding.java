/*
 * Binds fragment_mine: a LinearLayout root, a title TextView and fourteen TextView entries named
 * for settings, records, fund password, bet set, theme, agent, reward, help and team. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up the fifteen
 * children one by one in field order and constructs the binding only when all of them are found.
 * Field names drop the tv_mine_ prefix of their ids.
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

/** View binding for fragment_mine. */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From id tv_mine_title. Each entry field likewise maps to tv_mine_ plus its name in snake case,
   * without the Entry suffix.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Entries are typed as TextView, so each id must resolve to a TextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView settingEntry;

  @NonNull
  public final TextView accountDetailEntry;

  @NonNull
  public final TextView cashRecordEntry;

  @NonNull
  public final TextView gameRecordEntry;

  @NonNull
  public final TextView transferRecordEntry;

  @NonNull
  public final TextView fundPasswordEntry;

  @NonNull
  public final TextView betSetEntry;

  @NonNull
  public final TextView themeEntry;

  @NonNull
  public final TextView agentExplainEntry;

  @NonNull
  public final TextView agentExtensionEntry;

  @NonNull
  public final TextView rewardDetailEntry;

  @NonNull
  public final TextView helpCenterEntry;

  @NonNull
  public final TextView agentRegisterEntry;

  @NonNull
  public final TextView teamEntry;

  /**
   * Sixteen parameters in field order, and bind passes them in the same order. Adding a view means
   * updating the fields, this list and the call in bind together.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView settingEntry, @NonNull TextView accountDetailEntry, @NonNull TextView cashRecordEntry, @NonNull TextView gameRecordEntry, @NonNull TextView transferRecordEntry, @NonNull TextView fundPasswordEntry, @NonNull TextView betSetEntry, @NonNull TextView themeEntry, @NonNull TextView agentExplainEntry, @NonNull TextView agentExtensionEntry, @NonNull TextView rewardDetailEntry, @NonNull TextView helpCenterEntry, @NonNull TextView agentRegisterEntry, @NonNull TextView teamEntry) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.settingEntry = settingEntry;
    this.accountDetailEntry = accountDetailEntry;
    this.cashRecordEntry = cashRecordEntry;
    this.gameRecordEntry = gameRecordEntry;
    this.transferRecordEntry = transferRecordEntry;
    this.fundPasswordEntry = fundPasswordEntry;
    this.betSetEntry = betSetEntry;
    this.themeEntry = themeEntry;
    this.agentExplainEntry = agentExplainEntry;
    this.agentExtensionEntry = agentExtensionEntry;
    this.rewardDetailEntry = rewardDetailEntry;
    this.helpCenterEntry = helpCenterEntry;
    this.agentRegisterEntry = agentRegisterEntry;
    this.teamEntry = teamEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind; with the no-parent inflate it has no parent.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-supplied layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root itself. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; after a break it identifies the first missing view for the
    // message.
    int id;
    // Every null check breaks to the throw below; the return is reached only after all fifteen
    // lookups succeed.
    missingId: {
      id = R.id.tv_mine_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      TextView settingEntry = ViewBindings.findChildViewById(rootView, id);
      if (settingEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_account_detail;
      TextView accountDetailEntry = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_cash_record;
      TextView cashRecordEntry = ViewBindings.findChildViewById(rootView, id);
      if (cashRecordEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_game_record;
      TextView gameRecordEntry = ViewBindings.findChildViewById(rootView, id);
      if (gameRecordEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_transfer_record;
      TextView transferRecordEntry = ViewBindings.findChildViewById(rootView, id);
      if (transferRecordEntry == null) {
        break missingId;
      }

      // Example: with tv_mine_fund_password absent, six lookups succeed, id is left at
      // R.id.tv_mine_fund_password, the remaining eight are skipped, and the message ends with
      // id/tv_mine_fund_password.
      id = R.id.tv_mine_fund_password;
      TextView fundPasswordEntry = ViewBindings.findChildViewById(rootView, id);
      if (fundPasswordEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_bet_set;
      TextView betSetEntry = ViewBindings.findChildViewById(rootView, id);
      if (betSetEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_theme;
      TextView themeEntry = ViewBindings.findChildViewById(rootView, id);
      if (themeEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_agent_explain;
      TextView agentExplainEntry = ViewBindings.findChildViewById(rootView, id);
      if (agentExplainEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_agent_extension;
      TextView agentExtensionEntry = ViewBindings.findChildViewById(rootView, id);
      if (agentExtensionEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_reward_detail;
      TextView rewardDetailEntry = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_help_center;
      TextView helpCenterEntry = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterEntry == null) {
        break missingId;
      }

      id = R.id.tv_mine_agent_register;
      TextView agentRegisterEntry = ViewBindings.findChildViewById(rootView, id);
      if (agentRegisterEntry == null) {
        break missingId;
      }

      // Last lookup; it is reported only when the fourteen views before it were all found.
      id = R.id.tv_mine_team;
      TextView teamEntry = ViewBindings.findChildViewById(rootView, id);
      if (teamEntry == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is another type.
      return new FragmentMineBinding((LinearLayout) rootView, titleText, settingEntry, accountDetailEntry, cashRecordEntry, gameRecordEntry, transferRecordEntry, fundPasswordEntry, betSetEntry, themeEntry, agentExplainEntry, agentExtensionEntry, rewardDetailEntry, helpCenterEntry, agentRegisterEntry, teamEntry);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
