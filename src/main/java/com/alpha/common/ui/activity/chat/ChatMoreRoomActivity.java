/*
 * Lets the user pick a chat room from a searchable, paged list, with one system room shown in a
 * separate card. The presenter loads pages of up to 150 rooms and reports back through
 * onRoomsLoaded or onLoadFailed. The page, loading, loadEnd and noMore fields track which page was
 * requested, whether a refresh or next-page load is pending, and whether more pages remain.
 * Picking a room goes through ChatNavigator, which may grant access, ask for a join request or a
 * password, or be cancelled, in which case page 1 reloads. Depending on the "type" extra, a chosen
 * room is either opened directly or returned to the caller as the activity result.
 */
package com.alpha.common.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alpha.origin.entity.chat.ChatRoom;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChatCallback;
import com.obrovan.test.ChatListener;
import com.obrovan.test.ChatNavigator;
import com.obrovan.test.ChatRoomAdapter;
import com.obrovan.test.ChatMoreRoomBinding;
import com.obrovan.test.ChatRoomPresenter;
import com.obrovan.test.ChatRoomPresenterImpl;
import com.obrovan.test.ChatRoomResult;
import com.obrovan.test.ChatRoomView;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.EndlessScrollListener;
import com.obrovan.test.ImageLoader;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.LoadMoreAdapter;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 聊天室选择界面
 */
