/*
 * Drives the home screen. A presenter, created in initView, loads data and calls back through the
 * HomeView2 methods, and this fragment binds the results into views, child fragments and dialogs.
 * The first game entry fills a header card with up to three platforms. The remaining entries go to
 * either a two-column grid or a single-column list, chosen by the expanded flag and switched by a
 * throttled toggle button. Game, gift and entrance clicks end in openGameList or activity launches
 * gated on the stored user id and trial flag. Home loads are gated by the refreshing flag, which
 * onLoadMoreDone clears.
 */
package com.obrovan.test;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alpha.book.ui.activity.live.LiveMenuActivity;
import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.book.ui.activity.lottery.LotteryActivity;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.service.AppUpdateService;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.game.GameListActivityX;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.redEnvelope.EnvelopeEntranceActivity;
import com.alpha.origin.entity.chat.ChatRedPacket;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chess.Platform;
import com.alpha.origin.entity.helpCenter.ApiLine;
import com.alpha.origin.entity.homepage.NoticeItem;
import com.alpha.origin.entity.homepage.HomeEntry;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.tg0519.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements several listener interfaces so child fragments, adapters, the location manager and
 * view clicks all call back into this one instance. Most callbacks end in presenter calls or
 * binding view updates.
 */
public class HomeFragment extends BaseBindingFragment<HomeBinding> implements HomeView2, TaskCenterFragment.TaskCenterListener, RedPacketFragment.RedPacketListener, TencentLocationListener, GameAdapter.GameClickListener, Animation.AnimationListener, View.OnClickListener {
    /**
     * Created in initView. refreshPresenter, onRelinkEvent, onHomeRefresh and onBalanceChanged
     * check it for null before using it.
     */
    private HomePresenter presenter;
    /**
     * Child fragment manager cached in initView. bindHomepage adds the banner and envelope
     * fragments through it, and clearFragments removes them.
     */
    private FragmentManager fragmentManager;
    private BannerFragment homepageFragment;
    private EnvelopeFragment envelopeFragment;
    private LineSwitchFragment lineSwitchFragment;
    /**
     * True while the single-column list shows and false for the two-column grid. onGameItemClick
     * reads it to decide which adapter a clicked position belongs to.
     */
    private boolean expanded;
    /**
     * Both adapters receive the same entries, the game list minus entry 0. Only one of their
     * RecyclerViews is visible at a time.
     */
    private GameAdapter listAdapter, gridAdapter;
    /**
     * Whether the entrance image may show. initView sets it from stored config and updateEntrance
     * recomputes it. canScrollUp and updateEntranceImage read it.
     */
    private boolean showEntrance;
    /**
     * Set when a home load starts and cleared by onLoadMoreDone. While it is set, a
     * pull-to-refresh through refreshIfIdle does not start a second load.
     */
    private boolean refreshing = false;
    /**
     * 0 means no in-place download is running. It is package-visible so DownloadCallback can reset
     * it on failure. startDownload only starts a job while it is 0, and onDestroyView cancels any
     * non-zero id.
     */
    int downloadId = 0;
    private HomeListener listener;
    /**
     * Last known available gift count. It is handed to EnvelopeFragment.newInstance so each newly
     * built envelope starts with it.
     */
    private int giftCount;

    /**
     * Tapping the header image opens the first game type with an empty value. Nothing happens
     * while the game list is null or empty.
     */
    private void onTypeTick(Object o) throws Exception {
        List<HomeGameEntity> gameEntities = presenter.getGameList();
        if (gameEntities != null && gameEntities.size() > 0) {
            openGameList(gameEntities.get(0).getTypeName(), gameEntities.get(0).getCode(), "");
        }
    }

    private void onLiveTick(Object o) throws Exception {
        startActivityClassWithTransition(LiveMenuActivity.class);
    }

    @Override
    public void openGameFromList(String name, String type, String code) {
        openGameList(name, type, code);
    }

    private void onGiftTick(Object o) throws Exception {
        onGiftClick();
    }

    private void onSwitchTick(Object o) throws Exception {
        toggleLineSwitch();
    }

    /**
     * Callbacks to the host. Every call site in this document checks for a null listener first,
     * because setListener may never have been called.
     */
    public interface HomeListener {
        void onSwitchState(boolean checked, boolean enabled);

        void setRedPacketVisible(boolean visible);

        void onNoticeText(String notice);

        void onDownloaded(String path);
    }

    public void setListener(HomeListener listener) {
        this.listener = listener;
    }

    // 供下载回调获取监听器
    static HomeListener getListener(HomeFragment fragment) {
        return fragment.listener;
    }

    private void onBalanceTick(Object o) throws Exception {
        showBalanceDialog();
    }

    BalanceDialogFragment balanceDialog;

    /**
     * Switches views. If the list is showing (expanded true) it moves to the two-column grid;
     * otherwise it moves to the single-column list.
     */
    private void onGridToggleTick(Object o) throws Exception {
        if (expanded) {
            showTwoColumns();
        } else {
            showSingleColumn();
        }
    }

