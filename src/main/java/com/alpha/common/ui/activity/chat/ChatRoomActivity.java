/*
 * Hosts a chat room screen with several parts: a chat conversation fragment in the middle, an
 * auto-scrolling strip of lottery items at the top, a marquee that flips winning records, a
 * scrolling notice line, and a bottom bar that opens the betting side panel, plans, tutorial,
 * charge, withdraw and banker screens. The activity is the view side of ChatRoomPresenter. It asks
 * the presenter for room info, room lists, records and sign-in, and receives the answers through
 * the ChatRoomCallback methods. The current room's identity lives in shared fields that onCreate
 * fills from the intent and that room switches overwrite; showConversation reads them to update or
 * rebuild the conversation. EventBus events arrive on the main thread between registration in
 * onCreate and unregistration in onDestroy.
 */
package com.alpha.common.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.activity.banker.BankerActivity;
import com.alpha.common.ui.activity.dragon.DragonActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;
import com.alpha.common.ui.activity.recharge.ChatWithdrawGlobalActivity;
import com.alpha.common.ui.fragment.chat.ChatConversationFragment;
import com.alpha.common.widget.CallMarqueeView;
import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.betting.BettingOption2;
import com.alpha.origin.entity.chat.ChatNotice;
import com.alpha.origin.entity.chat.ChatRedPacket;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.homepage.QuickTalkUser;
import com.obrovan.test.AdminEvent;
import com.obrovan.test.AnimRes;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AutoScroller;
import com.obrovan.test.BalanceEvent;
import com.obrovan.test.BalanceEvent2;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BettingPanelFragment;
import com.obrovan.test.BettingRecordAdapter;
import com.obrovan.test.ChatCallback;
import com.obrovan.test.ChatListener;
import com.obrovan.test.ChatManager;
import com.obrovan.test.ChatNavigator;
import com.obrovan.test.ChatRoomBinding;
import com.obrovan.test.ChatRoomCallback;
import com.obrovan.test.ChatRoomPresenter;
import com.obrovan.test.ChatRoomPresenterImpl;
import com.obrovan.test.ColorRes;
import com.obrovan.test.ConnectSuccessEvent;
import com.obrovan.test.ChatSession;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.DrawableRes2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.obrovan.test.HomeTabEvent;
import com.obrovan.test.IdRes;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.LoginPromptFragment;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.LotteryOrderFragment;
import com.obrovan.test.LotteryResultAdapter;
import com.obrovan.test.LotteryResultEvent;
import com.obrovan.test.Message2;
import com.obrovan.test.NoticePopupFragment;
import com.obrovan.test.ParticleEffect;
import com.obrovan.test.PopupViewHolder;
import com.obrovan.test.QuickTalkFragment;
import com.obrovan.test.RankingFragment;
import com.obrovan.test.RedPacketFragment;
import com.obrovan.test.RoomGridAdapter;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.SeatMessage;
import com.obrovan.test.SignSuccessFragment;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.SystemSettingsIntents;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.TutorialFragment;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.ViewHeightAdjuster;
import com.obrovan.test.WinningRecord;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.utilities.ExtensionHistoryUtil;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements many listener interfaces so that widgets, fragments, dialogs and the presenter all
 * report back to this one instance. onClick dispatches plain clicks by comparing view ids against
 * the binding, while most toolbar buttons go through throttled RxView streams instead.
 */
public class ChatRoomActivity extends BaseActivity2 implements ChatRoomCallback, CallMarqueeView.MarqueeFlippingListener, ChatConversationFragment.ChatConversationListener, TutorialFragment.Listener, WinningMarqueeFactory.Listener, RedPacketFragment.RedPacketListener, IndexCallback, View.OnClickListener {
    /**
     * Set first in onCreate; several callbacks still check it for null before touching views.
     */
    private ChatRoomBinding binding;
    private ChatRoomPresenter presenter;
    /**
     * IM chat room id of the room on screen. It starts empty, is taken from the intent's targetId
     * extra, and is replaced by getRyChatRoomId whenever the user switches rooms. It is used for
     * join, quit, ranking and the conversation target.
     */
    private String chatRoomId = "";
    /**
     * Target the conversation fragment was last built for. showConversation compares it with the
     * new target to choose between updating the existing fragment and replacing it.
     */
    private String currentTargetId = "";
    private String roomName = "";
    /**
     * Controls whether the lottery strip, marquee and bottom bar show and whether the presenter
     * refreshes. It defaults to true, so a launch without the data extra gets the full layout.
     */
    private boolean isChatRoomType = true;
    private ChatConversationFragment chatFragment;
    /**
     * Betting panel inside side_panel_container. The first showChatFragment call creates it;
     * afterwards it is refreshed and shown again rather than recreated.
     */
    private BettingPanelFragment sideFragment;
    /**
     * Last notice popup added. onNoticeEvent removes it before adding a new one.
     */
    private NoticePopupFragment popUpFragment;
    private RoomGridAdapter roomGridAdapter;
    /**
     * Room grid popup opened from the title. onRoomPopupClosed nulls it together with
     * roomGridAdapter.
     */
    private Message2 roomGridPopup;
    /**
     * Adapter of the horizontal lottery strip at the top; its items correspond by index to
     * lotteryList.
     */
    private LotteryResultAdapter roomStripAdapter;
    private AutoScroller autoScroller;
    private final int planTypeCode = 2;
    /**
     * Request code for ChatPlanActivity; its result is handled by case 3 in onActivityResult.
     */
    private final int planRequestCode = 3;
    /**
     * True while the room grid popup is open. handleBack and the title tap check it to decide
     * whether to close the popup.
     */
    private boolean popupFromRoomList = false;
    /**
     * Rooms from the presenter with one extra entry appended for more rooms, so the grid's last
     * index always opens ChatMoreRoomActivity.
     */
    private List<ChatRoom> roomList;
    /**
     * True until the first non-empty room list arrives. While true, a title tap loads the list
     * from the presenter; after that, the cached list is shown again.
     */
    private boolean showCreateEntry = true;
    /**
     * Pipe-separated list of user levels. showConversation hides the quick talk panel when the
     * user's level appears in it.
     */
    private String bankLevel;
    /**
     * Position extra from the launch intent, or -1 when absent. It goes back to the caller with
     * RESULT_OK once resultPending is set.
     */
    private int roomPosition = -1;
    /**
     * Set when the settings of the current room change, so that leaving returns RESULT_OK with
     * roomPosition.
     */
    private boolean resultPending = false;
    /**
     * True while the lottery record popup is open; every path that dismisses it clears this flag
     * first.
     */
    private boolean lotteryPopupShowing = false;
    private Message2 lotteryPopup;
    private BettingRecordAdapter lotteryAdapter;
    /**
     * Lottery items of the strip, refilled in onUserListLoaded. Strip callbacks index into it
     * directly by position, so it must hold every position the strip can report.
     */
    private final ArrayList<LotteryItem> lotteryList = new ArrayList<>();
    private String banSpeakTime;
    private String forbidPrivateChat;
    private String roomId;
    private String sysMessage;

    private String muteState;

