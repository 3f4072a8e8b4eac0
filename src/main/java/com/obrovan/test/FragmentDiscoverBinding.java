/*
 * Binds the fragment_discover layout's child views to typed fields so callers reach them without
 * repeated lookups. inflate builds the layout and passes its root to bind, and bind can also be
 * used on a view tree that already exists. bind looks up each required child by id in a fixed
 * order and throws on the first one absent. Because only bind calls the constructor, every
 * instance has all of its fields non-null. getRoot returns the ConstraintLayout at the top of the
 * tree.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * Top-level layout, private unlike the child views, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten ImageView fields that follow are each filled from an iv_ id in bind, and the
   * constructor sets each one once.
   */
  @NonNull
  public final ImageView borrowIcon;

  @NonNull
  public final ImageView detailSetIcon;

  @NonNull
  public final ImageView helpCenterIcon;

  @NonNull
  public final ImageView infoCenterIcon;

  @NonNull
  public final ImageView inviteFriendsIcon;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView lotteryAnnouncementIcon;

  @NonNull
  public final ImageView noviceGuideIcon;

  @NonNull
  public final ImageView playRuleIcon;

  @NonNull
  public final ImageView trendChartIcon;

  /**
   * Filled from ll_winning_list; the only LinearLayout in this binding.
   */
  @NonNull
  public final LinearLayout winningListLayout;

  /**
   * Filled from sv_content.
   */
  @NonNull
  public final ScrollView contentScroll;

  /**
   * The six TextView fields are filled from tv_ ids.
   */
  @NonNull
  public final TextView infoPlatformText;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final TextView lotteryRuleText;

  @NonNull
  public final TextView platformRecommendText;

  @NonNull
  public final TextView smgFrontLineText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from view_bg and view_title_bg and typed only as View, so only base View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View titleBgView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the arguments are stored without further checks.
   */
  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView borrowIcon,
      @NonNull ImageView detailSetIcon, @NonNull ImageView helpCenterIcon,
      @NonNull ImageView infoCenterIcon, @NonNull ImageView inviteFriendsIcon,
      @NonNull ImageView liveIcon, @NonNull ImageView lotteryAnnouncementIcon,
      @NonNull ImageView noviceGuideIcon, @NonNull ImageView playRuleIcon,
      @NonNull ImageView trendChartIcon,
      @NonNull LinearLayout winningListLayout, @NonNull ScrollView contentScroll,
      @NonNull TextView infoPlatformText, @NonNull TextView liveText,
      @NonNull TextView lotteryRuleText, @NonNull TextView platformRecommendText,
      @NonNull TextView smgFrontLineText, @NonNull TextView titleText, @NonNull View bgView,
      @NonNull View titleBgView) {
    this.rootView = rootView;
    this.borrowIcon = borrowIcon;
    this.detailSetIcon = detailSetIcon;
    this.helpCenterIcon = helpCenterIcon;
    this.infoCenterIcon = infoCenterIcon;
    this.inviteFriendsIcon = inviteFriendsIcon;
    this.liveIcon = liveIcon;
    this.lotteryAnnouncementIcon = lotteryAnnouncementIcon;
    this.noviceGuideIcon = noviceGuideIcon;
    this.playRuleIcon = playRuleIcon;
    this.trendChartIcon = trendChartIcon;
    this.winningListLayout = winningListLayout;
    this.contentScroll = contentScroll;
    this.infoPlatformText = infoPlatformText;
    this.liveText = liveText;
    this.lotteryRuleText = lotteryRuleText;
    this.platformRecommendText = platformRecommendText;
    this.smgFrontLineText = smgFrontLineText;
    this.titleText = titleText;
    this.bgView = bgView;
    this.titleBgView = titleBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns its binding. parent may be null only when attachToParent is
   * false, because the attach step calls parent.addView.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the layout's own
    // root rather than the parent. That root is what bind casts to ConstraintLayout, and it is
    // then attached by hand if attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child under rootView and builds the binding, or throws
   * NullPointerException naming the first missing id. Example: if iv_borrow through
   * iv_invite_friends are found but iv_live is not, the break leaves id set to R.id.iv_live, and
   * the message ends with that id's resource name.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after the block still sees the
    // last id tried.
    int id;
    // Each break leaves this block early and skips the constructor call, landing on the exception
    // code that follows the block.
    missingId: {
      id = R.id.iv_borrow;
      ImageView borrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (borrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_detail_set;
      ImageView detailSetIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailSetIcon == null) {
        break missingId;
      }

      id = R.id.iv_help_center;
      ImageView helpCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_info_center;
      ImageView infoCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_invite_friends;
      ImageView inviteFriendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsIcon == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.iv_lottery_announcement;
      ImageView lotteryAnnouncementIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryAnnouncementIcon == null) {
        break missingId;
      }

      id = R.id.iv_novice_guide;
      ImageView noviceGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (noviceGuideIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_rule;
      ImageView playRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (playRuleIcon == null) {
        break missingId;
      }

      id = R.id.iv_trend_chart;
      ImageView trendChartIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendChartIcon == null) {
        break missingId;
      }

      id = R.id.ll_winning_list;
      LinearLayout winningListLayout = ViewBindings.findChildViewById(rootView, id);
      if (winningListLayout == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tv_info_platform;
      TextView infoPlatformText = ViewBindings.findChildViewById(rootView, id);
      if (infoPlatformText == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.tv_lottery_rule;
      TextView lotteryRuleText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRuleText == null) {
        break missingId;
      }

      id = R.id.tv_platform_recommend;
      TextView platformRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (platformRecommendText == null) {
        break missingId;
      }

      id = R.id.tv_smg_front_line;
      TextView smgFrontLineText = ViewBindings.findChildViewById(rootView, id);
      if (smgFrontLineText == null) {
        break missingId;
      }

      // This id is read from a different resource class than every other lookup in this method.
      id = io.rong.imkit.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View titleBgView = ViewBindings.findChildViewById(rootView, id);
      if (titleBgView == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout, otherwise this throws
      // ClassCastException even when every child was found.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, borrowIcon, detailSetIcon,
          helpCenterIcon, infoCenterIcon, inviteFriendsIcon, liveIcon, lotteryAnnouncementIcon,
          noviceGuideIcon, playRuleIcon, trendChartIcon, winningListLayout, contentScroll,
          infoPlatformText, liveText, lotteryRuleText, platformRecommendText, smgFrontLineText,
          titleText, bgView, titleBgView);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