    /**
     * Entry 0 fills the header card and entries 1..n go to both adapters. With more than 6 entries
     * the grid shows and the toggle button appears; otherwise the list shows and the toggle is
     * hidden. For example, 8 entries put entry 0 in the header and 7 items in the two-column grid.
     * Nothing is bound while the list is null or empty.
     */
    private void bindGameTypes() {
        List<HomeGameEntity> gameEntities = presenter.getGameList();
        if (gameEntities != null && gameEntities.size() >= 1) {
            binding.firstGameType.typeName.setText(gameEntities.get(0).getTypeName());
            binding.firstGameType.typeEnName.setText(gameEntities.get(0).getTypeEnName());
            PlatformAdapter platformAdapter = new PlatformAdapter();
            // The platform row gets an adapter only when entry 0 has at least one platform;
            // otherwise the row keeps whatever adapter it had.
            if (gameEntities.get(0).getPlatformsRsps() != null && gameEntities.get(0).getPlatformsRsps().size() > 0) {
                platformAdapter.setOnItemClickListener(index -> {
                    openGameAt(gameEntities, index);
                });
                // Only the first three platforms are shown. With 5 platforms, subList(0, 3) keeps
                // indices 0 to 2, so a clicked index still matches the full list that openGameAt
                // reads.
                if (gameEntities.get(0).getPlatformsRsps().size() > 3) {
                    platformAdapter.setData(gameEntities.get(0).getPlatformsRsps().subList(0, 3));
                } else {
                    platformAdapter.setData(gameEntities.get(0).getPlatformsRsps());
                }
                binding.firstGameType.platformList.setAdapter(platformAdapter);
            }
            // Becomes visible here after initRecyclers made it invisible, so the header image only
            // appears once game data has arrived.
            ViewSizeUtils.setVisibleOrInvisible(binding.firstGameType.typeImage, true);
            if (!TextUtils.isEmpty(gameEntities.get(0).getAppicon())) {
                ImageLoader.load(binding.firstGameType.typeImage, gameEntities.get(0).getAppicon(), requireContext());
            }
            if (gameEntities.size() > 6) {
                ViewSizeUtils.setVisibleOrGone(binding.layoutSwitchButton, true);
                binding.layoutSwitchButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_homex_game_switch, 0);
                // Starting in grid mode with the small toggle icon keeps expanded consistent with
                // showTwoColumns. The list branch below matches showSingleColumn.
                expanded = false;
                showGridLayout();
            } else {
                ViewSizeUtils.setVisibleOrGone(binding.layoutSwitchButton, false);
                expanded = true;
                showListLayout();
            }
            // Both adapters are filled so the toggle can switch views without fetching again. The
            // trailing flag differs per adapter: false for the grid, true for the list.
            if (gridAdapter != null) {
                gridAdapter.updateData(gameEntities.subList(1, gameEntities.size()), false);
            }
            if (listAdapter != null) {
                listAdapter.updateData(gameEntities.subList(1, gameEntities.size()), true);
            }
            GridItemAnimator gridItemAnimator = new GridItemAnimator();
            binding.gameGrid.setItemAnimator(gridItemAnimator);
        }
    }

    private void initRecyclers() {
        // The header image height keeps a 2856:936 width-to-height ratio. On a 1080 px wide
        // screen, 1080 * 936 / 2856 = 353 px after integer division.
        binding.firstGameType.typeImage.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                AppInstallUtils.getScreenWidth(requireContext()) * 936 / 2856));
        // Invisible rather than gone, so the header keeps its computed height before data arrives.
        ViewSizeUtils.setVisibleOrInvisible(binding.firstGameType.typeImage, false);
        gridAdapter = new GameAdapter();
        gridAdapter.setClickListener(this);
        binding.gameGrid.setLayoutAnimation(null);
        binding.gameGrid.setHasFixedSize(true);
        binding.gameGrid.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.gameGrid.setAdapter(gridAdapter);

        ListItemAnimator listItemAnimator = new ListItemAnimator();
        listItemAnimator.setAnimationListener(this);
        listAdapter = new GameAdapter();
        listAdapter.setClickListener(this);
        binding.gameList.setLayoutAnimation(null);
        binding.gameList.setItemAnimator(listItemAnimator);
        binding.gameList.setHasFixedSize(true);
        // The list also uses a GridLayoutManager, with one column, matching what showSingleColumn
        // installs later.
        binding.gameList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        binding.gameList.setAdapter(listAdapter);
        binding.firstGameType.platformList.setHasFixedSize(true);
        binding.firstGameType.platformList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.firstGameType.platformList.addItemDecoration(new DividerDecoration.Builder(requireContext())
                .setColorRes(io.rong.imkit.R.color.transparent)
                .setMarginRes(R.dimen.recycler_devider_margin_8dp)
                .build());
        binding.refreshLayout.setColorSchemeColors(ThemeColors.getSecondaryThemeColor(requireActivity()));
        // Posting defers the first load to the view's message queue. It sets refreshing without
        // checking it, so a pull that arrives during this load is then ignored.
        binding.refreshLayout.post(() -> refreshFromPullDown());
        // A pull gesture only starts a load when none is running.
        binding.refreshLayout.setOnRefreshListener(() -> refreshIfIdle());
        // The refresh layout asks this callback whether the content can still scroll up. Returning
        // true suppresses the pull gesture.
        binding.refreshLayout.setOnChildScrollUpCallback((parent, child) -> canScrollUp(parent, child));
    }

    /**
     * The index comes from the trimmed platform adapter (at most three items) and is checked
     * against entry 0's full platform list before opening.
     */
    private void openGameAt(List<HomeGameEntity> gameEntities, int index) {
        if (gameEntities.size() > 0 && gameEntities.get(0).getPlatformsRsps() != null && gameEntities.get(0).getPlatformsRsps().size() > index) {
            openGameList(gameEntities.get(0).getTypeName(),
                    gameEntities.get(0).getCode(),
                    gameEntities.get(0).getPlatformsRsps().get(index).getCode());
        }
    }

    private void refreshFromPullDown() {
        refreshing = true;
        presenter.loadHome();
    }

    private void refreshIfIdle() {
        if (!refreshing) {
            refreshing = true;
            presenter.loadHome();
        }
    }

    /**
     * True when the header has moved above the top (negative y) or the scroll view is scrolled
     * down, so pull-to-refresh only works at the very top. When the entrance is enabled, each
     * check also notifies the entrance view of content scrolling.
     */
    private boolean canScrollUp(SwipeRefreshLayout parent, View child) {
        if (showEntrance) {
            binding.entranceView.onContentScroll();
        }
        return binding.headerView.getY() < 0 || binding.scrollView.getScrollY() > 0;
    }

    private void showListLayout() {
        ViewSizeUtils.setVisibleOrGone(binding.gameGrid, false);
        ViewSizeUtils.setVisibleOrGone(binding.gameList, true);
    }

    private void showGridLayout() {
        ViewSizeUtils.setVisibleOrGone(binding.gameGrid, true);
        ViewSizeUtils.setVisibleOrGone(binding.gameList, false);
    }

    /**
     * Needs at least 2 entries, because entry 0 is the header and the list shows entries from
     * index 1. It sets expanded, swaps in the large toggle icon, installs a fresh one-column
     * manager and reloads the list adapter.
     */
    private void showSingleColumn() {
        List<HomeGameEntity> gameEntities = presenter.getGameList();
        if (gameEntities != null && gameEntities.size() >= 2) {
            expanded = true;
            binding.layoutSwitchButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_homex_game_switch_large, 0);
            showListLayout();
            binding.gameList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
            if (listAdapter != null) {
                listAdapter.setData(gameEntities.subList(1, gameEntities.size()), true);
                listAdapter.notifyItemRangeChanged(0, gameEntities.size());
            }
        }
    }

    /**
     * Mirror of showSingleColumn: it clears expanded, restores the small toggle icon and loads the
     * grid adapter with two columns.
     */
    private void showTwoColumns() {
        List<HomeGameEntity> gameEntities = presenter.getGameList();
        if (gameEntities != null && gameEntities.size() >= 2) {
            expanded = false;
            binding.layoutSwitchButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_homex_game_switch, 0);
            showGridLayout();
            binding.gameGrid.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            if (gridAdapter != null) {
                gridAdapter.setData(gameEntities.subList(1, gameEntities.size()), false);
                gridAdapter.notifyItemRangeChanged(0, gameEntities.size());
            }
        }

    }

    /**
     * Registers this fragment for location updates. onLocationChanged unregisters after the first
     * successful fix, and onDestroyView unregisters as well.
     */
    private void startLocationUpdates() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        TencentLocationManager locationManager = TencentLocationManager.getInstance(requireContext());
        locationManager.requestLocationUpdates(request, this);
    }


    /**
     * Animates the balance arrow to an absolute angle: 180 while the dialog is open and 0 once it
     * is dismissed.
     */
    private void rotateBalanceArrow(int rotation) {
        binding.balanceArrow.animate().rotation(rotation);
    }

    /**
     * Creates a new balance dialog on each call and flips the arrow to 180 while it shows. Its
     * dismiss callback turns the arrow back. Loaded balances are written with the stored currency
     * symbol and MoneyFormatter.
     */
    public void showBalanceDialog() {
        balanceDialog = BalanceDialogFragment.FACTORY.create();
        balanceDialog.setListener(new BalanceDialogFragment.BalanceListener() {
            @Override
            public void onDismiss() {
                rotateBalanceArrow(0);
            }

            @Override
            public void onBalanceLoaded(String currencySymbol, double balance) {
                binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        "%s%s", AppConfig.currencySymbol.getString(requireContext()), MoneyFormatter.format(balance)));
            }

        });
        rotateBalanceArrow(180);
        balanceDialog.show(getChildFragmentManager(), "balance_fragment");
    }

    /**
     * Reloads through the presenter and then loads the home data again, without touching the
     * refreshing flag.
     */
    @Override
    public void onRefreshTick() {
        presenter.reload(true, false);
        presenter.loadHome();
    }

    /**
     * Posts RefreshEvent(1, 1) when logged in and RefreshEvent(1, 0) when not.
     */
    @Override
    public void postLoginEvent(boolean login) {
        if (!login) {
            EventBus.getDefault().post(new RefreshEvent(1, 0));
        } else {
            EventBus.getDefault().post(new RefreshEvent(1, 1));
        }
    }

    /**
     * Runs on a throttled click in the forced-update dialog. The downloadId == 0 guard stops
     * repeated taps from starting parallel jobs. The button hides and the bar shows, and the job
     * is resumable with up to 5 retries. DownloadCallback gets the same save path and reports it
     * to the listener on success.
     */
    private void startDownload(ProgressBar progressBar, TextView textView, String path, Object o) throws Exception {
        if (downloadId == 0) {
            String savePath = AppInstallUtils.getDownloadPath(requireActivity());
            progressBar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            downloadId = DownloadManager.getInstance()
                    .setUrl(path)
                    .setResumable(true)
                    .setSavePath(savePath)
                    .setRetryCount(5)
                    .setListener(new DownloadCallback(this, progressBar, savePath))
                    .start();
        }
    }

    private static void dismissDialog(DialogBuilder builder, Object o) throws Exception {
        builder.dismiss();
    }

    /**
     * Non-forced path: starts AppUpdateService with the version and URL, using the holder's
     * current activity when there is one and this fragment's context otherwise, then closes the
     * dialog.
     */
    private void downloadUpdate(String version, String downloadUrl, DialogBuilder builder, Object o) throws Exception {
        AppUpdateService.start(ActivityHolder.getInstance().getCurrentActivity() != null ? ActivityHolder.getInstance().getCurrentActivity() : requireContext(), version, downloadUrl);
        builder.dismiss();
    }

    /**
     * Without a stored user id the user goes to login. A logged-in user on free trial gets a toast
     * instead of the charge screen.
     */
    private void openRechargeOrLogin() {
        if (!TextUtils.isEmpty(AppConfig.userId.getString(requireContext()))) {
            if (!AppConfig.freeTrial.getBoolean(requireContext())) {
                startActivityClassWithTransition(ChargeTypeActivity.class);
            } else {
                ToastUtils.show(R.string.please_free_trial_limit, requireContext());
            }
        } else {
            startActivityClassWithTransition(LoginActivity.class);
        }
    }

    /**
     * The type picks the screen. "LOTTERY" in any case goes to LotteryActivity with only title and
     * value. Any other type goes to GameListActivityX with the type under "code". For example,
     * ("Cards", "X", "") opens the game list with an empty value.
     */
    private void openGameList(String title, String type, String url) {
        if ("LOTTERY".equalsIgnoreCase(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("value", url);
            startActivityWithBundle(LotteryActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("code", type);
            bundle.putString("value", url);
            startActivityWithBundle(GameListActivityX.class, bundle);
        }
    }

    /**
     * Branches on the stored activity mode. "3" opens GiftActivity for a result under request code
     * 4, handled in onActivityResult, but only for a logged-in user not on trial. "2" asks the
     * presenter to open an empty link. Any other value sends logged-out users to login and trial
     * users a toast; otherwise it opens a web view built from the presenter's activity URL.
     */
    private void onGiftClick() {
        String giftStyle = AppConfig.activityMode.getString(requireContext());
        if ("3".equals(giftStyle)) {
            if (!TextUtils.isEmpty(AppConfig.userId.getString(requireContext()))) {
                if (!AppConfig.freeTrial.getBoolean(requireContext())) {
                    startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                    requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                } else {
                    ToastUtils.show(R.string.please_free_trial_limit, requireContext());
                }
            } else {
                ToastUtils.show(R.string.please_login, requireContext());
            }
        } else if ("2".equals(giftStyle)) {
            presenter.openLink("");
        } else {
            String id = AppConfig.userId.getString(requireContext());
            String token = AppConfig.token.getString(requireContext());
            if (TextUtils.isEmpty(id)) {
                startActivityClassWithTransition(LoginActivity.class);
            } else if (AppConfig.freeTrial.getBoolean(requireContext()) == true) {
                ToastUtils.show(R.string.please_free_trial_limit, requireContext());
            } else if (!TextUtils.isEmpty(presenter.getActivityUrl())) {
                String url = presenter.getActivityUrl();
                String title = !TextUtils.isEmpty(presenter.getActivityTitle()) ?
                        presenter.getActivityTitle() : getString(R.string.activity);
                // Appends user id, token and type as query parameters, joining with & when the URL
                // already has a query. For example, "page?x=1" becomes
                // "page?x=1&userId=7&token=t&type=android", and "page" becomes
                // "page?userId=7&token=t&type=android".
                if (presenter.getActivityUrl().contains("?")) {
                    url = url + "&userId=" + id +
                            "&token=" + token +
                            "&type=android";
                } else {
                    url = url + "?userId=" + id +
                            "&token=" + token +
                            "&type=android";
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putBoolean("status", true);
                bundle.putString("url", url);
                // The optional subtitle URL gets the same parameters by the same ? or & rule.
                if (!TextUtils.isEmpty(presenter.getSubtitleUrl())) {
                    if (presenter.getSubtitleUrl().contains("?")) {
                        bundle.putString("subtitle", presenter.getSubtitleUrl() + "&userId=" + id +
                                "&token=" + token +
                                "&type=android");
                    } else {
                        bundle.putString("subtitle", presenter.getSubtitleUrl() + "?userId=" + id +
                                "&token=" + token +
                                "&type=android");
                    }
                }
                startActivityWithBundle(CommonWebViewActivity.class, bundle);
            }
        }
    }

    /**
     * Rebinds from presenter.getGameList() rather than from the passed list.
     */
    @Override
    public void refreshGames(List<HomeGameEntity> data) {
        bindGameTypes();
    }

    /**
     * Builds the dialog on the holder's current activity when there is one, else on this
     * fragment's activity. A forced update cannot be cancelled and downloads in place through
     * startDownload. Otherwise the dialog is cancelable, Cancel dismisses it, and Update hands the
     * work to the update service.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showUpdateDialog(boolean isForce, String version, String url, String updateContent) {
        Activity context = requireActivity();
        if (ActivityHolder.getInstance().getCurrentActivity() != null) {
            context = ActivityHolder.getInstance().getCurrentActivity();
        }
        if (context == null) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(context);
        View dialogView = View.inflate(context, R.layout.dialog_update, null);
        TextView textVersion = dialogView.findViewById(R.id.text_dialog_update_version);
        LinearLayout updateLinearLayout = dialogView.findViewById(R.id.layout_dialog_update_content);
        TextView textCancel = dialogView.findViewById(R.id.text_dialog_update_cancel);
        TextView textUpdate = dialogView.findViewById(R.id.text_dialog_update_now);
        ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        ImageView updateImageView = dialogView.findViewById(R.id.image_dialog_update);
        Group globalGroup = dialogView.findViewById(R.id.global_group);

        // Tablets show the global group and hide the image; other devices do the reverse.
        ViewSizeUtils.setVisibleOrGone(updateImageView, !DeviceUtils2.isTablet(requireContext()));
        ViewSizeUtils.setVisibleOrGone(globalGroup, DeviceUtils2.isTablet(requireContext()));
        // 显示版本号
        textVersion.setText(version);
        // Cleared before the optional content text is added, so at most one text view sits in the
        // layout.
        updateLinearLayout.removeAllViews();
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(updateContent)) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(contentParams);
            // Turns each literal backslash-n sequence in the text into a real line break.
            textView.setText(updateContent.replace("\\n", "\n"));
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_666666));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            updateLinearLayout.addView(textView);
        }
        if (isForce) {
            // 强制更新
            builder.setCancelable(false);
            ViewSizeUtils.setVisibleOrGone(textCancel, false);
            // The progress bar stays hidden until startDownload shows it on the first accepted
            // tap.
            ViewSizeUtils.setVisibleOrGone(progressBar, false);
            // throttleFirst lets only the first click in each 1000 ms window through, so a double
            // tap reaches startDownload once.
            RxView.clicks(textUpdate).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                    o -> startDownload(progressBar, textUpdate, url, o));
        } else {
            // 非强制更新
            builder.setCancelable(true);
            ViewSizeUtils.setVisibleOrGone(textCancel, true);
            ViewSizeUtils.setVisibleOrGone(progressBar, false);
            RxView.clicks(textCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> dismissDialog(builder, o));
            RxView.clicks(textUpdate).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> downloadUpdate(version, url, builder, o));
        }
        builder.setContentView(dialogView);
        builder.setBackgroundColorRes(io.rong.imkit.R.color.transparent);
        builder.show();
    }

    /**
     * Adds a new BannerFragment (only when banners are given) and a new EnvelopeFragment to the
     * main layout in one transaction; clearFragments removes them. The live label and button
     * follow showAnnouncement. The host's red packet visibility follows whether chessAward is
     * non-empty. Game types are rebound at the end.
     */
    @Override
    public void bindHomepage(List<BannerItem> bannerEntities,
                             List<LotteryItem> integerList,
                             boolean showGiftCount,
                             boolean showAnnouncement,
                             boolean showGift,
                             String chatRoomSettings,
                             ArrayList<Platform> chessAward,
                             String chessSettings,
                             boolean showGiftIcon) {
        ViewSizeUtils.setVisibleOrGone(binding.liveLabel, showAnnouncement);
        ViewSizeUtils.setVisibleOrGone(binding.liveButton, showAnnouncement);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (bannerEntities != null) {
            homepageFragment = BannerFragment.newInstance(new ArrayList<>(bannerEntities));
            transaction.add(R.id.layout_homepage_main, homepageFragment);
        }
        // Carries over the last stored giftCount so the new envelope shows it from the start.
        envelopeFragment = EnvelopeFragment.newInstance(false, false, null, giftCount, showGiftIcon);
        envelopeFragment.setListener(new EnvelopeFragment.EnvelopeListener() {
            @Override
            public void onChargeClick() {
                // Same gating as openRechargeOrLogin: no user id leads to login, and trial users
                // get a toast.
                if (!TextUtils.isEmpty(AppConfig.userId.getString(requireContext()))) {
                    if (!AppConfig.freeTrial.getBoolean(requireContext())) {
                        startActivityClassWithTransition(ChargeTypeActivity.class);
                    } else {
                        ToastUtils.show(R.string.please_free_trial_limit, requireContext());
                    }
                } else {
                    startActivityClassWithTransition(LoginActivity.class);
                }
            }

            @Override
            public void onEnvelopeClick() {
                startActivityClassWithTransition(EnvelopeEntranceActivity.class);
            }

        });
        transaction.add(R.id.layout_homepage_main, envelopeFragment);
        // Allowing state loss means the commit does not throw after the state is saved, though the
        // change may be lost on restore.
        transaction.commitAllowingStateLoss();
        if (chessAward != null && chessAward.size() > 0) {
            if (listener != null) {
                listener.setRedPacketVisible(true);
            }
        } else {
            if (listener != null) {
                listener.setRedPacketVisible(false);
            }
        }
        bindGameTypes();
    }

    /**
     * Safe to call before initView, since a null presenter is skipped.
     */
    public void refreshPresenter() {
        if (presenter != null) {
            presenter.refreshHome();
        }
    }

    /**
     * Adds a headless AnnouncementFragment by tag, only when the list has items.
     */
    @Override
    public void showAnnouncements(List<NoticeItem> list) {
        if (list != null && list.size() > 0) {
            AnnouncementFragment fragment = AnnouncementFragment.newInstance();
            fragment.setList(list);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(fragment, "tg_homepage_announcement");
            transaction.commitAllowingStateLoss();
        }
    }

    public void showGuide() {
        new GuideDialog().show(getChildFragmentManager(), "guide");
    }

    /**
     * Forwards only while an envelope fragment exists; between clearFragments and the next
     * bindHomepage the update is dropped.
     */
    @Override
    public void updateAnnouncements(List<NoticeItem> list) {
        if (envelopeFragment != null) {
            envelopeFragment.updateAnnouncements(list);
        }
    }

    /**
     * Only an OK result for request code 4, the GiftActivity launch in onGiftClick, posts
     * RefreshEvent(1).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 4) {
            EventBus.getDefault().post(new RefreshEvent(1));
        }
    }

    /**
     * Empties the container and removes both child fragments. Nulling the fields makes
     * updateAnnouncements, setGiftCount and updateGiftVisibility skip them until bindHomepage adds
     * new ones.
     */
    @Override
    public void clearFragments() {
        binding.mainContainer.removeAllViews();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (envelopeFragment != null) {
            transaction.remove(envelopeFragment);
            envelopeFragment = null;
        }
        if (homepageFragment != null) {
            transaction.remove(homepageFragment);
            homepageFragment = null;
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onRechargeClick() {
        openRechargeOrLogin();
    }

    /**
     * Shows the signed-in header: login and register are hidden, and the balance row shows the
     * stored user name and the presenter's balance.
     */
    @Override
    public void showLoggedOut() {
        ViewSizeUtils.setVisibleOrGone(binding.loginButton, false);
        ViewSizeUtils.setVisibleOrGone(binding.registerButton, false);
        ViewSizeUtils.setVisibleOrGone(binding.balanceLayout, true);
        binding.userNameText.setText(AppConfig.userName.getString(requireContext()));
        binding.balanceText.setText(presenter.getBalance());
    }

    /**
     * Shows the signed-out header: texts are emptied, login and register appear, and the balance
     * row hides.
     */
    @Override
    public void clearUserInfo() {
        binding.balanceText.setText("");
        binding.userNameText.setText("");
        ViewSizeUtils.setVisibleOrGone(binding.loginButton, true);
        ViewSizeUtils.setVisibleOrGone(binding.registerButton, true);
        ViewSizeUtils.setVisibleOrGone(binding.balanceLayout, false);
    }

    /**
     * Ends a load by clearing refreshing, so the next pull is accepted, and stops the spinner.
     * binding is checked because the call may come when no view is bound.
     */
    @Override
    public void onLoadMoreDone() {
        refreshing = false;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Opens a room confirmation dialog; only confirming opens the chat.
     */
    @Override
    public void openRoomChat(String title, ChatRoom chatRoom) {
        ChatNavigator.openRoomDialog(getChildFragmentManager(),
                chatRoom.getRoomId(),
                chatRoom.getRoomName(),
                new ChatCallback.ChatCallbackListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                ChatNavigator.openChat(requireActivity(), title, chatRoom);
            }
        });
    }

    /**
     * Four outcomes (enter, verified, paid, unlocked) open the chat directly. onJoinRoom asks the
     * presenter to join by the room's chat id instead.
     */
    @Override
    public void openChatRoomDialog(String title, ChatRoom chatRoom) {
        ChatNavigator.openRoomMenu(requireActivity(), getChildFragmentManager(), title, chatRoom, new ChatListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onEnterRoom() {
                ChatNavigator.openChat(requireActivity(), title, chatRoom);
            }

            @Override
            public void onRoomVerified() {
                ChatNavigator.openChat(requireActivity(), title, chatRoom);
            }

            @Override
            public void onRoomPaid() {
                ChatNavigator.openChat(requireActivity(), title, chatRoom);
            }

            @Override
            public void onRoomUnlocked() {
                ChatNavigator.openChat(requireActivity(), title, chatRoom);
            }

            @Override
            public void onJoinRoom() {
                presenter.joinRoom(chatRoom.getRyChatRoomId(), chatRoom);
            }

            @Override
            public void onClose() {

            }
        });
    }

    @Override
    public void openChat(String title, ChatRoom chatRoom) {
        ChatNavigator.openChat(requireActivity(), title, chatRoom);
    }

    @Override
    public void onHomeList(ArrayList<HomeEntry> list) {
    }

    /**
     * Changes visibility only when it differs from the wanted state, so repeated calls do not
     * touch the view.
     */
    @Override
    public void setEntranceVisible(boolean show) {
        if (ViewSizeUtils.isVisible(binding.entranceView) != show) {
            ViewSizeUtils.setVisibleOrGone(binding.entranceView, show);
        }
    }

    /**
     * Adds a headless RedPacketFragment with bottom-in and top-out animations. The awards are
     * copied into a new ArrayList and this fragment receives its callbacks.
     */
    @Override
    public void showRedPacket(String redPacketTitle, List<ChatRedPacket> awards, String redPacketContent) {
        RedPacketFragment fragment = RedPacketFragment.newInstance(redPacketTitle, new ArrayList<>(awards), redPacketContent, "");
        fragment.setListener(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_top_out);
        transaction.add(fragment, "tg_homepage_red_packet");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Visibility needs both the entrance flag and a non-empty switch name. The image loads
     * whenever a URL is given, even if the view stays hidden.
     */
    @Override
    public void updateEntranceImage(String imageUrl, String switchName) {
        ViewSizeUtils.setVisibleOrGone(binding.entranceView, showEntrance && !TextUtils.isEmpty(switchName));
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadWithPlaceholder(binding.entranceView, imageUrl, io.rong.imkit.R.color.transparent, requireContext());
        }
    }

    /**
     * Only forwards to the host; nothing changes in this fragment.
     */
    @Override
    public void onBalanceVisibility(boolean balanceVisibility, boolean showEntranceImage) {
        if (listener != null) {
            listener.onSwitchState(balanceVisibility, showEntranceImage);
        }
    }

    /**
     * position indexes whichever adapter is visible, chosen by expanded, and positions at or past
     * its item count are ignored. The game list opens with an empty value.
     */
    @Override
    public void onGameItemClick(int position, boolean grid) {
        if (!expanded) {
            if (gridAdapter != null && gridAdapter.getItemCount() > position) {
                openGameList(gridAdapter.getItem(position).getTypeName(), gridAdapter.getItem(position).getCode(), "");
            }
        } else {
            if (listAdapter != null && listAdapter.getItemCount() > position) {
                openGameList(listAdapter.getItem(position).getTypeName(), listAdapter.getItem(position).getCode(), "");
            }
        }

    }

    /**
     * The entrance shows only if the switch is checked, the activity mode is not "0", and the
     * presenter has an image URL. The image loads only when it shows.
     */
    public void updateEntrance(CompoundSwitch compoundSwitch) {
        showEntrance = compoundSwitch.isChecked() && !"0".equals(AppConfig.activityMode.getString(requireContext())) && !TextUtils.isEmpty(presenter.getEntranceImageUrl());
        ViewSizeUtils.setVisibleOrGone(binding.entranceView, showEntrance);
        if (showEntrance) {
            ImageLoader.loadWithPlaceholder(binding.entranceView, presenter.getEntranceImageUrl(), io.rong.imkit.R.color.transparent, requireContext());
        }
    }

    /**
     * Only the emptiness of awards matters: a non-empty list shows the host's red packet and a
     * null or empty one hides it.
     */
    @Override
    public void updateChessListener(String redPacketTitle, ArrayList<Platform> awards) {
        if (awards != null && awards.size() > 0) {
            if (listener != null) {
                listener.setRedPacketVisible(true);
            }
        } else {
            if (listener != null) {
                listener.setRedPacketVisible(false);
            }
        }
    }

    /**
     * The envelope is updated only while it is added. The live label and button follow
     * showAnnouncement, as in bindHomepage.
     */
    @Override
    public void updateGiftVisibility(boolean showGiftCount, boolean showAnnouncement, boolean showGift, boolean showIcon) {
        if (envelopeFragment != null && envelopeFragment.isAdded()) {
            envelopeFragment.setGiftVisible(showIcon);
        }
        ViewSizeUtils.setVisibleOrGone(binding.liveLabel, showAnnouncement);
        ViewSizeUtils.setVisibleOrGone(binding.liveButton, showAnnouncement);
    }

    /**
     * Adds a headless line picker and rotates the line arrow to 180. Close removes it, refresh
     * reloads through the presenter, and a checked line updates the latency text.
     */
    @Override
    public void showLineSwitch(ArrayList<ApiLine> lines, int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        lineSwitchFragment = LineSwitchFragment.newInstance(lines, position);
        lineSwitchFragment.setListener(new LineSwitchFragment.LineSwitchListener() {
            @Override
            public void onClose() {
                removeLineSwitchFragment();
            }

            @Override
            public void onRefresh() {
                presenter.reload(true, false);
            }

            @Override
            public void onLineChecked(String val, long time) {
                showLatency(val, time);
            }

        });
        transaction.add(lineSwitchFragment, "home_line_switch");
        transaction.commitAllowingStateLoss();
        rotateArrow(180);
    }

    /**
     * The field is nulled and the arrow reset even when nothing was added, so the next
     * toggleLineSwitch asks the presenter for lines again.
     */
    private void removeLineSwitchFragment() {
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(lineSwitchFragment);
            transaction.commitAllowingStateLoss();
        }
        lineSwitchFragment = null;
        rotateArrow(0);
    }

    private void rotateArrow(float rotation) {
        binding.lineArrow.animate().rotation(rotation);
    }

    /**
     * Shows the selected line id and its latency formatted by TimeFormatter.
     */
    @Override
    public void showLatency(String id, long latency) {
        binding.lineText.setText(id);
        binding.latencyText.setText(TimeFormatter.format(latency, requireContext()));

    }

    /**
     * Stops the presenter and location updates, and cancels an in-place download when downloadId
     * is non-zero, before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        stopLocationUpdates();
        if (downloadId != 0) {
            DownloadManager.getInstance().cancel(downloadId);
        }
        super.onDestroyView();
    }

    /**
     * Closes the picker if it is showing. Otherwise it asks the presenter for lines, which arrive
     * later through showLineSwitch.
     */
    private void toggleLineSwitch() {
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            removeLineSwitchFragment();
        } else {
            presenter.requestLineSwitch(true);
        }
    }

    private void stopLocationUpdates() {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(requireContext());
        locationManager.removeUpdates(this);
    }

    /**
     * On a successful fix, the city is shown unless it is empty or "Unknown", and updates stop so
     * only one fix is used. On an error, updates keep running.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            if (!TextUtils.isEmpty(location.getCity()) &&
                    !"Unknown".equals(location.getCity())) {
                binding.cityText.setText(location.getCity());
            }
            stopLocationUpdates();
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    @Override
    public void showMessage() {
    }

    /**
     * Reloads and refreshes everything, then starts a home load with refreshing set. It is skipped
     * while there is no presenter or binding.
     */
    public void onRelinkEvent(RelinkEvent relinkEvent) {
        if (presenter != null && binding != null) {
            presenter.reload(true, true);
            presenter.loadUserInfo();
            presenter.refreshHome();
            refreshing = true;
            presenter.loadHome();
        }
    }

    /**
     * Request code 22 matches the request in initView. Only the first result, coarse location, is
     * checked before location updates start.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22 &&
                grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * The presenter and fragmentManager are assigned before presenter.start and the other
     * presenter calls, because callbacks such as bindHomepage read fragmentManager.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // Sizes the spacer to the status bar height so the content starts below it.
        ViewGroup.LayoutParams layoutParams = binding.statusBarSpace.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(requireContext());
        binding.statusBarSpace.setLayoutParams(layoutParams);
        binding.loginButton.setOnClickListener(this);
        binding.registerButton.setOnClickListener(this);

        presenter = new HomePresenterImpl(requireContext(), this);
        fragmentManager = getChildFragmentManager();
        binding.mainContainer.removeAllViews();
        initRecyclers();
        presenter.start();
        presenter.loadUserInfo();
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE};
        // Without all three permissions, updates wait for onRequestPermissionsResult with code 22;
        // otherwise they start now.
        if (!PermissionCheckUtil.checkPermissions(requireActivity(), perms)) {
            PermissionCheckUtil.requestPermissions(this, perms, 22);
        } else {
            startLocationUpdates();
        }
        // Hiding register on tablets also means the guide check below never passes there.
        if (DeviceUtils2.isTablet(requireContext())) {
            binding.registerButton.setVisibility(View.GONE);
        }
        // The guide waits for the first global layout so it shows over a laid-out screen. The
        // listener removes itself first so it fires only once. It only runs while the guide-shown
        // flag is false.
        if (!AppConfig.guideShown.getBoolean(requireContext()) && ViewSizeUtils.isVisible(binding.registerButton)) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showGuide();
                }
            });
        }
        // The entrance starts visible only when the activity mode is not "0" and the stored
        // entrance flag is on. updateEntrance can change this later.
        showEntrance = !"0".equals(AppConfig.activityMode.getString(requireContext())) && AppConfig.entranceEnabled.getBoolean(requireContext());
        ViewSizeUtils.setVisibleOrGone(binding.entranceView, showEntrance);
        // Each click source passes at most one click per second to its handler.
        RxView.clicks(binding.entranceView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onGiftTick(o));
        RxView.clicks(binding.lineSwitchButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onSwitchTick(o));
        RxView.clicks(binding.balanceLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onBalanceTick(o));
        RxView.clicks(binding.layoutSwitchButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onGridToggleTick(o));
        RxView.clicks(binding.firstGameType.typeImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onTypeTick(o));
        RxView.clicks(binding.liveButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onLiveTick(o));
        presenter.refreshHome();

        presenter.setGiftVisibility(false, false, false, true);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Updates the text only while the balance row is visible, that is, while signed in.
     */
    public void refreshBalanceText() {
        if (ViewSizeUtils.isVisible(binding.balanceLayout)) {
            binding.balanceText.setText(presenter.getBalance());
        }
    }

    @Override
    public void onNoticeText(String notice) {
        if (listener != null) {
            listener.onNoticeText(notice);
        }
    }

    /**
     * Reloads only while both presenter and binding exist.
     */
    public void onHomeRefresh(HomeRefreshEvent event) {
        if (presenter != null && binding != null) {
            presenter.reload(true, true);
        }
    }

    /**
     * Switches to the signed-in header with the event's balance formatted with the stored currency
     * symbol. It then refreshes the chat user and asks the presenter to update the balance, hide
     * it and reload.
     */
    public void onBalanceChanged(BalanceEvent event) {
        ViewSizeUtils.setVisibleOrGone(binding.loginButton, false);
        ViewSizeUtils.setVisibleOrGone(binding.registerButton, false);
        ViewSizeUtils.setVisibleOrGone(binding.balanceLayout, true);
        binding.userNameText.setText(AppConfig.userName.getString(requireContext()));
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                "%s%s", AppConfig.currencySymbol.getString(requireContext()), MoneyFormatter.format(event.getBalance())));
        ChatManager.getInstance().refreshCurrentUser();
        if (presenter != null) {
            presenter.updateBalance(false, false);
        }
        if (presenter != null) {
            presenter.setBalanceVisible(false);
            presenter.reload(true, true);
            presenter.loadUserInfo();
        }
    }

    /**
     * Unlike onBalanceChanged, the value is written after the currency symbol without
     * MoneyFormatter.
     */
    public void updateBalanceText(BalanceEvent2 balance) {
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                "%s%s", AppConfig.currencySymbol.getString(requireContext()), balance.getValue()));
    }

    /**
     * Only the login and register buttons are registered with this listener, in initView.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.loginButton.getId()) {
            startActivityClassWithTransition(LoginActivity.class);
        } else if (v.getId() == binding.registerButton.getId()) {
            startActivityClassWithTransition(RegisterActivity.class);
        }
    }

    /**
     * Restores the signed-out header and resets the gift count to 0 through a fresh GiftInfo, so
     * the envelope shows zero too.
     */
    public void resetLoginView() {
        binding.balanceText.setText("");
        binding.userNameText.setText("");
        ViewSizeUtils.setVisibleOrGone(binding.loginButton, true);
        ViewSizeUtils.setVisibleOrGone(binding.registerButton, true);
        ViewSizeUtils.setVisibleOrGone(binding.balanceLayout, false);
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setAvailableGiftCount(0);
        setGiftCount(giftInfo);
        ChatManager.getInstance().refreshCurrentUser();
        if (presenter != null) {
            presenter.setBalanceVisible(false);
            presenter.loadUserInfo();
        }
    }

    /**
     * The count is stored even when no envelope is added, so the next bindHomepage passes it on. A
     * null info counts as 0 and is still forwarded to an added envelope.
     */
    public void setGiftCount(GiftInfo info) {
        this.giftCount = info != null ? info.getAvailableGiftCount() : 0;
        if (envelopeFragment != null && envelopeFragment.isAdded()) {
            envelopeFragment.setGiftCount(info);
        }
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    @Override
    public HomeBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeBinding.inflate(inflater, container, false);
    }
}
