/*
 * Ties the chat room screen's views to typed final fields, including two nested bindings for
 * included layouts. inflate builds the tree and passes its root to bind, which looks up each child
 * by ID in field order; the first absent one stops the lookup and throws with its resource name.
 * For bottomBar and quickTalk the view found by ID is handed to that layout's own bind. Only a
 * fully bound set reaches the private constructor, so no field is ever null.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.common.widget.CallMarqueeView;
import com.alpha.common.widget.PageRecyclerView;
import com.alpha.common.widget.ScrollTextView;
import com.alpha.tg0519.R;

/**
 * Binding for the chat_room layout. The chat room screen.
 */
public final class ChatRoomBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the layout root to ConstraintLayout, so
   * chat_room must keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fields are final and set once in the constructor; this class never changes a view's text,
   * visibility or listeners.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final FrameLayout unreadBadge;

  @NonNull
  public final TextView unreadCountText;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final Button globalMoreButton;

  /**
   * noticeText, lotteryRecycler and marqueeView use custom classes from the common widget package;
   * the view declared at each ID must be of that class, since the lookup's result is cast on
   * assignment.
   */
  @NonNull
  public final ScrollTextView noticeText;

  @NonNull
  public final FrameLayout lotteryBar;

  /**
   * Plain View fields such as this accept any view type, so only their presence at the ID is
   * checked.
   */
  @NonNull
  public final View lotteryBarBackground;

  @NonNull
  public final PageRecyclerView lotteryRecycler;

  @NonNull
  public final View marqueeBackground;

  @NonNull
  public final CallMarqueeView marqueeView;

  @NonNull
  public final LinearLayout prizeBar;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final Button prizeCloseButton;

  @NonNull
  public final TextView joinMessageText;

  @NonNull
  public final TextView mentionTip;

  @NonNull
  public final Button redPacketButton;

  @NonNull
  public final Button globalRedPacketButton;

  @NonNull
  public final Button dragonButton;

  @NonNull
  public final Button giftButton;

  @NonNull
  public final Button globalGiftButton;

  @NonNull
  public final Button rankingButton;

  @NonNull
  public final Button globalRankingButton;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button globalSignInButton;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final Button globalOrderButton;

  @NonNull
  public final LinearLayout moreMenu;

  @NonNull
  public final FrameLayout sidePanel;

  @NonNull
  public final View sidePanelMask;

  /**
   * A nested binding rather than a view: its root is bottomBar.getRoot() and its children are its
   * own fields.
   */
  @NonNull
  public final ChatRoomBottomBarBinding bottomBar;

  /**
   * Nested as well; quickTalk.getRoot() and quickTalk.panel are both the view found at
   * R.id.quickTalk.
   */
  @NonNull
  public final ChatQuickTalkBinding quickTalk;

  /**
   * Private so that bind is the only caller; the thirty-seven arguments are positional and many
   * are Buttons, so swapping two compiles yet binds the wrong views.
   */
  private ChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout toolbar, @NonNull Button backButton, @NonNull ImageView titleIcon, @NonNull TextView roomTitle, @NonNull Button messageButton, @NonNull FrameLayout unreadBadge, @NonNull TextView unreadCountText, @NonNull Button moreButton, @NonNull Button globalMoreButton, @NonNull ScrollTextView noticeText, @NonNull FrameLayout lotteryBar, @NonNull View lotteryBarBackground, @NonNull PageRecyclerView lotteryRecycler, @NonNull View marqueeBackground, @NonNull CallMarqueeView marqueeView, @NonNull LinearLayout prizeBar, @NonNull TextView prizeText, @NonNull Button prizeCloseButton, @NonNull TextView joinMessageText, @NonNull TextView mentionTip, @NonNull Button redPacketButton, @NonNull Button globalRedPacketButton, @NonNull Button dragonButton, @NonNull Button giftButton, @NonNull Button globalGiftButton, @NonNull Button rankingButton, @NonNull Button globalRankingButton, @NonNull Button signInButton, @NonNull Button globalSignInButton, @NonNull Button orderButton, @NonNull Button globalOrderButton, @NonNull LinearLayout moreMenu, @NonNull FrameLayout sidePanel, @NonNull View sidePanelMask, @NonNull ChatRoomBottomBarBinding bottomBar, @NonNull ChatQuickTalkBinding quickTalk) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.titleIcon = titleIcon;
    this.roomTitle = roomTitle;
    this.messageButton = messageButton;
    this.unreadBadge = unreadBadge;
    this.unreadCountText = unreadCountText;
    this.moreButton = moreButton;
    this.globalMoreButton = globalMoreButton;
    this.noticeText = noticeText;
    this.lotteryBar = lotteryBar;
    this.lotteryBarBackground = lotteryBarBackground;
    this.lotteryRecycler = lotteryRecycler;
    this.marqueeBackground = marqueeBackground;
    this.marqueeView = marqueeView;
    this.prizeBar = prizeBar;
    this.prizeText = prizeText;
    this.prizeCloseButton = prizeCloseButton;
    this.joinMessageText = joinMessageText;
    this.mentionTip = mentionTip;
    this.redPacketButton = redPacketButton;
    this.globalRedPacketButton = globalRedPacketButton;
    this.dragonButton = dragonButton;
    this.giftButton = giftButton;
    this.globalGiftButton = globalGiftButton;
    this.rankingButton = rankingButton;
    this.globalRankingButton = globalRankingButton;
    this.signInButton = signInButton;
    this.globalSignInButton = globalSignInButton;
    this.orderButton = orderButton;
    this.globalOrderButton = globalOrderButton;
    this.moreMenu = moreMenu;
    this.sidePanel = sidePanel;
    this.sidePanelMask = sidePanelMask;
    this.bottomBar = bottomBar;
    this.quickTalk = quickTalk;
  }

  /**
   * Returns the same root that bind was given, the view inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so inflate returns the chat_room root
    // itself for bind instead of the parent it would return when attaching.
    View root = inflater.inflate(R.layout.chat_room, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the code after the block can name whichever one was
    // missing.
    int id;
    // Every break jumps out of this labeled block past the return, straight to the throw below.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById looks beneath rootView and gives null when nothing there has the ID.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.messageButton;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.unreadBadge;
      FrameLayout unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = R.id.unreadCountText;
      TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountText == null) {
        break missingId;
      }

      // The paired plain and global buttons, such as moreButton and globalMoreButton, are separate
      // required views; each needs its own ID in the layout.
      id = R.id.moreButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.globalMoreButton;
      Button globalMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (globalMoreButton == null) {
        break missingId;
      }

      id = R.id.noticeText;
      ScrollTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // bind makes no optional lookups: every view here, including the lottery bar and marquee,
      // must exist or binding fails.
      id = R.id.lotteryBar;
      FrameLayout lotteryBar = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBar == null) {
        break missingId;
      }

      id = R.id.lotteryBarBackground;
      View lotteryBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBarBackground == null) {
        break missingId;
      }

      id = R.id.lotteryRecycler;
      PageRecyclerView lotteryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecycler == null) {
        break missingId;
      }

      id = R.id.marqueeBackground;
      View marqueeBackground = ViewBindings.findChildViewById(rootView, id);
      if (marqueeBackground == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      CallMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.prizeBar;
      LinearLayout prizeBar = ViewBindings.findChildViewById(rootView, id);
      if (prizeBar == null) {
        break missingId;
      }

      id = R.id.prizeText;
      TextView prizeText = ViewBindings.findChildViewById(rootView, id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.prizeCloseButton;
      Button prizeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (prizeCloseButton == null) {
        break missingId;
      }

      id = R.id.joinMessageText;
      TextView joinMessageText = ViewBindings.findChildViewById(rootView, id);
      if (joinMessageText == null) {
        break missingId;
      }

      id = R.id.mentionTip;
      TextView mentionTip = ViewBindings.findChildViewById(rootView, id);
      if (mentionTip == null) {
        break missingId;
      }

      id = R.id.redPacketButton;
      Button redPacketButton = ViewBindings.findChildViewById(rootView, id);
      if (redPacketButton == null) {
        break missingId;
      }

      id = R.id.globalRedPacketButton;
      Button globalRedPacketButton = ViewBindings.findChildViewById(rootView, id);
      if (globalRedPacketButton == null) {
        break missingId;
      }

      id = R.id.dragonButton;
      Button dragonButton = ViewBindings.findChildViewById(rootView, id);
      if (dragonButton == null) {
        break missingId;
      }

      id = R.id.giftButton;
      Button giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.globalGiftButton;
      Button globalGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (globalGiftButton == null) {
        break missingId;
      }

      id = R.id.rankingButton;
      Button rankingButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingButton == null) {
        break missingId;
      }

      id = R.id.globalRankingButton;
      Button globalRankingButton = ViewBindings.findChildViewById(rootView, id);
      if (globalRankingButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.globalSignInButton;
      Button globalSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (globalSignInButton == null) {
        break missingId;
      }

      id = R.id.orderButton;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.globalOrderButton;
      Button globalOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (globalOrderButton == null) {
        break missingId;
      }

      id = R.id.moreMenu;
      LinearLayout moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.sidePanel;
      FrameLayout sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.sidePanelMask;
      View sidePanelMask = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelMask == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // Only presence is checked here, as a plain View; the view's own type and children are left
      // to the nested bind.
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      // Delegates the included layout's checks to ChatRoomBottomBarBinding.bind; any failure there
      // comes from that method, not from this block's throw.
      ChatRoomBottomBarBinding bottomBar = ChatRoomBottomBarBinding.bind(bottomBarView);

      id = R.id.quickTalk;
      // Found as a plain View; its type is checked only by the cast inside
      // ChatQuickTalkBinding.bind.
      View quickTalkView = ViewBindings.findChildViewById(rootView, id);
      if (quickTalkView == null) {
        break missingId;
      }
      // That bind also requires openButton inside this view; a missing openButton throws with that
      // ID's name, not quickTalk.
      ChatQuickTalkBinding quickTalk = ChatQuickTalkBinding.bind(quickTalkView);

      // Reached only after all thirty-six lookups succeed; the argument order must follow the
      // constructor's parameter list.
      return new ChatRoomBinding((ConstraintLayout) rootView, toolbar, backButton, titleIcon, roomTitle, messageButton, unreadBadge, unreadCountText, moreButton, globalMoreButton, noticeText, lotteryBar, lotteryBarBackground, lotteryRecycler, marqueeBackground, marqueeView, prizeBar, prizeText, prizeCloseButton, joinMessageText, mentionTip, redPacketButton, globalRedPacketButton, dragonButton, giftButton, globalGiftButton, rankingButton, globalRankingButton, signInButton, globalSignInButton, orderButton, globalOrderButton, moreMenu, sidePanel, sidePanelMask, bottomBar, quickTalk);
    }
    // getResourceName turns the int into package:id/name, so a layout lacking prizeBar throws with
    // a message ending id/prizeBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout and binding out of step fail at once when the
    // screen is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