    /**
     * Lottery id of the strip item last tapped. It is passed to the betting panel as its lotteryId
     * argument, and onIndexChanged compares against it to tell a repeated tap on the same item.
     */
    private String lastLotteryId = "";
    /**
     * Tracks the unread count of private conversations and is registered only in builds that are
     * neither simple nor global. A count above 99 replaces the number with the overflow string: 42
     * shows "42", while 150 shows unread_overflow. Zero hides the badge.
     */
    private final IUnReadMessageObserver unreadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            if (count > 0) {
                binding.unreadCountText.setText(String.valueOf(count));
                ViewAnimUtils.setVisibleOrGone(binding.unreadBadge, true);
                if (count > 99) {
                    binding.unreadCountText.setText(getString(StringRes.unread_overflow));
                }
            } else {
                ViewAnimUtils.setVisibleOrGone(binding.unreadBadge, false);
            }

        }
    };
    /**
     * The value "1" allows the quick talk panel in showConversation; any other value, including
     * null, hides it.
     */
    private String quickDialogue;
    /**
     * The two heights are measured after layout by registerLayoutListeners and stay 0 until then.
     * Their sum is passed to QuickTalkFragment.newInstance.
     */
    private int firstPanelHeight;
    private int secondPanelHeight;

    /**
     * The order of setup matters. The binding exists before any view access, the button set is
     * chosen before listeners attach, and the room fields come from the intent before
     * updateToolbarState and the presenter read them.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Global builds get the global button set with its click listeners; other builds get the
        // regular set. Only the visible set is wired.
        updateToolbarVisibility(DeviceUtils2.isGlobal(this));

        binding.backButton.setOnClickListener(this);
        binding.prizeCloseButton.setOnClickListener(this);
        binding.mentionTip.setOnClickListener(this);
        binding.sidePanelMask.setOnClickListener(this);
        binding.roomTitle.setOnClickListener(this);

        StatusBarUtils.setTransparent(this, true);
        ViewHeightAdjuster.attach(this, findViewById(android.R.id.content));
        // The toolbar is 44dp plus the status bar. For example, at density 3 with a 72 px status
        // bar it is 132 + 72 = 204 px. The width -1 is MATCH_PARENT.
        int defaultHeight = ViewAnimUtils.dpToPxRounded(44, this) + StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, defaultHeight);
        binding.toolbar.setLayoutParams(params);
        initRoomStrip();


        // Registered here and unregistered in onDestroy, so subscriber methods run only while the
        // activity exists.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            // If the data extra is missing, roomName stays empty, the other room fields stay null
            // and isChatRoomType keeps its default of true.
            roomPosition = getIntent().getIntExtra("position", -1);
            chatRoomId = getIntent().getStringExtra("targetId");
            ChatRoom room = getIntent().getParcelableExtra("data");
            if (room != null) {
                // An empty room name falls back to the default room name string.
                roomName = !TextUtils.isEmpty(room.getRoomName()) ? room.getRoomName() : getString(StringRes.default_room_name);
                bankLevel = room.getBankLevel();
                banSpeakTime = room.getBanSpeakTime();
                roomId = room.getRoomId();
                forbidPrivateChat = room.getForbidPrivateChat();
                isChatRoomType = ChatNavigator.isChatRoomType(room.getRoomType());
                sysMessage = room.getSysMessage();
                muteState = room.getMute();
                quickDialogue = room.getQuickDialogue();
            }
        }

        updateToolbarState(isChatRoomType);
        presenter = new ChatRoomPresenterImpl(this, this);
        // The history key combines the current user id, the IM room id and the conversation type
        // name. IMAdminEvent rebuilds the same key to reset the extension bar.
        String shortKey = DeviceUtils.ShortMD5(0, RongIM.getInstance().getCurrentUserId(), chatRoomId, Conversation.ConversationType.CHATROOM.getName());
        ExtensionHistoryUtil.setEnableHistory(true);
        ExtensionHistoryUtil.setExtensionBarState(this, shortKey, Conversation.ConversationType.CHATROOM, ExtensionHistoryUtil.ExtensionBarState.NORMAL);
        // Refresh mode is set before the presenter restores saved state and loads room info. The
        // false passed to loadRoomInfo here differs from the true used when switching rooms.
        presenter.setNeedRefresh(isChatRoomType);
        presenter.onResumeCheck(savedInstanceState);
        presenter.loadRoomInfo(chatRoomId, false, roomId);
        binding.roomTitle.setText(roomName);

        // Shown by the dragon config flag alone. This overrides the visibility that
        // updateToolbarVisibility set above.
        ViewAnimUtils.setVisibleOrGone(binding.dragonButton, AppConfig.DRAGON_ENABLED.get(this));
        binding.dragonButton.setOnClickListener(this::onDragonClick);

        // Click handlers are throttled so repeated taps open a screen only once
        RxView.clicks(binding.redPacketButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onRoomInfoClick);

        // Each button has a regular and a global variant wired to matching handlers. Both red
        // packet variants ask the presenter for the packets of roomId.
        RxView.clicks(binding.globalRedPacketButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onRoomTargetClick);
        RxView.clicks(binding.giftButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onGiftClick);
        RxView.clicks(binding.globalGiftButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onGiftTap);
        RxView.clicks(binding.rankingButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onRankingClick);
        RxView.clicks(binding.globalRankingButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onRankingTap);
        RxView.clicks(binding.signInButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onBankerClick);
        RxView.clicks(binding.globalSignInButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onBankerTap);
        RxView.clicks(binding.orderButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onOrderRecordClick);
        RxView.clicks(binding.globalOrderButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onLotteryOrderClick);
        RxView.clicks(binding.bottomBar.lotteryButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onLotteryPanelClick);
        RxView.clicks(binding.bottomBar.globalLotteryButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onChatPanelClick);
        // The message and quick talk buttons throttle for one second, not half a second.
        RxView.clicks(binding.messageButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onConversationListClick);
        // The button works as a toggle. dismissQuickTalk closes an open quick talk dialog;
        // otherwise it asks the presenter for entries, and onBannerLoaded then opens the dialog.
        RxView.clicks(binding.quickTalk.openButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onQuickTalkDismissClick);

        // Wires the marquee listener and particle effects without starting it; flipping starts in
        // onStart or when winning records load. For a room that is not a chat room type, this call
        // clears the marquee instead.
        startMarquee(false);
        if (DeviceUtils2.isGlobal(this)) {
            binding.bottomBar.globalLotteryButton.requestFocus();
        } else {
            binding.bottomBar.lotteryButton.requestFocus();
        }

        // Simple and global builds show a plain message label. The other builds register the
        // unread observer, which onDestroy removes under the same condition.
        if (DeviceUtils2.isSimple(this) || DeviceUtils2.isGlobal(this)) {
            binding.messageButton.setText(getString(StringRes.message_button_text));
        } else {
            if (unreadObserver != null) {
                RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE);
            }
        }

    }

    /**
     * Sets up the horizontal lottery strip. Item taps arrive through the IndexCallback methods,
     * page changes close the record popup, and the scroller advances every 5000 ms until
     * onUserListLoaded resets the interval from the item count.
     */
    private void initRoomStrip() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.lotteryRecycler.setLayoutManager(manager);
        roomStripAdapter = new LotteryResultAdapter();
        roomStripAdapter.setOnItemClickListener(this);
        binding.lotteryRecycler.setOnPageChangeListener(this::onRoomScrolled);
        binding.lotteryRecycler.setAdapter(roomStripAdapter);
        autoScroller = new AutoScroller();
        autoScroller.setSpeed(1.0F);
        autoScroller.setInterval(5000);
        autoScroller.attach(binding.lotteryRecycler);
    }

    /**
     * An empty token means the user is not logged in, so the login screen opens instead of the
     * dragon screen.
     */
    private void onDragonClick(View v) {
        if (TextUtils.isEmpty(AppConfig.TOKEN.get(ChatRoomActivity.this))) {
            SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
        } else {
            startActivityClassWithTransition(DragonActivity.class);
        }
    }

    /**
     * Requests red packets for roomId, the room's own id, not the IM chat room id.
     */
    private void onRoomInfoClick(Object o) throws Exception {
        presenter.loadRedPacket(roomId);
    }

    /**
     * Opens the order record dialog only for logged-in users. The fragment is added under its tag
     * with no container view, and commitAllowingStateLoss keeps the commit from throwing after
     * state has been saved.
     */
    private void onLotteryOrderClick(Object obj) throws Exception {
        if (TextUtils.isEmpty(AppConfig.TOKEN.get(ChatRoomActivity.this))) {
            SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
        } else {
            LotteryOrderFragment fragment = LotteryOrderFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(AnimRes.dialog_enter, AnimRes.dialog_exit);
            transaction.add(fragment, "tg_chat_lottery_order");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The regular and global lottery buttons both open the betting side panel.
     */
    private void onLotteryPanelClick(Object obj) throws Exception {
        showChatFragment();
    }

    private void onChatPanelClick(Object obj) throws Exception {

        showChatFragment();
    }

    /**
     * Requires a live IM connection, otherwise only a toast appears. The chat session is marked
     * inactive before the conversation list opens with the IM id, the room id and the private chat
     * restriction.
     */
    private void onConversationListClick(Object obj) throws Exception {
        if (ChatManager.getInstance().isConnected()) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", chatRoomId);
            bundle.putString("id", roomId);
            bundle.putString("restrict", forbidPrivateChat);
            ChatSession.setActive(false);
            startActivityWithBundle(ChatConversationListActivity.class, bundle);
        } else {
            ToastUtils.show(StringRes.chat_not_connected, ChatRoomActivity.this);
        }
    }

    private void onQuickTalkDismissClick(Object obj) throws Exception {
        dismissQuickTalk();
    }

    /**
     * Looks up the quick talk dialog by the tag that onBannerLoaded used when adding it.
     */
    private void dismissQuickTalk() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("quick_talk_fragment");
        if (fragment instanceof QuickTalkFragment) {
            // Dismisses only a dialog that is showing and not already being removed, so a second
            // tap cannot dismiss it twice.
            if (((QuickTalkFragment) fragment).getDialog() != null && ((QuickTalkFragment) fragment).getDialog().isShowing() && !fragment.isRemoving()) {
                ((QuickTalkFragment) fragment).dismissAllowingStateLoss();
            }
        } else {
            presenter.loadInitialEntries();
        }
        transaction.commitAllowingStateLoss();
    }

    private void onRoomTargetClick(Object obj) throws Exception {
        presenter.loadRedPacket(roomId);
    }

    /**
     * The gift screen needs a login token and a non-guest account. Unlike the other handlers, a
     * missing login shows a toast here rather than opening the login screen.
     */
    private void onGiftClick(Object obj) throws Exception {
        if (!TextUtils.isEmpty(AppConfig.TOKEN.get(this))) {
            if (!AppConfig.IS_GUEST.get(ChatRoomActivity.this)) {
                startActivityClassWithTransition(GiftActivity.class);
            } else {
                ToastUtils.show(StringRes.guest_not_allowed, ChatRoomActivity.this);
            }
        } else {
            ToastUtils.show(StringRes.login_required, ChatRoomActivity.this);
        }
    }

    private void onGiftTap(Object obj) throws Exception {
        if (!TextUtils.isEmpty(AppConfig.TOKEN.get(this))) {
            if (!AppConfig.IS_GUEST.get(ChatRoomActivity.this)) {
                startActivityClassWithTransition(GiftActivity.class);
            } else {
                ToastUtils.show(StringRes.guest_not_allowed, ChatRoomActivity.this);
            }
        } else {
            ToastUtils.show(StringRes.login_required, ChatRoomActivity.this);
        }
    }

    /**
     * The ranking dialog needs no login and is keyed by the IM room id.
     */
    private void onRankingClick(Object obj) throws Exception {
        RankingFragment fragment = RankingFragment.newInstance(chatRoomId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimRes.dialog_enter, AnimRes.dialog_exit);
        transaction.add(fragment, "tg_chat_ranking");
        transaction.commitAllowingStateLoss();
    }

    private void onRankingTap(Object obj) throws Exception {
        RankingFragment fragment = RankingFragment.newInstance(chatRoomId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimRes.dialog_enter, AnimRes.dialog_exit);
        transaction.add(fragment, "tg_chat_ranking");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Runs the presenter's sign-in for logged-in non-guest users. No token opens the login screen;
     * a guest gets a toast.
     */
    private void onBankerClick(Object obj) throws Exception {
        if (TextUtils.isEmpty(AppConfig.TOKEN.get(this))) {
            SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
        } else {
            if (AppConfig.IS_GUEST.get(ChatRoomActivity.this)) {
                ToastUtils.show(StringRes.guest_not_allowed, ChatRoomActivity.this);
            } else {
                presenter.signIn();
            }
        }
    }

    private void onBankerTap(Object obj) throws Exception {
        if (TextUtils.isEmpty(AppConfig.TOKEN.get(this))) {
            SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
        } else {
            if (AppConfig.IS_GUEST.get(ChatRoomActivity.this)) {
                ToastUtils.show(StringRes.guest_not_allowed, ChatRoomActivity.this);
            } else {
                presenter.signIn();
            }
        }
    }

    private void onOrderRecordClick(Object obj) throws Exception {

        if (TextUtils.isEmpty(AppConfig.TOKEN.get(ChatRoomActivity.this))) {
            SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
        } else {
            LotteryOrderFragment fragment = LotteryOrderFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(AnimRes.dialog_enter, AnimRes.dialog_exit);
            transaction.add(fragment, "tg_chat_lottery_order");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Restarts the marquee that onStop stopped. The room joined here is the one in the launch
     * intent's data extra, which may be null.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        if (isChatRoomType) {
            binding.marqueeView.startFlipping();
        }

        if (getIntent() != null) {
            ChatRoom room = getIntent().getParcelableExtra("data");
            presenter.joinChatRoom(room);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * The presenter pauses before the activity does; onStop likewise stops the presenter first.
     */
    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        if (isChatRoomType) {
            binding.marqueeView.stopFlipping();
        }
        super.onStop();
    }

    /**
     * Stops the marquee if it is flipping, clears the more menu animation and the notice scroll,
     * calls presenter.onDestroy, unregisters from EventBus and removes the unread observer under
     * the same build check used in onCreate. Last, it quits the IM chat room without a callback.
     */
    @Override
    protected void onDestroy() {
        if (isMarqueeFlipping()) {
            onLeave();
        }
        binding.moreMenu.clearAnimation();
        binding.noticeText.setText("");
        binding.noticeText.stopScroll();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        if (!DeviceUtils2.isSimple(this) && !DeviceUtils2.isGlobal(this) && unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        }
        ChatManager.getInstance().quitChatRoom(chatRoomId, null);
        super.onDestroy();
    }

    /**
     * Brings the conversation to the current room with forced real-time location, then sets the
     * title again.
     */
    @Override
    public void onSeatUpdated(SeatMessage seatMessage) {
        showConversation(Conversation.ConversationType.CHATROOM, chatRoomId, true);
        binding.roomTitle.setText(roomName);
    }

    /**
     * First updates the cached room in roomList whose IM id matches. If the grid popup is open, it
     * also updates the adapter item at the same index; index counts the rooms before the match, so
     * for [A, B, more] a match on B gives 1. Then, if the update is for the current room, it
     * stores the new values, marks resultPending and refreshes the conversation.
     */
    @Override
    public void onRoomSettingUpdated(String newRoomId, String newBankLevel, String quickDialogue, String newBanSpeakTime) {
        if (!TextUtils.isEmpty(newRoomId) && roomList != null) {
            int index = 0;
            for (ChatRoom room : roomList) {
                if (newRoomId.equals(room.getRyChatRoomId())) {
                    room.setBankLevel(newBankLevel);
                    room.setBanSpeakTime(newBanSpeakTime);
                    room.setQuickDialogue(quickDialogue);
                    if (popupFromRoomList && roomGridAdapter != null && roomGridAdapter.getItemCount() > index) {
                        roomGridAdapter.getItem(index).setBankLevel(newBankLevel);
                        roomGridAdapter.notifyItemChanged(index);
                    }
                    break;
                }
                index = index + 1;
            }
        }

        // With no current room there is nothing more to apply.
        if (TextUtils.isEmpty(chatRoomId)) {
            return;
        }
        if (chatRoomId.equals(newRoomId)) {
            resultPending = true;
            bankLevel = newBankLevel;
            banSpeakTime = newBanSpeakTime;
            this.quickDialogue = quickDialogue;
            showConversation(Conversation.ConversationType.CHATROOM, chatRoomId, false);
        }

    }

    @Override
    public void onTutorialAction(int actionType) {
        // Action codes from the tutorial: 1 clicks the regular lottery button, 2 opens plans, 4
        // charge, 5 withdraw and 6 banker. Any other code, including 3, does nothing.
        switch (actionType) {
            case 1:
                binding.bottomBar.lotteryButton.callOnClick();   // Trigger lottery action
                break;
            case 2:
                startActivityForResult(new Intent(ChatRoomActivity.this, ChatPlanActivity.class), planRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 4:
                startChargeFlow();
                break;
            case 5:
                startWithdrawFlow();
                break;
            case 6:
                startBankerActivity();
                break;
        }
    }

    @Override
    public void dispatchJoinMessage(ChatRoomJoinMessage message) {
        // Join messages are ignored until the presenter exists.
        if (presenter != null) {
            presenter.emitMessage(message);
        }
    }

    @Override
    public void showPrizeMessage(SpannableStringBuilder prizeMessage) {
        // A null message leaves the prize bar alone. Otherwise the bar fades in and the
        // presenter's timeout starts; onPrizeTimeout fades it out through onLoadFinished.
        if (prizeMessage != null) {
            ViewAnimUtils.fadeIn(binding.prizeBar);
            presenter.startPrizeTimeout();
            binding.prizeText.setText(prizeMessage);
        }
    }

    @Override
    public void refreshConversation() {
        showConversation(Conversation.ConversationType.CHATROOM, chatRoomId, false);
    }

    @Override
    public void onLoadFinished() {
        // Also called before room switches in selectRoom and onActivityResult, so a prize bar from
        // the old room does not stay visible.
        ViewAnimUtils.fadeOut(binding.prizeBar, true);
    }

    public boolean isMarqueeFlipping() {
        // Reports false while the binding is not yet set.
        return binding != null && binding.marqueeView.isFlipping();
    }

    @Override
    public void onChatMessageSent() {
        // Only chat room type rooms report sent messages to the presenter.
        if (isChatRoomType) {
            presenter.onMessageSent();
        }
    }

    @Override
    public void setSignInVisible(boolean visible) {
        // Shows or hides whichever sign-in button the build uses.
        if (DeviceUtils2.isGlobal(this)) {
            ViewAnimUtils.setVisibleOrGone(binding.globalSignInButton, visible);
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.signInButton, visible);
        }
    }

    /**
     * The tip shows; the message is kept as its tag, so a later tap on the tip can jump to it.
     */
    @Override
    public void showMentionTip(String message) {
        // Needs non-empty text and an attached chat fragment; otherwise the tip stays as it was.
        if (!TextUtils.isEmpty(message) && chatFragment != null && chatFragment.isAdded()) {
            chatFragment.showMention(message);
            binding.mentionTip.setTag(message);
            ViewAnimUtils.setVisibleOrGone(binding.mentionTip, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        // Balance events are dropped while the betting panel is not attached.
        if (sideFragment != null && sideFragment.isAdded()) {
            sideFragment.onBalanceChanged(event);
        }
    }

    /** The balance after a bet placed from the panel's confirm dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent2 event) {
        // Rewraps the value as a BalanceEvent so both event types follow one path to the panel.
        BalanceEvent balance = new BalanceEvent();
        balance.setBalance(event.getValue());
        onBalanceChange(balance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMAdminEvent(AdminEvent event) {
        // User type "3" closes the screen with a removed-by-admin toast. Any other user resets the
        // extension bar with the same key as onCreate, quits the room and, once quit, rejoins it;
        // after the join the conversation is rebuilt without forced location.
        if ("3".equals(AppConfig.USER_TYPE.get(this))) {
            ToastUtils.show(StringRes.removed_by_admin, ChatRoomActivity.this);
            finish();
        } else {
            ExtensionHistoryUtil.setExtensionBarState(this, DeviceUtils.ShortMD5(0, RongIM.getInstance().getCurrentUserId(), chatRoomId, Conversation.ConversationType.CHATROOM.getName()), Conversation.ConversationType.CHATROOM, ExtensionHistoryUtil.ExtensionBarState.NORMAL);
            ChatManager.getInstance().quitChatRoom(chatRoomId, () -> reconnectConversation());
        }
    }

    private void reconnectConversation() {
        // Passes -1 as the second join argument, as the reconnect path does.
        ChatManager.getInstance().joinChatRoom(chatRoomId, -1, () -> reloadConversation());
    }

    @Override
    public void onClick(View v) {
        // Regular and global variants of each bottom bar button share one branch. Most branches
        // first hide the chat input through hideChatFragment.
        if (v.getId() == binding.backButton.getId()) {
            handleBack();
        } else if (v.getId() == binding.prizeCloseButton.getId()) {
            ViewAnimUtils.fadeOut(binding.prizeBar, true);
        } else if (v.getId() == binding.mentionTip.getId()) {
            // The tag set by showMentionTip carries the message to jump to. The tip hides whether
            // or not the jump happened.
            if (chatFragment != null && chatFragment.isAdded() && binding.mentionTip.getTag() != null) {
                chatFragment.jumpToMention((String) binding.mentionTip.getTag());
            }
            ViewAnimUtils.setVisibleOrGone(binding.mentionTip, false);
        } else if (v.getId() == binding.bottomBar.planButton.getId() || v.getId() == binding.bottomBar.globalPlanButton.getId()) {
            hideChatFragment();
            startActivityForResult(new Intent(ChatRoomActivity.this, ChatPlanActivity.class), planRequestCode);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (v.getId() == binding.bottomBar.tutorialButton.getId()) {
            hideChatFragment();
            showTutorialDialog();
        } else if (v.getId() == binding.bottomBar.chargeButton.getId() || v.getId() == binding.bottomBar.globalChargeButton.getId()) {
            hideChatFragment();
            startChargeFlow();
        } else if (v.getId() == binding.bottomBar.withdrawButton.getId() || v.getId() == binding.bottomBar.globalWithdrawButton.getId()) {
            hideChatFragment();
            startWithdrawFlow();
        } else if (v.getId() == binding.sidePanelMask.getId()) {
            // Closing the side panel tells both the chat fragment and the betting panel, the same
            // steps handleBack takes.
            if (chatFragment != null && chatFragment.isAdded()) {
                chatFragment.onSidePanelClosed();
            }
            ViewAnimUtils.setVisibleOrGone(binding.sidePanel, false);

            if (sideFragment != null && sideFragment.isAdded()) {
                sideFragment.setShowing(false);
            }
        } else if (v.getId() == binding.moreButton.getId() || v.getId() == binding.globalMoreButton.getId()) {
            if (ViewAnimUtils.isVisible(binding.moreMenu)) {
                // Hiding slides the menu down by its own height and sets it GONE only in
                // onAnimationEnd, so it stays visible while it moves.
                TranslateAnimation animHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                animHide.setDuration(500);
                animHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (binding != null) {
                            ViewAnimUtils.setVisibleOrGone(binding.moreMenu, false);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.moreMenu.startAnimation(animHide);
            } else {
                // Showing makes the menu visible first, then slides it up from one parent height
                // below. fillAfter keeps it in its final position.
                ViewAnimUtils.setVisibleOrGone(binding.moreMenu, true);
                TranslateAnimation animShow = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                animShow.setDuration(500);
                animShow.setFillAfter(true);
                binding.moreMenu.startAnimation(animShow);
            }
        } else if (v.getId() == binding.bottomBar.bankerButton.getId()) {
            startBankerActivity();
        } else if (v.getId() == binding.roomTitle.getId()) {
            hideChatFragment();

            // A title tap closes the lottery record popup if it is open. Otherwise the first tap
            // loads rooms from the presenter, and onMessagesLoaded opens the grid; later taps
            // toggle the cached grid popup.
            if (lotteryPopupShowing && lotteryPopup != null) {
                lotteryPopupShowing = false;
                lotteryPopup.dismiss();
            } else {
                if (showCreateEntry) {
                    presenter.loadRoomList();
                } else {
                    if (popupFromRoomList && roomGridPopup != null) {
                        popupFromRoomList = false;
                        roomGridPopup.dismiss();
                    } else {
                        showRoomListPopup();
                    }

                }

            }
        }
    }

    /**
     * Login and non-guest checks come first. Global builds always open the global withdraw screen,
     * whatever the flag says. Other builds show a toast when withdrawing is disabled and otherwise
     * ask the presenter for payment methods.
     */
    private void startWithdrawFlow() {
        if (!TextUtils.isEmpty(AppConfig.TOKEN.get(ChatRoomActivity.this))) {
            if (!AppConfig.IS_GUEST.get(ChatRoomActivity.this)) {
                if (!AppConfig.WITHDRAW_ENABLED.get(this)) {
                    if (DeviceUtils2.isGlobal(this)) {
                        startActivityClassWithTransition(ChatWithdrawGlobalActivity.class);
                    } else {
                        ToastUtils.show(StringRes.withdraw_unavailable, ChatRoomActivity.this);
                    }
                } else {
                    if (DeviceUtils2.isGlobal(this)) {
                        startActivityClassWithTransition(ChatWithdrawGlobalActivity.class);
                    } else {
                        presenter.loadPaymentMethods();
                    }
                }
            } else {
                ToastUtils.show(StringRes.guest_not_allowed, ChatRoomActivity.this);
            }
        } else {
            SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
        }
    }

    /**
     * Needs login and a non-guest account. Global builds open the global charge screen; others
     * open the charge type screen.
     */
    private void startChargeFlow() {
        if (!TextUtils.isEmpty(AppConfig.TOKEN.get(this))) {
            if (!AppConfig.IS_GUEST.get(ChatRoomActivity.this)) {
                if (DeviceUtils2.isGlobal(this)) {
                    startActivityClassWithTransition(ChatChargeGlobalActivity.class);
                } else {
                    startActivityClassWithTransition(ChargeTypeActivity.class);
                }

            } else {
                ToastUtils.show(StringRes.guest_not_allowed, ChatRoomActivity.this);
            }
        } else {
            SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
        }
    }

    /**
     * The same login and guest checks as the charge flow, followed by the banker screen.
     */
    private void startBankerActivity() {
        if (!TextUtils.isEmpty(AppConfig.TOKEN.get(this))) {
            if (!AppConfig.IS_GUEST.get(ChatRoomActivity.this)) {
                startActivityClassWithTransition(BankerActivity.class);
            } else {
                ToastUtils.show(StringRes.guest_not_allowed, ChatRoomActivity.this);
            }
        } else {
            SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
        }
    }

    /**
     * Only an attached betting panel is updated. The current roomName is written into its
     * arguments before the panel switches to the new ids, so callers must set roomName first.
     */
    private void updateQuickTalkIds(String targetRoomId, String targetRoomIdExtra) {
        if (sideFragment != null && sideFragment.isAdded()) {
            sideFragment.requireArguments().putString("roomName", roomName);
            sideFragment.updateRoom(targetRoomId, targetRoomIdExtra);
        }
    }

    /**
     * The lottery strip shows only when both the config flag and the room type allow it. The
     * marquee, bottom bar, ranking and order buttons follow the room type alone, for whichever
     * button set the build uses.
     */
    private void updateToolbarState(boolean isChatRoomType) {
        boolean isVisible = AppConfig.LOTTERY_BAR_ENABLED.get(this) && isChatRoomType;
        ViewAnimUtils.setVisibleOrGone(binding.lotteryBar, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.lotteryRecycler, isVisible);
        ViewAnimUtils.setInvisibleOrGone(binding.lotteryBarBackground, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.marqueeView, isChatRoomType);
        ViewAnimUtils.setVisibleOrGone(binding.marqueeBackground, isChatRoomType);
        ViewAnimUtils.setVisibleOrGone(binding.bottomBar.container, isChatRoomType);

        if (DeviceUtils2.isGlobal(this)) {
            ViewAnimUtils.setVisibleOrGone(binding.globalRankingButton, isChatRoomType);
            ViewAnimUtils.setVisibleOrGone(binding.globalOrderButton, isChatRoomType);
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.rankingButton, isChatRoomType);
            ViewAnimUtils.setVisibleOrGone(binding.orderButton, isChatRoomType);
        }


    }

    /**
     * For chat room types, registers this as the flip listener and adds particle bursts at the
     * start and end of each in-animation. wantStart begins flipping immediately.
     * setAnimationListener replaces any earlier listener, so calling this again does not stack
     * effects. For other types, the marquee is stopped and cleared.
     */
    private void startMarquee(boolean wantStart) {
        if (isChatRoomType) {
            binding.marqueeView.setMarqueeFlippingListener(this);
            binding.marqueeView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Bursts appear only while the presenter reports it is running.
                    if (presenter.isRunning()) {
                        new ParticleEffect(ChatRoomActivity.this, 50, DrawableRes2.particle_start_1, 600).setScaleRange(0.7f, 1.3f).setSpeedRange(0.1f, 0.25f).setRotationSpeedRange(90, 180).setInitialRotationRange(0, 360).oneShot(binding.marqueeView, 40);
                        new ParticleEffect(ChatRoomActivity.this, 50, DrawableRes2.particle_start_2, 600).setScaleRange(0.7f, 1.3f).setSpeedRange(0.1f, 0.25f).setRotationSpeedRange(90, 180).setInitialRotationRange(0, 360).oneShot(binding.marqueeView, 40);
                        new ParticleEffect(ChatRoomActivity.this, 50, DrawableRes2.particle_start_3, 600).setScaleRange(0.7f, 1.3f).setSpeedRange(0.1f, 0.25f).setRotationSpeedRange(90, 180).setInitialRotationRange(0, 360).oneShot(binding.marqueeView, 40);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The end bursts use their own drawables and a larger fourth argument than the
                    // start bursts.
                    if (presenter.isRunning()) {
                        new ParticleEffect(ChatRoomActivity.this, 50, DrawableRes2.particle_end_1, 900).setScaleRange(0.7f, 1.3f).setSpeedRange(0.1f, 0.25f).setRotationSpeedRange(90, 180).setInitialRotationRange(0, 360).oneShot(binding.marqueeView, 40);
                        new ParticleEffect(ChatRoomActivity.this, 50, DrawableRes2.particle_end_2, 900).setScaleRange(0.7f, 1.3f).setSpeedRange(0.1f, 0.25f).setRotationSpeedRange(90, 180).setInitialRotationRange(0, 360).oneShot(binding.marqueeView, 40);
                        new ParticleEffect(ChatRoomActivity.this, 50, DrawableRes2.particle_end_3, 900).setScaleRange(0.7f, 1.3f).setSpeedRange(0.1f, 0.25f).setRotationSpeedRange(90, 180).setInitialRotationRange(0, 360).oneShot(binding.marqueeView, 40);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (wantStart) {
                binding.marqueeView.startFlipping();
            }
        } else {
            onLeave();
        }

    }

    @Override
    public void onEmojiLoaded(List<ChatNotice> messages) {
        // Joins all notices with non-empty content into one scrolling line: a run of spaces before
        // the first one, then each decoded notice followed by a longer run of spaces as a gap. For
        // [a, empty, b] the line is spaces, a, gap, b, gap. number counts only the notices used,
        // so an empty first notice does not consume the leading gap.
        SpannableStringBuilder buffer = new SpannableStringBuilder();
        Spanned spanned = null;
        int number = 0;

        for (ChatNotice message : messages) {
            if (!TextUtils.isEmpty(message.getContent())) {
                if (number == 0) {
                    buffer.append("         ");
                }
                // Content is parsed as HTML twice: the plain text from the first pass is parsed
                // again. Markup written with entities, such as &lt;b&gt;, is therefore also
                // interpreted. On N and later, FROM_HTML_MODE_LEGACY matches the older
                // one-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(message.getContent(), Html.FROM_HTML_MODE_LEGACY);
                    buffer.append(Html.fromHtml(spanned.toString(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    spanned = Html.fromHtml(message.getContent());
                    buffer.append(Html.fromHtml(spanned.toString()));
                }
                buffer.append("                         ");
                number++;
            }
        }

        // The text is set as a plain string, so styling from the HTML is dropped. An empty result
        // leaves the previous notice text scrolling.
        if (binding != null) {
            if (!TextUtils.isEmpty(buffer)) {
                binding.noticeText.setText(buffer.toString());
                binding.noticeText.startScroll();
            }
        }

    }

    @Override
    public void onNoticeReceived(int position, String title, String joinMin, String imageUrl) {
        // Confirming the join dialog switches to the grid room at position through selectRoom;
        // cancelling does nothing.
        ChatCallback.ChatCallbackListener callback = new ChatCallback.ChatCallbackListener() {
            @Override
            public void onConfirm() {
                selectRoom(position);
            }

            @Override
            public void onCancel() {

            }
        };
        ChatNavigator.showJoinDialog(getSupportFragmentManager(), title, imageUrl, callback);
    }

    @Override
    public void onMarqueeFinished() {
        // When the marquee runs out of items, it is stopped and cleared.
        onLeave();
    }

    @Override
    public void onLeave() {
        // Clears the marquee's views as well as stopping it, so no record stays visible.
        if (binding != null) {
            binding.marqueeView.stopFlipping();
            binding.marqueeView.removeAllViews();
        }
    }

    @Override
    public void onStatusChanged(int index) {
        // Refreshes one strip item and, when the record popup has items, refetches its records. An
        // index outside the strip is ignored.
        if (roomStripAdapter != null && roomStripAdapter.getItemCount() > index) {
            roomStripAdapter.notifyItemChanged(index);
            placeLotteryBetFromList(index);
        }
    }

    @Override
    public void onExitRoom(boolean isLogin) {
        // A user who is not logged in, in a chat room type room, only gets the betting panel.
        // Every other case leaves for a home screen: simple builds use the simple home, global
        // non-simple builds the global home and all others the regular home. The activity then
        // finishes and posts HomeTabEvent(1), or HomeTabEvent(1, 1) for the regular home.
        if (!isLogin) {
            if (isChatRoomType) {
                showChatFragment();
            } else if (DeviceUtils2.isGlobal(this)) {
                if (DeviceUtils2.isSimple(this)) {
                    SystemSettingsIntents.openSimpleHome(this);
                } else {
                    SystemSettingsIntents.openGlobalHome(this);
                }
                finish();
                EventBus.getDefault().post(new HomeTabEvent(1));
            } else if (DeviceUtils2.isSimple(this)) {
                SystemSettingsIntents.openSimpleHome(this);
                finish();
                EventBus.getDefault().post(new HomeTabEvent(1));
            } else {
                SystemSettingsIntents.openHome(this);
                finish();
                EventBus.getDefault().post(new HomeTabEvent(1, 1));
            }
        } else if (DeviceUtils2.isGlobal(this)) {
            if (DeviceUtils2.isSimple(this)) {
                SystemSettingsIntents.openSimpleHome(this);
            } else {
                SystemSettingsIntents.openGlobalHome(this);
            }
            finish();
            EventBus.getDefault().post(new HomeTabEvent(1));
        } else if (DeviceUtils2.isSimple(this)) {
            SystemSettingsIntents.openSimpleHome(this);
            finish();
            EventBus.getDefault().post(new HomeTabEvent(1));
        } else {
            SystemSettingsIntents.openHome(this);
            finish();
            EventBus.getDefault().post(new HomeTabEvent(1, 1));
        }
    }

    @Override
    public void onPrizeTimeout() {
        onLoadFinished();
    }

    @Override
    public void onUserListLoaded(List<LotteryItem> lotteryEntries) {
        // Replaces the strip data and scales the auto-scroll interval to 500 ms per item: 8 items
        // give 4000 ms and an empty list gives 0.
        lotteryList.clear();
        lotteryList.addAll(lotteryEntries);
        autoScroller.setInterval(500 * lotteryEntries.size());
        // Chat room types show or hide the strip by the config flag. Other types keep the state
        // set by updateToolbarState.
        if (isChatRoomType) {
            if (AppConfig.LOTTERY_BAR_ENABLED.get(this)) {
                ViewAnimUtils.setVisibleOrInvisible(binding.lotteryBarBackground, true);
                ViewAnimUtils.setVisibleOrInvisible(binding.lotteryRecycler, true);
            } else {
                ViewAnimUtils.setVisibleOrGone(binding.lotteryBarBackground, false);
                ViewAnimUtils.setVisibleOrGone(binding.lotteryRecycler, false);
            }
        }

        if (roomStripAdapter != null) {
            roomStripAdapter.setData(lotteryEntries);
            autoScroller.start(500 * lotteryEntries.size(), false);
        }
    }

    @Override
    public void onRoomClosed() {
        // Hides the join message line that onJoinMessage shows.
        ViewAnimUtils.setVisibleOrGone(binding.joinMessageText, false);
    }

    @Override
    public void onChargeRequested() {
        startChargeFlow();
    }

    @Override
    public void onJoinMessage(ChatRoomJoinMessage message) {
        ViewAnimUtils.setVisibleOrGone(binding.joinMessageText, true);
        binding.joinMessageText.setText(message.getContent());
    }

    @Override
    public void onSystemMessage(String title, List<ChatRedPacket> redPackets, String currency) {
        // Copies the packets into a new ArrayList for the fragment, registers this as its listener
        // and passes roomId along.
        RedPacketFragment fragment = RedPacketFragment.newInstance(title, new ArrayList<>(redPackets), currency, roomId);
        fragment.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimRes.dialog_enter, AnimRes.dialog_exit);
        transaction.add(fragment, "tg_chat_red_packet");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTipReceived(String isDigital, String isWechat, String isAlipay, String isBank) {
        Bundle bundle = new Bundle();
        // A flag counts as on only when it equals "1"; null or any other value counts as off. When
        // exactly one method is on, its screen opens directly with that method's type code, for
        // example bank alone gives WithdrawActivity with "00". When none or several are on, all
        // four flags go to WithdrawTypeActivity.
        if ("1".equals(isBank) && !"1".equals(isWechat) && !"1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle.putString("type", "00");
            startActivityWithBundle(WithdrawActivity.class, bundle);
        } else if (!"1".equals(isBank) && !"1".equals(isWechat) && !"1".equals(isAlipay) && "1".equals(isDigital)) {
            bundle.putString("type", "03");
            startActivityWithBundle(WithdrawDigitalActivity.class, bundle);
        } else if (!"1".equals(isBank) && "1".equals(isWechat) && !"1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle.putString("type", "01");
            startActivityWithBundle(WithdrawActivity.class, bundle);
        } else if (!"1".equals(isBank) && !"1".equals(isWechat) && "1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle.putString("type", "02");
            startActivityWithBundle(WithdrawActivity.class, bundle);
        } else {
            bundle.putString("is_bank", isBank);
            bundle.putString("is_wechat", isWechat);
            bundle.putString("is_alipay", isAlipay);
            bundle.putString("is_digital", isDigital);
            startActivityWithBundle(WithdrawTypeActivity.class, bundle);
        }
    }

    @Override
    public void onRoomSettingsChanged(boolean chatEnabled, boolean micEnabled, boolean bgmEnabled, String announcement, List<String> gifts, long updateTime) {
    }

    @Override
    public void onRefresh() {
        // Both buttons dismiss the prompt first, then open login or register, each with 2 as the
        // second argument.
        LoginPromptFragment loginFragment = new LoginPromptFragment();
        loginFragment.setListener(new LoginPromptFragment.Listener() {
            @Override
            public void onLogin() {
                loginFragment.dismissAllowingStateLoss();
                SystemSettingsIntents.openLogin(ChatRoomActivity.this, 2);
            }

            @Override
            public void onRegister() {
                loginFragment.dismissAllowingStateLoss();
                SystemSettingsIntents.openRegister(ChatRoomActivity.this, 2);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(loginFragment, "tg_chat_login_fragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onGiftListLoaded(List<WinningRecord> messages) {
        // For chat room types, a new factory with the records replaces the marquee's content and
        // flipping starts. Other types ignore the list.
        if (isChatRoomType) {
            WinningMarqueeFactory factory = new WinningMarqueeFactory(this);
            factory.setListener(this);
            factory.setData(messages);
            binding.marqueeView.setMarqueeFactory(factory);
            binding.marqueeView.startFlipping();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLottery(LotteryResultEvent event) {
        // A result with both a lottery id and a code updates the strip through the presenter, but
        // only when the strip has items. The betting panel gets every event, including incomplete
        // ones.
        if (event != null && !TextUtils.isEmpty(event.getLotteryId()) && !TextUtils.isEmpty(event.getCode())) {
            if (roomStripAdapter != null && roomStripAdapter.getItemCount() > 0) {
                if (presenter != null) {
                    presenter.updateLotteryResult(event.getLotteryId(), event.getIssue(), event.getOpenTime(), event.getCode(), event.getNextIssue(), roomStripAdapter.getData());
                }
            }
        }
        if (sideFragment != null && sideFragment.isAdded()) {
            sideFragment.onLotteryReceived(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeEvent(ChatNotice noticeEvent) {

        // Type "1" puts the notice in front of the scrolling text, type "2" opens it as a popup,
        // and other types are ignored. Rooms that are not chat room types ignore every notice.
        if (noticeEvent != null && isChatRoomType) {
            if ("1".equals(noticeEvent.getType())) {
                if (binding != null) {
                    SpannableStringBuilder buffer = new SpannableStringBuilder();
                    Spanned spanned;
                    if (!TextUtils.isEmpty(noticeEvent.getContent())) {
                        buffer.append("         ");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            spanned = Html.fromHtml(noticeEvent.getContent(), Html.FROM_HTML_MODE_LEGACY);
                            buffer.append(Html.fromHtml(spanned.toString(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            spanned = Html.fromHtml(noticeEvent.getContent());
                            buffer.append(Html.fromHtml(spanned.toString()));
                        }
                        buffer.append("          ");

                        // New notices go in front of the text that is already scrolling
                        if (!TextUtils.isEmpty(binding.noticeText.getText())) {
                            buffer.append(binding.noticeText.getText());
                        }

                        // Scrolling stops before the text changes and starts again on the combined
                        // text.
                        binding.noticeText.stopScroll();
                        binding.noticeText.setText(buffer.toString());
                        binding.noticeText.startScroll();
                    }
                }
            } else if ("2".equals(noticeEvent.getType())) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Removing the old popup and adding the new one share one transaction, so both
                // changes commit together.
                if (popUpFragment != null && popUpFragment.isAdded()) {
                    transaction.remove(popUpFragment);
                }
                popUpFragment = NoticePopupFragment.newInstance(noticeEvent);
                transaction.add(popUpFragment, "tg_chat_pop_up");
                transaction.commitAllowingStateLoss();
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betWinningsEvent(WinningRecord event) {
        // Only positive prizes in chat room type rooms are queued with the presenter.
        if (isChatRoomType && event.getPrize() > 0) {
            presenter.enqueueMessage(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connSuccessEvent(ConnectSuccessEvent event) {
        // After a reconnect, the room is quit and then rejoined, and only after the rejoin is the
        // conversation rebuilt. Unlike the admin path, the rebuild uses forced real-time location.
        ChatManager.getInstance().quitChatRoom(chatRoomId, () -> scheduleConversationReload());
    }

    private void scheduleConversationReload() {
        ChatManager.getInstance().joinChatRoom(chatRoomId, -1, () -> reloadConversationForced());
    }

    @Override
    public void onBackPressed() {
        // Routed through handleBack so that open popups and the side panel close before the
        // activity does.
        handleBack();
    }

    private void handleBack() {
        // Closes the innermost open layer first: the room grid popup, then the lottery record
        // popup, then the side panel. Only when none is open does the activity leave, returning
        // RESULT_OK with roomPosition if the current room's settings changed.
        if (popupFromRoomList && roomGridPopup != null) {
            popupFromRoomList = false;
            roomGridPopup.dismiss();
        } else if (lotteryPopupShowing && lotteryPopup != null) {
            lotteryPopupShowing = false;
            lotteryPopup.dismiss();
        } else if (ViewAnimUtils.isVisible(binding.sidePanel)) {
            if (chatFragment != null && chatFragment.isAdded()) {
                chatFragment.onSidePanelClosed();
            }
            ViewAnimUtils.setVisibleOrGone(binding.sidePanel, false);

            if (sideFragment != null && sideFragment.isAdded()) {
                sideFragment.setShowing(false);
            }
        } else {
            if (resultPending) {
                Intent intent = new Intent();
                intent.putExtra("position", roomPosition);
                setResult(RESULT_OK, intent);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onTimerTick(int position) {
        // Opens the record popup for the strip position only after the presenter holds a betting
        // list.
        if (presenter.getBettingList() != null) {
            showLotteryOrderPopup(position);
        }
    }

    @Override
    public void onCountChanged2(int position) {
        // Switches to the grid room at position.
        selectRoom(position);
    }

    @SuppressLint("InflateParams")
    private void showLotteryOrderPopup(int position) {
        // Turns the strip's tags on while the popup is up; the dismiss listener turns them off and
        // clears lotteryPopup and lotteryAdapter. position must be a valid index into lotteryList.
        List<BettingOption2> list = presenter.getBettingList();
        roomStripAdapter.setShowTags(true);
        roomStripAdapter.notifyDataSetChanged();
        View layout = LayoutInflater.from(this).inflate(LayoutResIds.pop_betting_records, null);
        RecyclerView rv = layout.findViewById(IdRes.recycler_view);
        rv.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        rv.setItemAnimator(animator);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        lotteryAdapter = new BettingRecordAdapter();
        lotteryAdapter.setLotteryCode(lotteryList.get(position).getCode());

        // Skips the first record and shows at most ten
        if (list != null) {
            if (!list.isEmpty()) {
                // Example: 15 records show indices 1 to 10, 4 records show indices 1 to 3, and a
                // single record gives an empty sublist.
                if (list.size() > 10) {
                    lotteryAdapter.setData(list.subList(1, 11));
                } else {
                    lotteryAdapter.setData(list.subList(1, list.size()));
                }
            }
        }
        rv.setAdapter(lotteryAdapter);
        PopupViewHolder holder = new PopupViewHolder(layout);
        // height is the popup's top margin: 165dp plus the status bar, plus the prize bar's height
        // when that bar is visible, so the popup sits below it. At density 2 with a 48 px status
        // bar this is 378 px, or 458 px with an 80 px prize bar. The popup itself is 150dp tall.
        int height = ViewAnimUtils.dpToPxRounded(165, this);
        height += StatusBarUtils.getStatusBarHeight(this);

        if (ViewAnimUtils.isVisible(binding.prizeBar)) {
            height = ViewAnimUtils.dpToPxRounded(165, this);
            height += StatusBarUtils.getStatusBarHeight(this);
            height += binding.prizeBar.getHeight();
        }
        int realHeight = ViewAnimUtils.dpToPxRounded(150, this);
        lotteryPopup = Message2.with(ChatRoomActivity.this)
                .setContentHolder(holder)
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .setBackgroundColor(ColorRes.popup_background)
                .setHeight(realHeight)
                .setOnDismissListener(popup -> {
                    // Clears the fields and resets the strip tags however the popup is closed,
                    // whether by its close button or by the other dismiss paths.
                    lotteryPopupShowing = false;
                    lotteryAdapter = null;
                    lotteryPopup = null;
                    roomStripAdapter.setShowTags(false);
                    roomStripAdapter.notifyDataSetChanged();
                })
                .setOnClickListener((popup, view) -> {
                    if (view.getId() == IdRes.popup_close) {
                        popup.dismiss();
                    }
                })
                .setOutsideTouchable(true)
                .setOverlayColor(android.R.color.transparent)
                .setMargin(0, height, 0, 0)
                .create();
        // The flag is set before show, so handlers that toggle the popup treat it as open.
        lotteryPopupShowing = true;
        lotteryPopup.show();
    }

    @Override
    public void onBannerLoaded(List<QuickTalkUser> talkEntries) {
        // Opens the quick talk dialog with the entries and the summed heights of the quick talk
        // panel and bottom bar. Both heights are 0 if registerLayoutListeners has not run. The tag
        // matches the lookup in dismissQuickTalk.
        QuickTalkFragment quickTalkFragment = QuickTalkFragment.newInstance(chatRoomId, new ArrayList<>(talkEntries), firstPanelHeight + secondPanelHeight);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(quickTalkFragment, "quick_talk_fragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onMessagesLoaded(List<ChatRoom> chatRooms) {

        // A null or empty list leaves showCreateEntry true, so the next title tap asks again.
        // Otherwise a placeholder room named more_rooms is appended to the received list itself,
        // not to a copy, and becomes the grid's last item.
        if (chatRooms != null && chatRooms.size() > 0) {
            ChatRoom room = new ChatRoom();
            room.setRoomName(getString(StringRes.more_rooms));
            showCreateEntry = false;
            roomList = chatRooms;
            roomList.add(room);
            showRoomListPopup();
        }
    }

    @SuppressLint("InflateParams")
    private void showRoomListPopup() {
        View layout = LayoutInflater.from(this).inflate(LayoutResIds.pop_room_list, null);
        RecyclerView rv = layout.findViewById(IdRes.recycler_view);
        rv.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        rv.setItemAnimator(animator);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(layoutManager);
        roomGridAdapter = new RoomGridAdapter(chatRoomId);
        roomGridAdapter.setData(roomList);
        rv.setAdapter(roomGridAdapter);
        roomGridAdapter.setOnRoomClickListener(this::onRoomGridItemClick);
        PopupViewHolder holder = new PopupViewHolder(layout);
        int height = ViewAnimUtils.dpToPxRounded(44, this);
        int topOffset = StatusBarUtils.getStatusBarHeight(this) + height;
        roomGridPopup = Message2.with(ChatRoomActivity.this)
                .setContentHolder(holder)
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this::onRoomPopupClosed)
                .setOutsideTouchable(true)
                .setOverlayColor(android.R.color.transparent)
                .setMargin(0, topOffset, 0, 0)
                .create();
        popupFromRoomList = true;
        roomGridPopup.show();
    }

    @Override
    public void onRoomReset() {
        // Shows the sign success dialog under its own tag.
        SignSuccessFragment successDialog = SignSuccessFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(successDialog, "tg_chat_sign_success");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSeatChanged(int position, LotteryItem play) {
        // Replaces one strip item. The scroller's position can exceed the data size, so it is
        // reduced modulo the size before comparing. With 5 items and the scroller at 12, 12 % 5 =
        // 2: an update to position 2 refreshes the view at adapter position 12 and refetches its
        // records.
        if (roomStripAdapter != null && roomStripAdapter.getData().size() > position) {

            roomStripAdapter.setItem(position, play);
            if (autoScroller.getCurrentPosition() % roomStripAdapter.getData().size() == position) {
                roomStripAdapter.notifyItemChanged(autoScroller.getCurrentPosition());
                placeLotteryBet(position);
            }
        }
    }


    /**
     * Only hides the chat input; the fragment stays attached.
     */
    public void hideChatFragment() {
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.hideInput();
        }
    }

    private void onRoomScrolled(int position) {
        // Any page change on the strip closes the record popup.
        if (lotteryPopupShowing && lotteryPopup != null) {
            lotteryPopupShowing = false;
            lotteryPopup.dismiss();
        }
    }

    private void showTutorialDialog() {
        // Registers this as the listener so tutorial actions come back through onTutorialAction.
        TutorialFragment fragment = TutorialFragment.newInstance();
        fragment.setListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimRes.dialog_enter, AnimRes.dialog_exit);
        transaction.add(fragment, "tg_chat_tutorial");
        transaction.commitAllowingStateLoss();
    }

    private void showChatFragment() {
        // Makes the side panel container visible and hides the chat input before the betting panel
        // appears.
        ViewAnimUtils.setVisibleOrGone(binding.sidePanel, true);
        hideChatFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimRes.dialog_enter, AnimRes.panel_exit);
        // The first call creates the panel with the IM id, room id, last tapped lottery id and
        // room name. Later calls only update lotteryId, refresh the panel and show it again.
        if (sideFragment == null) {
            sideFragment = BettingPanelFragment.newInstance(chatRoomId, roomId);
            sideFragment.requireArguments().putString("lotteryId", lastLotteryId); // the lottery picked on the strip
            sideFragment.requireArguments().putString("roomName", roomName);
            transaction.add(IdRes.side_panel_container, sideFragment);
        } else {
            sideFragment.requireArguments().putString("lotteryId", lastLotteryId);
            sideFragment.refresh();
            sideFragment.setShowing(true);
            transaction.show(sideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void updateToolbarVisibility(boolean isVisible) {
        // isVisible is true for global builds. The global buttons show and the regular ones hide.
        // Regular bottom bar buttons become invisible rather than gone, so the bar keeps their
        // space.
        ViewAnimUtils.setVisibleOrInvisible(binding.bottomBar.lotteryButton, !isVisible);
        ViewAnimUtils.setVisibleOrInvisible(binding.bottomBar.planButton, !isVisible);

        ViewAnimUtils.setVisibleOrInvisible(binding.bottomBar.chargeButton, !isVisible);
        ViewAnimUtils.setVisibleOrInvisible(binding.bottomBar.withdrawButton, !isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.bottomBar.globalLotteryButton, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.bottomBar.globalPlanButton, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.bottomBar.globalChargeButton, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.bottomBar.globalWithdrawButton, isVisible);

        ViewAnimUtils.setVisibleOrGone(binding.bottomBar.bankerButton, AppConfig.BANKER_ENABLED.get(this));
        ViewAnimUtils.setVisibleOrGone(binding.moreButton, !isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.globalMoreButton, isVisible);

        ViewAnimUtils.setVisibleOrGone(binding.redPacketButton, !isVisible);

        ViewAnimUtils.setVisibleOrGone(binding.globalRedPacketButton, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.dragonButton, !isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.giftButton, !isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.globalGiftButton, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.rankingButton, !isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.globalRankingButton, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.signInButton, !isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.globalSignInButton, isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.orderButton, !isVisible);
        ViewAnimUtils.setVisibleOrGone(binding.globalOrderButton, isVisible);

        ViewAnimUtils.setVisibleOrGone(binding.bottomBar.tutorialButton, !isVisible);

        // Click listeners go only to the visible button set, so onClick's global branches fire
        // only in global builds.
        if (isVisible) {
            binding.bottomBar.globalLotteryButton.setOnClickListener(this);
            binding.bottomBar.globalPlanButton.setOnClickListener(this);
            binding.bottomBar.globalChargeButton.setOnClickListener(this);
            binding.bottomBar.globalWithdrawButton.setOnClickListener(this);
            binding.globalMoreButton.setOnClickListener(this);
            // Global builds hide the banker button whatever its config flag set above.
            ViewAnimUtils.setVisibleOrGone(binding.bottomBar.bankerButton, false);
            binding.titleIcon.setImageResource(DrawableRes2.ic_title_global);
        } else {
            binding.bottomBar.planButton.setOnClickListener(this);
            binding.bottomBar.tutorialButton.setOnClickListener(this);
            binding.bottomBar.chargeButton.setOnClickListener(this);
            binding.bottomBar.withdrawButton.setOnClickListener(this);
            binding.bottomBar.bankerButton.setOnClickListener(this);
            binding.moreButton.setOnClickListener(this);
            binding.titleIcon.setImageResource(DrawableRes2.ic_title);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 2 matches the second argument of the openLogin
        // calls here, and it clears the prize work and reloads room info. Code 3 comes from
        // ChatPlanActivity. Code 101 comes from ChatMoreRoomActivity with the chosen room.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                presenter.clearPrizeDisposables();
                presenter.loadRoomInfo(chatRoomId, false, roomId);

                break;
            case 3:
                if (data != null) {
                    if (data.getIntExtra("type", 0) > 0) {
                        // Plan result types repeat the tutorial actions. Here, 3 opens the
                        // tutorial and 1 clicks the lottery button of the current build.
                        switch (data.getIntExtra("type", 0)) {
                            case 1:
                                if (DeviceUtils2.isGlobal(this)) {
                                    binding.bottomBar.globalLotteryButton.callOnClick();
                                } else {
                                    binding.bottomBar.lotteryButton.callOnClick();
                                }

                                break;
                            case 2:
                                startActivityForResult(new Intent(ChatRoomActivity.this, ChatPlanActivity.class), planRequestCode);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                break;
                            case 3:
                                showTutorialDialog();
                                break;
                            case 4:
                                startChargeFlow();
                                break;
                            case 5:
                                startWithdrawFlow();
                                break;
                            case 6:
                                startBankerActivity();
                                break;
                        }
                    }

                }

                break;
            case 101:
                if (data != null) {
                    onLoadFinished();
                    ChatRoom room = data.getParcelableExtra("data");
                    // Without a room extra, the previous room's fields stay and everything below
                    // still reloads them.
                    if (room != null) {
                        chatRoomId = room.getRyChatRoomId();
                        roomName = room.getRoomName();
                        bankLevel = room.getBankLevel();
                        banSpeakTime = room.getBanSpeakTime();
                        roomId = room.getRoomId();
                        forbidPrivateChat = room.getForbidPrivateChat();
                        sysMessage = room.getSysMessage();
                        muteState = room.getMute();
                        String type = room.getRoomType();
                        quickDialogue = room.getQuickDialogue();
                        isChatRoomType = ChatNavigator.isChatRoomType(type);
                        presenter.joinChatRoom(room);
                    }
                    presenter.setNeedRefresh(isChatRoomType);
                    if (isChatRoomType) {
                        presenter.loadLotteryList();
                    }
                    // startMarquee(true) restarts the marquee for a chat room type and clears it
                    // otherwise. loadRoomInfo receives true for a switch, unlike the call in
                    // onCreate.
                    startMarquee(true);
                    updateToolbarState(isChatRoomType);
                    binding.roomTitle.setText(roomName);
                    updateQuickTalkIds(chatRoomId, roomId);
                    presenter.loadRoomInfo(chatRoomId, true, roomId);
                }
                break;
        }
    }

    private void placeLotteryBet(int index) {
        // Does nothing unless the record popup has items. It refetches records for the strip item
        // with the fourth argument false, while a tap in onIndexChanged passes true.
        if (lotteryAdapter != null && lotteryAdapter.getItemCount() > 0) {
            presenter.fetchRecordDetail(true, lotteryList.get(index).getLotteryId(), 10, false, false, index);
        }
    }

    private void placeLotteryBetFromList(int index) {
        // Same request as placeLotteryBet; it is reached from onStatusChanged instead of
        // onSeatChanged.
        if (lotteryAdapter != null && lotteryAdapter.getItemCount() > 0) {
            presenter.fetchRecordDetail(true, lotteryList.get(index).getLotteryId(), 10, false, false, index);
        }
    }

    /**
     * Decides whether the quick talk panel shows, then brings the conversation fragment to
     * targetId. The panel shows only for a logged-in, non-guest, unmuted user of type "0" in a
     * room whose quickDialogue is "1", whose level is not listed in bankLevel and whose
     * banSpeakTime ChatNavigator allows. Showing it also queues the height measurements.
     */
    private void showConversation(Conversation.ConversationType type, String targetId, boolean forceRealTimeLocation) {
        if (TextUtils.isEmpty(AppConfig.TOKEN.get(this)) || AppConfig.IS_GUEST.get(this)) {
            ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, false);
        } else {
            if ("1".equals(quickDialogue)) {
                String userType = AppConfig.USER_TYPE.get(this);
                if (AppConfig.IS_MUTED.get(this)) {
                    ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, false);
                } else if ("0".equals(userType)) {
                    if (!TextUtils.isEmpty(bankLevel)) {
                        // Example: bankLevel "1|3" with user level "3" hides the panel, while user
                        // level "2" goes on to the speak-time check.
                        List<String> banks = Arrays.asList(bankLevel.split("\\|"));

                        if (!banks.contains(AppConfig.USER_LEVEL.get(this))) {
                            if (ChatNavigator.isSpeakAllowed(banSpeakTime)) {
                                ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, true);
                                registerLayoutListeners();
                            } else {
                                ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, false);
                            }
                        } else {
                            ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, false);
                        }
                    } else {
                        if (ChatNavigator.isSpeakAllowed(banSpeakTime)) {
                            ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, true);
                            registerLayoutListeners();

                        } else {
                            ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, false);
                        }
                    }
                } else {
                    ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, false);
                }
            } else {
                ViewAnimUtils.setVisibleOrGone(binding.quickTalk.panel, false);
            }
        }

        // For the same target, the existing fragment is updated in place and the input hidden. For
        // a new target, or with no attached fragment, a new fragment replaces the container's
        // content.
        if (chatFragment != null && chatFragment.isAdded()) {
            if (currentTargetId.equals(targetId)) {
                chatFragment.updateRoom(targetId, roomId, bankLevel, banSpeakTime, forceRealTimeLocation, true, forbidPrivateChat, isChatRoomType, sysMessage, quickDialogue, false, muteState);
                hideChatFragment();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                chatFragment = ChatConversationFragment.newInstance(targetId, roomId, bankLevel, banSpeakTime, forceRealTimeLocation, true, forbidPrivateChat, isChatRoomType, sysMessage, quickDialogue, false, muteState);
                chatFragment.setListener(this);
                // The URI is built from the package name under the rong scheme, the path
                // conversation, the lower-case type name and a targetId query parameter.
                Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(type.getName().toLowerCase()).appendQueryParameter("targetId", targetId).build();
                chatFragment.setUri(uri);
                transaction.replace(IdRes.conversation_container, chatFragment);
                transaction.commitAllowingStateLoss();
            }
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            chatFragment = ChatConversationFragment.newInstance(targetId, roomId, bankLevel, banSpeakTime, forceRealTimeLocation, true, forbidPrivateChat, isChatRoomType, sysMessage, quickDialogue, false, muteState);
            chatFragment.setListener(this);
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(type.getName().toLowerCase()).appendQueryParameter("targetId", targetId).build();
            chatFragment.setUri(uri);
            transaction.replace(IdRes.conversation_container, chatFragment);
            transaction.commitAllowingStateLoss();
        }

        // Stored last, so the next call compares against this target.
        currentTargetId = targetId;
    }

    private void reloadConversation() {
        showConversation(Conversation.ConversationType.CHATROOM, chatRoomId, false);
    }

    private void reloadConversationForced() {
        showConversation(Conversation.ConversationType.CHATROOM, chatRoomId, true);
    }

    private void selectRoom(int position) {
        // An out-of-range position or a missing adapter does nothing beyond clearing the prize
        // bar. Otherwise the room's fields are copied, the betting panel is updated, the room is
        // joined and room info is reloaded with true.
        onLoadFinished();
        if (roomGridAdapter != null && roomGridAdapter.getItemCount() > position && position > -1) {
            chatRoomId = roomGridAdapter.getItem(position).getRyChatRoomId();
            roomId = roomGridAdapter.getItem(position).getRoomId();
            forbidPrivateChat = roomGridAdapter.getItem(position).getForbidPrivateChat();
            roomName = roomGridAdapter.getItem(position).getRoomName();
            updateQuickTalkIds(chatRoomId, roomId);
            bankLevel = roomGridAdapter.getItem(position).getBankLevel();
            banSpeakTime = roomGridAdapter.getItem(position).getBanSpeakTime();
            sysMessage = roomGridAdapter.getItem(position).getSysMessage();
            muteState = roomGridAdapter.getItem(position).getMute();
            quickDialogue = roomGridAdapter.getItem(position).getQuickDialogue();
            presenter.joinChatRoom(roomGridAdapter.getItem(position));
            presenter.loadRoomInfo(chatRoomId, true, roomId);
            popupFromRoomList = false;
            // Dismissed only after the adapter has been read, because onRoomPopupClosed clears
            // roomGridAdapter.
            roomGridPopup.dismiss();
        }
    }

    /**
     * Clears the popup and its adapter, so the next title tap builds both again.
     */
    private void onRoomPopupClosed(Message2 popup) {
        popupFromRoomList = false;
        roomGridPopup = null;
        roomGridAdapter = null;
    }

    private void onRoomGridItemClick(int position) {
        // Tapping the current room does nothing. For another room, the layout switches to its type
        // right away, then the room goes to ChatNavigator.enterRoom. Verified, allowed, confirmed
        // and paid outcomes call selectRoom; dismiss closes the grid; denied does nothing; a
        // settings request goes to the presenter.
        if (roomGridAdapter.getItemCount() > position && position > -1) {
            // The last entry opens the full room list
            if (position == (roomGridAdapter.getItemCount() - 1)) {
                Bundle bundle = new Bundle();
                bundle.putString("targetId", chatRoomId);
                bundle.putBoolean("type", false);
                // Request code 101 returns the chosen room to onActivityResult. The type extra is
                // the boolean false.
                startActivityForResultWithBundle(ChatMoreRoomActivity.class, 101, bundle);
                roomGridPopup.dismiss();
            } else {
                if (!roomGridAdapter.getItem(position).getRyChatRoomId().equals(chatRoomId)) {
                    ChatRoom room = roomGridAdapter.getItem(position);
                    bankLevel = room.getBankLevel();

                    isChatRoomType = ChatNavigator.isChatRoomType(room.getRoomType());
                    presenter.setNeedRefresh(isChatRoomType);
                    updateToolbarState(isChatRoomType);

                    if (isChatRoomType) {
                        presenter.loadLotteryList();
                    }
                    startMarquee(true);
                    ChatNavigator.enterRoom(this, getSupportFragmentManager(), room.getRyChatRoomId(), room, new ChatListener() {
                        @Override
                        public void onRequestRoomSetting() {
                            presenter.updateRoomSetting(position, room.getRoomId(), room.getBankLevel(), room.getRoomName());
                        }

                        @Override
                        public void onVerified() {
                            selectRoom(position);
                        }

                        @Override
                        public void onAllowed() {
                            selectRoom(position);
                        }

                        @Override
                        public void onDismiss() {
                            popupFromRoomList = false;
                            roomGridPopup.dismiss();
                        }

                        @Override
                        public void onConfirmed() {
                            selectRoom(position);
                        }

                        @Override
                        public void onPaid() {
                            selectRoom(position);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }

        }
    }

    @Override
    public void onIndexChanged(int index) {
        // Tapping a new strip item remembers its id and fetches its records. Tapping the same item
        // closes the record popup if it is open, and otherwise fetches again. For example: tap A
        // fetches, tap A with its popup open closes it, and tap A again fetches.
        hideChatFragment();
        if (!lotteryList.get(index).getLotteryId().equals(lastLotteryId)) {
            lastLotteryId = lotteryList.get(index).getLotteryId();
            presenter.fetchRecordDetail(true, lotteryList.get(index).getLotteryId(), 10, true, false, index);
        } else {
            if (lotteryPopupShowing && lotteryPopup != null) {
                lotteryPopupShowing = false;
                lotteryPopup.dismiss();
            } else {
                lastLotteryId = lotteryList.get(index).getLotteryId();
                presenter.fetchRecordDetail(true, lotteryList.get(index).getLotteryId(), 10, true, false, index);
            }
        }

    }

    /**
     * Posting runs the measurements after the views are laid out, so they read real heights
     * instead of 0.
     */
    private void registerLayoutListeners() {
        binding.quickTalk.panel.post(this::measureFirstPanelHeight);
        binding.bottomBar.container.post(this::measureSecondPanelHeight);
    }

    private void measureFirstPanelHeight() {
        firstPanelHeight = binding.quickTalk.panel.getHeight();
    }

    private void measureSecondPanelHeight() {
        secondPanelHeight = binding.bottomBar.container.getHeight();
    }
}