public class ChatMoreRoomActivity extends BaseActivity2 implements IndexCallback, ChatRoomView,
        View.OnClickListener {

    private ChatRoomPresenter presenter;
    private LoadMoreAdapter roomAdapter;
    private ChatRoomAdapter roomModel;
    private ChatMoreRoomBinding binding;

    /**
     * The 1-based number of the page last requested. loadMore increments it, and onLoadFailed
     * undoes that increment when a next-page load fails.
     */
    private int page = 1;
    private final int pageSize = 150;
    /**
     * The search text sent with paging and reload requests. It starts null and becomes a string
     * only after a search or a cleared search. The first load in initView passes an empty string
     * directly.
     */
    private String keyword;

    /**
     * Intent extra "targetId". It is compared with room ids, so picking the room already in use
     * just finishes this screen.
     */
    private String targetId;
    /**
     * Set only when the system room has type "0". It is compared with targetId before that room is
     * opened.
     */
    private String chatRoomId;

    /**
     * The first system room of the first result that has one. Once set, later results never
     * replace it.
     */
    private ChatRoom systemRoom;
    /**
     * Intent boolean extra "type". When true, a chosen room is opened; when false, it is returned
     * through setResult.
     */
    private boolean selectMode;

    /**
     * True while a first-page reload is pending. reloadList sets it, and both callbacks and
     * cancelled dialogs clear it, so pull-to-refresh cannot stack requests.
     */
    private boolean loading = false;
    /**
     * True while a next-page request is pending. It blocks further loadMore calls until a callback
     * clears it.
     */
    private boolean loadEnd = false;
    /**
     * Set once the total count fits within the pages loaded so far. It is reset on every
     * first-page load.
     */
    private boolean noMore = false;

    @SuppressLint("CheckResult")
    private void initView() {
        page = 1;
        StatusBarUtils.setTransparent(this);
        // The header is 44 dp high, with a top margin equal to the status bar height, so it starts
        // below the transparent status bar.
        ConstraintLayout.LayoutParams headerLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ViewAnimUtils.dpToPxRounded(44.0F, this));
        headerLayoutParams.topToTop = 0;
        headerLayoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        binding.headerLayout.setLayoutParams(headerLayoutParams);
        // 搜索框
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        // 1秒内只响应第一次点击，避免重复点击
        RxView.clicks(binding.roomIcon).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onJoinClick);
        // 初始化聊天室列表
        initRecycler();
        // 加载聊天室
        presenter.loadRooms("", page, pageSize, false);
    }

    /**
     * When selectMode is set, the room is opened. Otherwise it is returned to the caller under
     * "data" with RESULT_OK. In both cases this screen finishes.
     */
    private void finishWithRoom(ChatRoom room) {
        if (selectMode) {
            ChatNavigator.openRoom(this, room.getRyChatRoomId(), room);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", room);// 返回房间数据
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    //初始化聊天室列表
    private void initRecycler() {
        // Pull-to-refresh goes through refreshList, which ignores the gesture while a reload is
        // already pending.
        binding.refreshLayout.setOnRefreshListener(this::refreshList);
        binding.roomList.setHasFixedSize(true);
        binding.roomList.setItemAnimator(new DefaultItemAnimator());
        // A grid with one span lays the rooms out as a single column.
        binding.roomList.setLayoutManager(new GridLayoutManager(this, 1));
        binding.roomList.setNestedScrollingEnabled(false);
        roomModel = new ChatRoomAdapter();
        roomModel.setIndexCallback(this);
        // The load-more adapter wraps the room adapter and adds a footer row from
        // LayoutResIds.loadMoreFooter, toggled through setLoadMoreVisible.
        roomAdapter = new LoadMoreAdapter(LayoutResIds.loadMoreFooter, roomModel);
        binding.roomList.setAdapter(roomAdapter);
        binding.roomList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // Scrolling near the end asks for the next page only when no next-page request is
                // pending. loadMore also checks noMore.
                if (!loadEnd) {
                    loadMore();
                }
            }
        });
    }

    private void refreshList() {
        if (!loading) {
            reloadList();
        }
    }

    /**
     * Focus is cleared for any editor action. Only the search action triggers a reload and is
     * reported as handled, so other actions keep their default handling.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        binding.searchInput.clearFocus();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handled = true;
            AppUtils.hideKeyboard(this, binding.searchInput);
            // An empty box sets the keyword to an empty string instead of keeping an earlier one.
            if (binding.searchInput.getText().length() == 0) {
                keyword = "";
            } else {
                keyword = binding.searchInput.getText().toString();
            }
            // A new search always restarts from page 1 and replaces the list. loading is not set
            // here.
            page = 1;
            noMore = false;
            presenter.loadRooms(keyword, page, pageSize, false);
        }
        return handled;
    }

    //公共聊天室
    private void onJoinClick(Object v) throws Exception {
        // While the presenter reports busy, a login-required toast is shown and nothing is opened.
        if (presenter.isBusy()) {
            ToastUtils.showToast(StringRes.LOGIN_REQUIRED, this);
            return;
        }
        // Nothing happens until a result has supplied a system room.
        if (systemRoom != null) {
            if (selectMode) {
                ChatNavigator.openRoom(this, systemRoom.getRyChatRoomId(), systemRoom);
            } else {
                // 如果选择的不是同一个房间才跳转到它
                if (!chatRoomId.equals(targetId)) {
                    // Each of the four access callbacks finishes with the system room. A join
                    // request is passed to the presenter, and a cancel resets loading and reloads
                    // page 1.
                    ChatNavigator.openRoomWithListener(this, getSupportFragmentManager(), systemRoom.getRyChatRoomId(), systemRoom, new ChatListener() {
                        @Override
                        public void onAccessGranted() {
                            finishWithRoom(systemRoom);
                        }

                        @Override
                        public void onRoomOpened() {
                            finishWithRoom(systemRoom);
                        }

                        @Override
                        public void onRoomJoined() {
                            finishWithRoom(systemRoom);
                        }

                        @Override
                        public void onRoomEntered() {
                            finishWithRoom(systemRoom);
                        }

                        @Override
                        public void onJoinRequested() {
                            presenter.joinRoom(systemRoom, systemRoom.getRoomId(), systemRoom.getBankLevel(), systemRoom.getRoomName());
                        }

                        @Override
                        public void onCancelled() {
                            loading = false;
                            reloadList();
                        }

                        @Override
                        public void onNoAction() {

                        }
                    });
                } else {
                    // The system room is the one already in use, so the screen closes without
                    // setting a result.
                    finish();
                }
            }
        }
    }

    private void loadMore() {
        // 如果没有查询到所有数据
        if (!loadEnd && !noMore) {
            // loadEnd is raised before the request, so further scroll events cannot ask for the
            // same page again. Example: after page 1, this requests page 2 with loadMore true, so
            // the new rows are appended.
            loadEnd = true;
            page++;
            presenter.loadRooms(keyword, page, pageSize, true);
            // 显示加载更多控制器
            roomAdapter.setLoadMoreVisible(roomModel.getItemCount() > 0);
        }
    }

    private void reloadList() {
        // Skipped while a reload is pending or before the presenter exists. Otherwise it reloads
        // page 1 with the current keyword and replaces the list.
        if (!loading && presenter != null) {
            page = 1;
            loading = true;
            noMore = false;
            presenter.loadRooms(keyword, 1, pageSize, false);
        }
    }

    @Override
    public void onLoadFailed(final ChatRoomResult result, final int totalPage, final int totalItem, final boolean loadMore) {
        // Every failure clears both loading and the refresh indicator.
        loading = false;
        binding.refreshLayout.setRefreshing(false);
        // When a next-page load fails, page is stepped back and loadEnd is reopened, so the next
        // scroll retries the same page. The footer is hidden.
        if (loadMore) {
            loadEnd = false;
            page--;
            roomAdapter.setLoadMoreVisible(false);
        }
        // The room adapter is refreshed after every failure. The system room tip is hidden only
        // when a system room is already known.
        roomModel.refreshItems();
        if (systemRoom != null) {
            ViewAnimUtils.setVisibleOrGone(binding.systemRoomTip, false);
        }
    }

    @Override
    public void onRoomSelected(ChatRoom room) {
        finishWithRoom(room);
    }

    @Override
    public void onRoomsLoaded(final int totalAmount, final ChatRoomResult result, final boolean loadMore) {
        // A successful page clears both pending flags, so reloads and next-page loads are possible
        // again.
        loading = false;
        loadEnd = false;
        binding.refreshLayout.setRefreshing(false);
        if (loadMore) {
            roomAdapter.setLoadMoreVisible(false);
        }
        // The tip is shown when this result carries system rooms. In the else branch the result
        // has none, so the condition there is false and the tip is hidden.
        if (result.getSystemChatRooms() != null && result.getSystemChatRooms().size() > 0) {
            ViewAnimUtils.setVisibleOrGone(binding.systemRoomTip, true);
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.systemRoomTip, systemRoom != null && result.getSystemChatRooms() != null && result.getSystemChatRooms().size() > 0);
        }
        // The expression reduces to page * pageSize. Example: with 320 rooms in total, after page
        // 2 the test 320 <= 300 is false, so paging continues. After page 3, 320 <= 450 is true
        // and noMore is set.
        if (totalAmount <= (page + 1 - 1) * pageSize) {
            noMore = true;
        }
        // 聊天室数据
        if (systemRoom == null) {
            // This block runs only until a system room is known. The first system room is kept,
            // but the card is filled and shown only when its type is "0". A result without system
            // rooms hides the card and resets the icon.
            if (result.getSystemChatRooms() != null) {
                if (result.getSystemChatRooms().size() > 0) {
                    final ChatRoom room = result.getSystemChatRooms().get(0);
                    systemRoom = result.getSystemChatRooms().get(0);
                    if (room.getType().equals("0")) {
                        // 更新界面
                        setNotice(room.getRoomDesc());
                        ImageLoader.load(binding.roomIcon, room.getRoomIcon(), DrawableRes2.defaultRoomIcon, this);
                        binding.roomNo.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.ROOM_NO_FORMAT), room.getRoomNo()));
                        binding.roomName.setText(room.getRoomName());
                        binding.onlineCount.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.ONLINE_COUNT_FORMAT), room.getOnlineAmount()));
                        // chatRoomId is taken from this card, so a later tap can tell whether it
                        // is the room already in use.
                        chatRoomId = room.getRyChatRoomId();
                        ViewAnimUtils.setVisibleOrGone(binding.roomCard, true);
                    }
                } else if (systemRoom == null) {
                    ViewAnimUtils.setVisibleOrGone(binding.roomCard, false);
                    binding.roomIcon.setImageResource(DrawableRes2.defaultRoomIcon);
                }
            } else {
                ViewAnimUtils.setVisibleOrGone(binding.roomCard, false);
                binding.roomIcon.setImageResource(DrawableRes2.defaultRoomIcon);
            }
        }
        // 更新界面聊天列表
        if (result.getChatRooms() != null) {
            if (result.getChatRooms().size() > 0) {
                ViewAnimUtils.setVisibleOrGone(binding.roomList, true);
                if (roomModel != null) {
                    // A next-page result is appended. A first-page result, from a search, a
                    // refresh or the first load, replaces the rows.
                    if (loadMore) {
                        roomModel.appendItems(result.getChatRooms());
                    } else {
                        roomModel.replaceItems(result.getChatRooms());
                    }
                }
            } else {
                // An empty page hides the list unless it is a load-more page. The failure toast is
                // shown only when the list is empty and there are no system rooms either.
                if (roomModel.getItemCount() > 0) {
                    ViewAnimUtils.setVisibleOrGone(binding.roomList, loadMore);
                    binding.refreshLayout.setRefreshing(false);
                } else {
                    ViewAnimUtils.setVisibleOrGone(binding.roomList, false);
                    if (result.getSystemChatRooms() == null || result.getSystemChatRooms().size() == 0) {
                        ToastUtils.showToast(StringRes.LOAD_FAILED, this);
                    }
                }
            }
        } else {
            // A missing list hides the room list. The failure toast appears only if there are no
            // system rooms either.
            ViewAnimUtils.setVisibleOrGone(binding.roomList, false);
            if (result.getSystemChatRooms() == null || result.getSystemChatRooms().size() == 0) {
                ToastUtils.showToast(StringRes.LOAD_FAILED, this);
            }
        }
    }

    /**
     * Shows the password dialog for the room id. Confirming finishes with the room, and cancelling
     * resets loading and reloads page 1.
     */
    @Override
    public void onPasswordRequired(final ChatRoom room, final String id, final String type, final String needPwd) {
        ChatNavigator.showPasswordDialog(getSupportFragmentManager(), id, needPwd, new ChatCallback.ChatCallbackListener() {
            @Override
            public void onCancelled() {
                loading = false;
                reloadList();// 取消刷新列表
            }

            @Override
            public void onConfirmed() {
                finishWithRoom(room);
            }
        });
    }

    /**
     * Called by the room adapter with the tapped position. A position without an item is ignored.
     * A busy presenter shows the login-required toast, and the room already in use just closes
     * this screen.
     */
    @Override
    public void onIndexChanged(int index) {
        if (roomModel.getItem(index) != null) {
            if (presenter.isBusy()) {
                ToastUtils.showToast(StringRes.LOGIN_REQUIRED, this);
            } else {
                final ChatRoom room = roomModel.getItem(index);
                if (roomModel.getItem(index).getRyChatRoomId().equals(targetId)) {
                    finish();
                    return;
                }
                // The outcomes match the system room card: the four access callbacks finish with
                // this room, a join request goes to the presenter, and a cancel reloads page 1.
                ChatNavigator.openRoomWithListener(this, getSupportFragmentManager(), room.getRyChatRoomId(), room, new ChatListener() {
                    @Override
                    public void onAccessGranted() {
                        finishWithRoom(room);
                    }

                    @Override
                    public void onRoomOpened() {
                        finishWithRoom(room);
                    }

                    @Override
                    public void onRoomJoined() {
                        finishWithRoom(room);
                    }

                    @Override
                    public void onRoomEntered() {
                        finishWithRoom(room);
                    }

                    @Override
                    public void onJoinRequested() {
                        presenter.joinRoom(room, room.getRoomId(), room.getBankLevel(), room.getRoomName());
                    }

                    @Override
                    public void onCancelled() {
                        loading = false;
                        reloadList();
                    }

                    @Override
                    public void onNoAction() {

                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back hides the keyboard and then finishes, so the keyboard closes together with the
        // screen.
        if (v.getId() == binding.backButton.getId()) {
            AppUtils.hideKeyboard(this, binding.searchInput);
            finish();
        } else if (v.getId() == binding.searchIcon.getId() || v.getId() == binding.titleText.getId()) {
            // Tapping the search icon or the title swaps the header to the search bar, focuses the
            // input and opens the keyboard.
            binding.titleText.setVisibility(View.GONE);
            binding.searchIcon.setVisibility(View.GONE);
            binding.searchBar.setVisibility(View.VISIBLE);
            binding.searchInput.requestFocus();
            AppUtils.showKeyboard(this, binding.searchInput);
        } else if (v.getId() == binding.clearSearchButton.getId()) {
            // The clear button swaps the header back to the title and search icon.
            binding.titleText.setVisibility(View.VISIBLE);
            binding.searchIcon.setVisibility(View.VISIBLE);
            binding.searchBar.setVisibility(View.GONE);
            AppUtils.hideKeyboard(this, binding.searchInput);
            // The emptiness check has to run before the text is cleared below. Only a non-empty
            // search triggers a reload of page 1 with an empty keyword.
            if (!TextUtils.isEmpty(binding.searchInput.getText())) {
                keyword = "";
                page = 1;
                noMore = false;
                presenter.loadRooms(keyword, page, pageSize, false);
            }
            binding.searchInput.getText().clear();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatMoreRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.searchIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.clearSearchButton.setOnClickListener(this);
        if (getIntent() != null) {
            targetId = getIntent().getStringExtra("targetId");
            selectMode = getIntent().getBooleanExtra("type", false);
        }
        // The presenter is created before initView, because initView requests the first page
        // through it.
        presenter = new ChatRoomPresenterImpl(this, this);
        // The saved state is passed on to the presenter.
        presenter.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped first. Then the marquee is emptied and stopped and the room
        // adapter released, before the base class tears down.
        presenter.onDestroy();
        binding.noticeView.setText("");
        binding.noticeView.stopMarquee();
        roomModel.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause and stop are forwarded before the base call, and start and resume after it, so the
        // presenter's active period falls inside the activity's.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    /**
     * The notice is decoded twice. The first pass turns escaped markup such as "&lt;b&gt;" into
     * "<b>", and the second pass parses that markup. Nine spaces on each side leave a gap in the
     * marquee. A null or empty notice leaves the current text and marquee untouched.
     */
    public void setNotice(String notice) {
        SpannableStringBuilder noticeBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(notice)) {
            noticeBuilder.append("         ");
            // API 24 and later use the overload that takes a flag, with legacy mode. Older
            // releases use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                noticeBuilder.append(Html.fromHtml(Html.fromHtml(notice, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                noticeBuilder.append(Html.fromHtml(Html.fromHtml(notice).toString()));
            }
            noticeBuilder.append("         ");
        }
        if (!TextUtils.isEmpty(noticeBuilder)) {
            // toString drops any spans produced by the markup, so the marquee receives plain text.
            binding.noticeView.setText(noticeBuilder.toString());
            binding.noticeView.startMarquee();
        }
    }
}
