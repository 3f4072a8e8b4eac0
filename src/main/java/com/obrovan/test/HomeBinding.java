/*
 * Binds the home layout. inflate creates the view tree, bind finds each of thirty-two required
 * children by id, and the private constructor stores them in public final fields that the screen
 * uses directly. bind stops at the first child it cannot find and throws, so a binding is only
 * built with every field set. The first_game_type child is bound further through
 * HomeGameTypeBinding, so that layout's own four children are required as well.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** View binding for home. */
public final class HomeBinding implements ViewBinding {
  /**
   * The layout's root. bind casts it to FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by tv_home_account. Like every view field here, it is non-null once bind returns.
   */
  @NonNull
  public final TextView accountText;

  /**
   * Found by iv_home_activity_entry. It must be a FloatingEntryView in the layout, as entranceView
   * must be too.
   */
  @NonNull
  public final FloatingEntryView activityEntry;

  @NonNull
  public final ImageView balanceArrow;

  /**
   * Found by ll_home_balance. The balanceText and balanceArrow views have their own ids and are
   * looked up on their own.
   */
  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final FloatingEntryView entranceView;

  /**
   * Found by rv_home_game_grid. gameList, found by rv_home_game_list, is a separate RecyclerView.
   */
  @NonNull
  public final RecyclerView gameGrid;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final Button headerButton;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Found by view_home_header and typed only as View, so callers get no widget-specific methods
   * from it.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView latencyText;

  /**
   * Found by btn_home_layout_switch.
   */
  @NonNull
  public final Button layoutSwitchButton;

  @NonNull
  public final ImageView lineArrow;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView lineNameText;

  /**
   * Found by btn_home_line_switch. It sits alongside lineLayout, lineText, lineNameText and
   * lineArrow, each with its own id.
   */
  @NonNull
  public final Button lineSwitchButton;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final Button liveButton;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final Button loginButton;

  /**
   * Found by layout_homepage_main, the one id here without the home prefix.
   */
  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Found by srl_home_refresh. swipeRefresh, found by srl_home_swipe, is a second
   * SwipeRefreshLayout, so callers must pick the right one.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView speedText;

  /**
   * Found by view_home_status_bar_space. statusBarView comes from the separate id
   * view_home_status_bar.
   */
  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView userNameText;

  /**
   * Not a view but a nested binding, built from the first_game_type child by
   * HomeGameTypeBinding.bind.
   */
  @NonNull
  public final HomeGameTypeBinding firstGameType;

