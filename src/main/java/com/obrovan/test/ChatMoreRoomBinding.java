/*
 * Ties the views of the room picker layout to typed final fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by ID in field order, stops at the
 * first one absent and throws with that ID's resource name; otherwise it passes every view to the
 * private constructor. Callers then reach the views through the public fields and the root through
 * getRoot, and no field is ever null.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.common.widget.ScrollTextView;
import com.alpha.tg0519.R;

/**
 * Binding for the chat_more_room layout. The room picker.
 */
public final class ChatMoreRoomBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the layout root to ConstraintLayout,
   * so changing the root element of chat_more_room to another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Button clearSearchButton;

  /**
   * ScrollTextView comes from the common widget package; the layout must declare that class at
   * noticeView, since the generic lookup's result is cast on assignment.
   */
  @NonNull
  public final ScrollTextView noticeView;

  @NonNull
  public final LinearLayout roomCard;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomNo;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final TextView systemRoomTip;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roomList;

  /**
   * Private so that bind is the only way in, which guarantees every argument was found; arguments
   * are positional and several share a type, so a swapped pair of TextViews would still compile.
   */
  private ChatMoreRoomBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout, @NonNull Button backButton, @NonNull TextView titleText, @NonNull ImageView searchIcon, @NonNull LinearLayout searchBar, @NonNull EditText searchInput, @NonNull Button clearSearchButton, @NonNull ScrollTextView noticeView, @NonNull LinearLayout roomCard, @NonNull ImageView roomIcon, @NonNull TextView roomName, @NonNull TextView roomNo, @NonNull TextView onlineCount, @NonNull TextView systemRoomTip, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView roomList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.clearSearchButton = clearSearchButton;
    this.noticeView = noticeView;
    this.roomCard = roomCard;
    this.roomIcon = roomIcon;
    this.roomName = roomName;
    this.roomNo = roomNo;
    this.onlineCount = onlineCount;
    this.systemRoomTip = systemRoomTip;
    this.refreshLayout = refreshLayout;
    this.roomList = roomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMoreRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMoreRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards: the parent still
    // supplies layout params, while inflate returns the layout's own root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.chat_more_room, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMoreRoomBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Each break leaves this labeled block, skipping the return and falling through to the throw.
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById searches beneath rootView and returns null when no view there carries
      // the ID.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      Button clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.noticeView;
      ScrollTextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.roomCard;
      LinearLayout roomCard = ViewBindings.findChildViewById(rootView, id);
      if (roomCard == null) {
        break missingId;
      }

      id = R.id.roomIcon;
      ImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.roomNo;
      TextView roomNo = ViewBindings.findChildViewById(rootView, id);
      if (roomNo == null) {
        break missingId;
      }

      id = R.id.onlineCount;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.systemRoomTip;
      TextView systemRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (systemRoomTip == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roomList;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the argument order must match the
      // constructor's parameters.
      return new ChatMoreRoomBinding((ConstraintLayout) rootView, headerLayout, backButton, titleText, searchIcon, searchBar, searchInput, clearSearchButton, noticeView, roomCard, roomIcon, roomName, roomNo, onlineCount, systemRoomTip, refreshLayout, roomList);
    }
    // getResourceName expands the int ID to package:id/name, so a layout without roomList yields a
    // message ending in id/roomList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