  /**
   * Private, so instances come only from bind, which passes each view after its null check. The
   * arguments follow the field order.
   */
  private HomeBinding(@NonNull FrameLayout rootView, @NonNull TextView accountText, @NonNull FloatingEntryView activityEntry, @NonNull ImageView balanceArrow, @NonNull LinearLayout balanceLayout, @NonNull TextView balanceText, @NonNull TextView cityText, @NonNull FloatingEntryView entranceView, @NonNull RecyclerView gameGrid, @NonNull RecyclerView gameList, @NonNull Button headerButton, @NonNull LinearLayout headerLayout, @NonNull View headerView, @NonNull TextView latencyText, @NonNull Button layoutSwitchButton, @NonNull ImageView lineArrow, @NonNull LinearLayout lineLayout, @NonNull TextView lineNameText, @NonNull Button lineSwitchButton, @NonNull TextView lineText, @NonNull Button liveButton, @NonNull TextView liveLabel, @NonNull Button loginButton, @NonNull LinearLayout mainContainer, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Button registerButton, @NonNull ScrollView scrollView, @NonNull TextView speedText, @NonNull View statusBarSpace, @NonNull View statusBarView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView userNameText, @NonNull HomeGameTypeBinding firstGameType) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.activityEntry = activityEntry;
    this.balanceArrow = balanceArrow;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.cityText = cityText;
    this.entranceView = entranceView;
    this.gameGrid = gameGrid;
    this.gameList = gameList;
    this.headerButton = headerButton;
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.latencyText = latencyText;
    this.layoutSwitchButton = layoutSwitchButton;
    this.lineArrow = lineArrow;
    this.lineLayout = lineLayout;
    this.lineNameText = lineNameText;
    this.lineSwitchButton = lineSwitchButton;
    this.lineText = lineText;
    this.liveButton = liveButton;
    this.liveLabel = liveLabel;
    this.loginButton = loginButton;
    this.mainContainer = mainContainer;
    this.refreshLayout = refreshLayout;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
    this.speedText = speedText;
    this.statusBarSpace = statusBarSpace;
    this.statusBarView = statusBarView;
    this.swipeRefresh = swipeRefresh;
    this.userNameText = userNameText;
    this.firstGameType = firstGameType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Because there is no parent, the root's layout
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand when attachToParent is true. The
    // parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the child that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below it. Only a full run
    // reaches the return.
    missingId: {
      id = R.id.tv_home_account;
      // findChildViewById looks the id up among rootView's descendants, and each result must have
      // the field's type.
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.iv_home_activity_entry;
      FloatingEntryView activityEntry = ViewBindings.findChildViewById(rootView, id);
      if (activityEntry == null) {
        break missingId;
      }

      id = R.id.iv_home_balance_arrow;
      ImageView balanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (balanceArrow == null) {
        break missingId;
      }

      id = R.id.ll_home_balance;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_home_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      // entranceView is the second FloatingEntryView, so the layout must hold two children of that
      // type.
      id = R.id.iv_home_entrance;
      FloatingEntryView entranceView = ViewBindings.findChildViewById(rootView, id);
      if (entranceView == null) {
        break missingId;
      }

      id = R.id.rv_home_game_grid;
      RecyclerView gameGrid = ViewBindings.findChildViewById(rootView, id);
      if (gameGrid == null) {
        break missingId;
      }

      id = R.id.rv_home_game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.btn_home_header;
      Button headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.ll_home_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.view_home_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_home_latency;
      TextView latencyText = ViewBindings.findChildViewById(rootView, id);
      if (latencyText == null) {
        break missingId;
      }

      id = R.id.btn_home_layout_switch;
      Button layoutSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchButton == null) {
        break missingId;
      }

      id = R.id.iv_home_line_arrow;
      ImageView lineArrow = ViewBindings.findChildViewById(rootView, id);
      if (lineArrow == null) {
        break missingId;
      }

      id = R.id.ll_home_line;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_line_name;
      TextView lineNameText = ViewBindings.findChildViewById(rootView, id);
      if (lineNameText == null) {
        break missingId;
      }

      id = R.id.btn_home_line_switch;
      Button lineSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchButton == null) {
        break missingId;
      }

      id = R.id.tv_home_line;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.btn_home_live;
      Button liveButton = ViewBindings.findChildViewById(rootView, id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.tv_home_live;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.btn_home_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The container is looked up by layout_homepage_main, not by a home-prefixed id.
      id = R.id.layout_homepage_main;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.srl_home_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.btn_home_register;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sv_home;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_home_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.view_home_status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.view_home_status_bar;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // A second SwipeRefreshLayout, looked up after refreshLayout under its own id.
      id = R.id.srl_home_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_home_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.first_game_type;
      // first_game_type is taken as a plain View here. The return line hands it to
      // HomeGameTypeBinding.bind, which can itself throw when one of its own children is missing.
      View firstGameType = ViewBindings.findChildViewById(rootView, id);
      if (firstGameType == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all
      // thirty-two lookups have succeeded.
      return new HomeBinding((FrameLayout) rootView, accountText, activityEntry, balanceArrow, balanceLayout, balanceText, cityText, entranceView, gameGrid, gameList, headerButton, headerLayout, headerView, latencyText, layoutSwitchButton, lineArrow, lineLayout, lineNameText, lineSwitchButton, lineText, liveButton, liveLabel, loginButton, mainContainer, refreshLayout, registerButton, scrollView, speedText, statusBarSpace, statusBarView, swipeRefresh, userNameText, HomeGameTypeBinding.bind(firstGameType));
    }
    // Turns the id into its resource name in the form package:id/name. For example, if
    // ll_home_balance is absent, the first four lookups succeed, id then holds ll_home_balance,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
