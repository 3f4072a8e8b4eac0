/*
 * Drives a home screen. It binds the header buttons, creates a presenter that loads config, user
 * info and the homepage, and receives that presenter's results through the view callbacks, turning
 * them into child fragments, list adapters and visibility changes. Login state arrives both from
 * the presenter (hideLoading, showNetworkError) and from public handlers such as showBalance and
 * resetBalance, which swap the login/register buttons for the balance row. A refreshing flag stops
 * overlapping swipe refreshes until resetState clears it. Other features are a city label filled
 * from a location fix, an update dialog that can download an APK with progress, a line-switch
 * panel shown with a rotating arrow, and an activity entry whose route depends on the configured
 * activity type.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
 * Serves as the presenter's view, the listener for the task-center and red-packet child fragments,
 * the location listener and the click handler for the login, register and header buttons. Most
 * methods use presenter without a null check, so they rely on initView having created it.
 */
public class HomeFragment2 extends BaseBindingFragment<HomeBinding> implements HomeView,
        TaskCenterFragment.TaskCenterListener, RedPacketFragment.RedPacketListener,
        TencentLocationListener,View.OnClickListener  {

    /**
     * Set when a refresh is sent to the presenter and cleared only by resetState; onSwipeRefresh
     * checks it so that a pull during a running refresh does not send a second one.
     */
    private boolean refreshing = false;
    private FragmentManager fragmentManager;
    private BannerFragment bannerFragment;
    private HomeTopFragment homeTopFragment;
    /**
     * Latest count from updateGiftCount, kept even while no top fragment exists, so that a
     * HomeTopFragment rebuilt in showHomeContent starts with the current count.
     */
    private int availableGiftCount;
    private TaskCenterFragment taskCenterFragment;
    private ScrollContainerFragment scrollContainerFragment;
    private LineSwitchFragment lineSwitchFragment;
    /**
     * Zero means no update download is running. startDownload stores the id returned by
     * ApkDownloader and ignores clicks while it is nonzero, onError resets it to zero so the
     * button can retry, and onDestroyView pauses the task while it is nonzero.
     */
    private int downloadTaskId = 0;
    /**
     * Set by the host through setHomeCallback; every use checks for null, so updates meant for the
     * host are skipped until one is set.
     */
    private HomeCallback callback;
    /**
     * Computed in initView and onSwitchChanged; it gates the activity entry in showActivityIcon
     * and the hide-to-side call in canChildScrollUp.
     */
    private boolean redPacketEnabled;
    HomePresenter presenter;
    /**
     * Replaced with a new instance each time showBalanceDialog runs.
     */
    BalanceDialogFragment balanceDialog;

    public void setHomeCallback(HomeCallback callback){
        this.callback = callback;
    }


    /**
     * The order of steps matters. setupSwipeRefresh only posts its first refresh to the view's
     * queue, so that runnable runs after initView returns and finds the presenter that is created
     * a few lines below.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.loginButton.setOnClickListener(this);
        binding.registerButton.setOnClickListener(this);
        binding.headerButton.setOnClickListener(this);
        binding.headerButton.setVisibility(View.VISIBLE); // the 2.0 home page's deposit entry (hidden on the other)
        // Sizes the spacer view to the status bar height so the header content starts below the
        // system bar.
        ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(requireContext());
        binding.statusBarView.setLayoutParams(params);
        fragmentManager = getChildFragmentManager();
        // Clears the main container before the presenter fills it with the homepage fragments.
        binding.mainContainer.removeAllViews();
        setupSwipeRefresh();
        presenter = new HomePresenterImpl(requireContext(), this);
        presenter.init();
        presenter.loadUserInfo();
        // Request code 22 is matched in onRequestPermissionsResult; when the permissions are
        // already granted the location lookup starts at once.
        String[] PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_NETWORK_STATE"};
        if (!PermissionCheckUtil.checkPermissions(requireActivity(), PERMISSIONS)) {
            PermissionCheckUtil.requestPermissions(this, PERMISSIONS, 22);
        } else {
            startLocation();
        }
        // The guide opens only while its flag is unset and the register button is visible, that
        // is, while the user is logged out. The listener waits for the first global layout so the
        // guide opens after the views have sizes, and it removes itself first so it fires once.
        if (!AppConfig.GUIDE_SHOWN.get(requireContext()) && ViewSizeUtils.isVisible(binding.registerButton)) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showGuide();
                }
            });
        }
        // Example: an activity type of "0" keeps the entry hidden whatever the switch says; type
        // "2" with the switch on shows it.
        redPacketEnabled = !"0".equals(AppConfig.ACTIVITY_TYPE.get(requireContext())) && AppConfig.ACTIVITY_SWITCH.get(requireContext());
        ViewSizeUtils.setVisible(binding.activityEntry, redPacketEnabled);
        // throttleFirst lets the first click through and drops any further clicks within one
        // second, so a double tap opens one screen only.
        RxView.clicks(binding.activityEntry).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onGiftTimer(aVoid));
        // The line row and its button both toggle the same line-switch panel.
        RxView.clicks(binding.lineLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onRedPacketTimer(aVoid));
        RxView.clicks(binding.lineSwitchButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onRedPacketTimer(aVoid));
        RxView.clicks(binding.balanceLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onBalanceTimer(aVoid));
        // as on the other home page: the type's picture opens its list, Live the live rooms; this page lists types only
        binding.firstGameType.typeImage.setOnClickListener(v -> onGameType(0));
        binding.liveButton.setOnClickListener(v -> startActivityClassWithTransition(LiveMenuActivity.class));
        binding.layoutSwitchButton.setVisibility(View.GONE);
        presenter.loadConfig();
        // The last argument tells the presenter whether the line row is currently shown.
        presenter.loadHomepage(false, false, false,
                ViewSizeUtils.isVisible(binding.lineLayout));
    }

    /**
     * Turns the balance arrow: 180 while the balance dialog is open and 0 once it is dismissed.
     */
    private void rotateArrow(int rotation) {
        binding.balanceArrow.animate().rotation(rotation);
    }

    /**
     * The posted call starts the first refresh once the view is queued for layout; the
     * child-scroll callback decides whether a downward pull may start a refresh.
     */
    private void setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(ThemeColors.getSchemeColors(requireActivity()));
        binding.swipeRefresh.post(this::onRefreshPosted);
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        binding.swipeRefresh.setOnChildScrollUpCallback((parent, child) -> canChildScrollUp(parent, child));
    }

    /**
     * Sets the flag without checking it, because this is the first refresh and nothing can be
     * running yet.
     */
    private void onRefreshPosted() {
        refreshing = true;
        presenter.refresh();
    }

    private void onSwipeRefresh() {
        if (!refreshing) {
            refreshing = true;
            presenter.refresh();
        }
    }

    /**
     * A true result tells SwipeRefreshLayout that the content can still scroll up, which blocks
     * the refresh gesture. Example: header at y 0 and scrollY 0 give false, so the pull refreshes;
     * a header at y -40 gives true. The activity entry slides to the side on each check while red
     * packets are enabled.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        if (redPacketEnabled) {
            binding.activityEntry.hideToSide();
        }
        return binding.headerLayout.getY() < 0 || binding.scrollView.getScrollY() > 0;
    }

    /**
     * The three throttled handlers are declared to throw so that the subscribe lambdas can call
     * them directly.
     */
    private void onGiftTimer(Object aVoid) throws Exception {
        showGiftClick();
    }

    private void onRedPacketTimer(Object aVoid) throws Exception {
        toggleLineSwitch();
    }

    private void onBalanceTimer(Object aVoid) throws Exception {
        showBalanceDialog();
    }

    /**
     * Builds an app update dialog. When forceUpdate is true the dialog cannot be cancelled and the
     * update button downloads in place with a progress bar; otherwise a cancel button closes it
     * and the update button hands off to AppUpdateService.
     */
    @Override
    @SuppressLint("CheckResult")
    public  void showLoginPrompt(boolean forceUpdate,String appVersion,
                                 String appDownloadPath,String content){
        // Prefers the activity on top of ActivityHolder so the dialog attaches to whatever screen
        // is in front, and falls back to this fragment's activity.
        Activity mActicity = requireActivity();
        if (ActivityHolder.getInstance().getTopActivity()!=null){
            mActicity=ActivityHolder.getInstance().getTopActivity();
        }
        if (mActicity==null) return;
        DialogBuilder mDialogBuilder = new DialogBuilder(mActicity);
        View view =  View.inflate(mActicity, R.layout.dialog_update, null);
        TextView tv_version= view.findViewById(R.id.text_dialog_update_version);
        LinearLayout layout_content= view.findViewById(R.id.layout_dialog_update_content);
        TextView tv_left= view.findViewById(R.id.text_dialog_update_cancel);
        TextView tv_right= view.findViewById(R.id.text_dialog_update_now);
        ProgressBar progress_bar= view.findViewById(R.id.progress_bar);

        tv_version.setText(appVersion);
        layout_content.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Turns a literal backslash-n in the server text into a real line break; for example, the
        // text "a\nb" written with a backslash shows as two lines.
        if (!TextUtils.isEmpty(content)) {
            TextView tv = new TextView(mActicity);
            tv.setLayoutParams(params);
            tv.setText(content.replace("\\n", "\n"));
            tv.setTextColor(ContextCompat.getColor(mActicity, R.color.black_666666));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            layout_content.addView(tv);
        }

        // Forced mode has no cancel button, and the progress bar stays hidden until startDownload
        // shows it.
        if (forceUpdate) {
            mDialogBuilder.setCancelable(false);

            ViewSizeUtils.setVisible(tv_left, false);
            ViewSizeUtils.setVisible(progress_bar, false);

            RxView.clicks(tv_right).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> startDownload(progress_bar, tv_right, appDownloadPath, o));
        } else {
            mDialogBuilder.setCancelable(true);

            ViewSizeUtils.setVisible(tv_left, true);
            ViewSizeUtils.setVisible(progress_bar, false);

            RxView.clicks(tv_left).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> dismissUpdateDialog(mDialogBuilder, o));

            // Each click is throttled to once per 1000 ms so that a double tap does not start the
            // service twice.
            RxView.clicks(tv_right).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> confirmUpdate(appVersion, appDownloadPath, mDialogBuilder, o));
        }

        mDialogBuilder.setContentView(view);
        mDialogBuilder.setBackgroundResource(io.rong.imkit.R.color.transparent);
        mDialogBuilder.show();

    }
    /**
     * Runs only while downloadTaskId is zero, so further taps are ignored during a download. It
     * hides the update button and shows the bar; the listener receives the bar and the file path
     * so that it can report progress and hand over the finished APK.
     */
    private void startDownload(ProgressBar progressBar, TextView tvRight, String url, Object o) throws Exception {
        if (downloadTaskId == 0) {
            String filePath = AppInstallUtils.getApkPath(requireActivity());
            progressBar.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            downloadTaskId = ApkDownloader.getInstance().create(url)
                    .setForceRedownload(true)
                    .setPath(filePath)
                    .setProgressCallbackTimes(5)
                    .setListener(new UpdateDownloadListener(this, progressBar, filePath))
                    .start();
        }
    }

    /**
     * Static because it needs only the dialog, which is passed in.
     */
    private static void dismissUpdateDialog(DialogBuilder mDialogBuilder, Object o) throws Exception {
        mDialogBuilder.dismiss();
    }

    /**
     * Picks its context the same way as the dialog: the top activity if one exists, else this
     * fragment's context.
     */
    private void confirmUpdate(String appVersion, String appDownloadPath, DialogBuilder mDialogBuilder, Object o) throws Exception {

        Context context = ActivityHolder.getInstance().getTopActivity() != null ? ActivityHolder.getInstance().getTopActivity() : requireContext();
        AppUpdateService.start(context, appVersion, appDownloadPath);
        mDialogBuilder.dismiss();
    }

    @Override
    public void onStatusUpdate(String title, int status, String note) {
    }

    @Override
    public void onRechargeClick() {
        openRechargeOrLogin();
    }

    /**
     * Example: with no user id it opens login; with a user id and free trial off it opens the
     * recharge type screen; while on free trial it only shows a toast. Both onRechargeClick and
     * the header button use this.
     */
    private void openRechargeOrLogin() {
        if (TextUtils.isEmpty(AppConfig.USER_ID.get(requireContext()))) {
            startActivityClassWithTransition(LoginActivity.class);
        } else if (!AppConfig.FREE_TRIAL.get(requireContext())) {
            startActivityClassWithTransition(ChargeTypeActivity.class);
        } else {
            ToastHelper.show(R.string.please_free_trial_limit,requireContext());
        }
    }

    /**
     * The route depends on the activity type. Type "3" opens the gift screen for result code 4,
     * which onActivityResult answers with a refresh event. Type "2" asks the presenter for the
     * activity URL. Any other type opens the activity page in a web view.
     */
    private void showGiftClick() {
        if ("3".equals(AppConfig.ACTIVITY_TYPE.get(requireContext()))) {
            if (!TextUtils.isEmpty(AppConfig.USER_ID.get(requireContext()))) {
                if (!AppConfig.FREE_TRIAL.get(requireContext())) {
                    startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                    requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                } else {
                    ToastHelper.show(R.string.please_free_trial_limit, requireContext());
                }
            } else {
                ToastHelper.show(R.string.please_login, requireContext());
            }
        } else if ("2".equals(AppConfig.ACTIVITY_TYPE.get(requireContext()))) {
            presenter.requestActivityUrl("");
        } else {
            String userId = AppConfig.USER_ID.get(requireContext());
            if (TextUtils.isEmpty(userId)) {
                startActivityClassWithTransition(LoginActivity.class);
            } else if (AppConfig.FREE_TRIAL.get(requireContext())) {
                ToastHelper.show(R.string.please_free_trial_limit, requireContext());
            } else if (!TextUtils.isEmpty(presenter.getActivityUrl())) {
                String activityUrl = presenter.getActivityUrl();
                String title = !TextUtils.isEmpty(presenter.getActivityTitle())
                        ? presenter.getActivityTitle() : getString(R.string.activity);
                // append the user's credentials to the activity page
                String url = presenter.getActivityUrl().contains("?")
                        ? activityUrl + "&userId=" + userId + "&token=" + AppConfig.TOKEN.get(requireContext()) + "&type=android"
                        : activityUrl + "?userId=" + userId + "&token=" + AppConfig.TOKEN.get(requireContext()) + "&type=android";
                // The keys title, status, url and subtitle are what the web view screen is given;
                // the subtitle gets the same credential suffix with the same "?"/"&" choice.
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putBoolean("status", true);
                bundle.putString("url", url);
                if (!TextUtils.isEmpty(presenter.getActivitySubtitle())) {
                    if (presenter.getActivitySubtitle().contains("?")) {
                        bundle.putString("subtitle", presenter.getActivitySubtitle() + "&userId=" + userId
                                + "&token=" + AppConfig.TOKEN.get(requireContext()) + "&type=android");
                    } else {
                        bundle.putString("subtitle", presenter.getActivitySubtitle() + "?userId=" + userId
                                + "&token=" + AppConfig.TOKEN.get(requireContext()) + "&type=android");
                    }
                }
                startActivityWithBundle(CommonWebViewActivity.class, bundle);
            }
        }
    }

    /**
     * Adds the banner fragment (only for a non-null list), the top fragment and the scroll
     * container in a single transaction. Each call adds new instances; the earlier ones are
     * removed only by dismissDialog. commitAllowingStateLoss lets the commit proceed even after
     * the activity state has been saved.
     */
    @Override
    public void showHomeContent(List<BannerItem> oyList,
                                List<com.alpha.origin.entity.lottery.LotteryItem> megaphoneList,
                                boolean isShowRecharge,
                                boolean isShowServe,
                                boolean isShowGift, String hecDrawsBg,
                                ArrayList<com.alpha.origin.entity.chess.Platform> drawsBeanList,
                                String mRoomJsonBg, boolean isShowLine) {
        FragmentTransaction fragTran = fragmentManager.beginTransaction();
        if (oyList!=null){
            // The list is copied into an ArrayList because newInstance takes that type.
            bannerFragment = BannerFragment.newInstance(new ArrayList<>(oyList));
            fragTran.add(R.id.layout_homepage_main, bannerFragment);
        }

        homeTopFragment = HomeTopFragment.newInstance(isShowRecharge, isShowGift, availableGiftCount,isShowLine);
        // Uses the same three-way login, recharge or free-trial rule as openRechargeOrLogin.
        homeTopFragment.setListener(new HomeTopFragment.HomeTopListener() {
            @Override
            public void onChargeClick() {
                if (TextUtils.isEmpty(AppConfig.USER_ID.get(requireContext()))) {
                    startActivityClassWithTransition(LoginActivity.class);
                } else if (!AppConfig.FREE_TRIAL.get(requireContext())) {
                    startActivityClassWithTransition(ChargeTypeActivity.class);
                } else {
                    ToastHelper.show(R.string.please_free_trial_limit,requireContext());
                }
            }
        });
        fragTran.add(R.id.layout_homepage_main, homeTopFragment);

        scrollContainerFragment = ScrollContainerFragment.Companion.newInstance(mRoomJsonBg);
        fragTran.add(R.id.layout_homepage_main_scroll_container, scrollContainerFragment);
        fragTran.commitAllowingStateLoss();
        // The host shows its gift entry only when at least one draws platform came back; a null or
        // empty list hides it.
        if (drawsBeanList != null && drawsBeanList.size() > 0) {
            if (callback != null) {
                callback.setGiftEntryVisible(true);
            }
        } else {
            if (callback != null) {
                callback.setGiftEntryVisible(false);
            }
        }
    }

    @Override
    public void showBanners(List<com.alpha.origin.entity.homepage.NoticeItem> noticeList) {
        // The announcement fragment is added by tag with no container view, and only when there is
        // at least one notice.
        if (noticeList != null && noticeList.size() > 0) {
            AnnouncementFragment f = AnnouncementFragment.newInstance();
            f.setNotices(noticeList);
            FragmentTransaction fragTran = getChildFragmentManager().beginTransaction();
            fragTran.add(f, "tg_homepage_announcement");
            fragTran.commitAllowingStateLoss();
        }
    }

    @Override
    public void showNotices(ArrayList<com.alpha.origin.entity.homepage.HomeEntry> noticeList) {

    }

    @Override
    public void showFeatured(List<com.alpha.origin.entity.homepage.NoticeItem> featuredList) {
        // Featured notices are dropped when showHomeContent has not yet built the top fragment or
        // dismissDialog has removed it.
        if (homeTopFragment != null) {
            homeTopFragment.setNotices(featuredList);
        }
    }

    @Override
    public void showHelpCenterList(ArrayList<com.alpha.origin.entity.helpCenter.ApiLine> list, int nodeLineCode) {
        // The panel is added by tag, and the arrow turns to 180 to mark it open. Dismissing it
        // goes through hideLineSwitch, retry rechecks the lines without the forced flag, and a
        // chosen line updates the name and speed labels.
        FragmentTransaction fragTran = getChildFragmentManager().beginTransaction();
        lineSwitchFragment = LineSwitchFragment.newInstance(list, nodeLineCode);
        lineSwitchFragment.setListener(new LineSwitchFragment.LineSwitchListener() {

            @Override
            public void onDismiss() {
                hideLineSwitch();
            }

            @Override
            public void onRetry() {
                presenter.checkLines(ViewSizeUtils.isVisible(binding.lineLayout), false);
            }

            @Override
            public void onLineSelected(String countdownText, long netWorkSpeed) {
                showCountdown(countdownText, netWorkSpeed);
            }

        });
        fragTran.add(lineSwitchFragment, "home_line_switch");
        fragTran.commitAllowingStateLoss();
        setArrowRotation(180);
    }

    @Override
    public void showChatMessage(String id, com.alpha.origin.entity.chat.ChatRoom item) {
        ChatNavigator.enterRoom(requireActivity(), id, item);
    }

    /**
     * Error text is shown as the host's title.
     */
    @Override
    public void showError(String msg) {
        if (callback != null) {
            callback.setTitle(msg);
        }
    }

    /**
     * isPayOff drives both the host header and the live-room button with its label.
     */
    @Override
    public void updateTabVisibility(boolean isPayLoading, boolean isPayOff, boolean isGiftLoading, boolean isLineLoading) {
        if (homeTopFragment != null) {
            homeTopFragment.setPayLoading(isPayLoading);
            homeTopFragment.setLoading(isGiftLoading, isLineLoading);
        }
        if (callback != null) {
            callback.setHeaderVisible(isPayOff);
        }
        // the live rooms' entry follows the live switch, as on the other home page
        ViewSizeUtils.setVisible(binding.liveButton, isPayOff);
        ViewSizeUtils.setVisible(binding.liveLabel, isPayOff);
    }

    @Override
    public void showChatHistory(String id, com.alpha.origin.entity.chat.ChatRoom item) {
        // Opens a join dialog for the room; only confirming enters it, and cancelling does
        // nothing.
        ChatNavigator.showJoinDialog(getChildFragmentManager(), item.getRoomId(), item.getRoomName(), new ChatCallback.ChatCallbackListener() {

            @Override
            public void onConfirm() {
                ChatNavigator.enterRoom(requireActivity(), id, item);
            }

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * Switches the header to its logged-in look, taking the nickname from AppConfig and the
     * balance text from the presenter.
     */
    @Override
    public void hideLoading() {
        ViewSizeUtils.setVisible(binding.loginButton, false);
        ViewSizeUtils.setVisible(binding.registerButton, false);
        ViewSizeUtils.setVisible(binding.balanceLayout, true);
        binding.accountText.setText(AppConfig.NICKNAME.get(requireContext()));
        binding.balanceText.setText(presenter.getBalanceText());
    }

    /**
     * Clears the refreshing guard so that the next pull can refresh again. binding is checked
     * because the presenter may call this after the view is gone.
     */
    @Override
    public void resetState() {
        refreshing = false;
        if (binding != null) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showPrivateChat(String id, com.alpha.origin.entity.chat.ChatRoom item) {
        // onJoinRequired asks the presenter to join the room first; entering, a verified password,
        // payment and approval all open the room, and cancel or reject do nothing.
        ChatNavigator.checkAccess(requireActivity(), getChildFragmentManager(), id, item, new ChatListener() {

            @Override
            public void onJoinRequired() {
                presenter.joinChatRoom(item.getRyChatRoomId(), item);
            }

            @Override
            public void onEnter() {
                ChatNavigator.enterRoom(requireActivity(), id, item);
            }

            @Override
            public void onPasswordVerified() {
                ChatNavigator.enterRoom(requireActivity(), id, item);
            }

            @Override
            public void onPaid() {
                ChatNavigator.enterRoom(requireActivity(), id, item);
            }

            @Override
            public void onApproved() {
                ChatNavigator.enterRoom(requireActivity(), id, item);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRejected() {

            }

        });
    }


    /**
     * Despite the parameter name, this only shows or hides the activity entry, and it changes the
     * view only when the requested state differs from the current one.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (ViewSizeUtils.isVisible(binding.activityEntry) != isRefreshing) {
            ViewSizeUtils.setVisible(binding.activityEntry, isRefreshing);
        }
    }

    @Override
    public void onAccountChanged() {
        presenter.checkLines(ViewSizeUtils.isVisible(binding.lineLayout), false);
        presenter.refresh();
    }

    /**
     * Posts RefreshEvent(1, 1) after a login and RefreshEvent(1, 0) otherwise.
     */
    @Override
    public void postLoginStatus(boolean isFromLogin) {
        if (!isFromLogin) {
            EventBus.getDefault().post(new RefreshEvent(1, 0));
        } else {
            EventBus.getDefault().post(new RefreshEvent(1, 1));
        }
    }

    @Override
    public HomeBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return HomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void setFooterState(boolean isLoading, boolean isPlaying) {
        if (callback != null) {
            callback.setHomeLoading(isLoading, isPlaying);
        }
    }

    /**
     * Does a full reload: forced line check, user info, config and a refresh, with the guard set
     * so that swipe pulls are ignored until resetState runs.
     */
    public void onRelinkEvent(RelinkEvent event) {
        if (presenter != null) {
            presenter.checkLines(ViewSizeUtils.isVisible(binding.lineLayout), true);
            presenter.loadUserInfo();
            presenter.loadConfig();
            refreshing = true;
            presenter.refresh();
        }
    }


    /**
     * Unlike initView, this also needs a non-empty icon URL from the presenter and takes the
     * switch's checked state directly; the icon is loaded only when the entry is enabled.
     */
    public void onSwitchChanged(CompoundSwitch view) {
        redPacketEnabled = view.isChecked() && !"0".equals(AppConfig.ACTIVITY_TYPE.get(requireContext())) && !TextUtils.isEmpty(presenter.getActivityIconUrl());
        ViewSizeUtils.setVisible(binding.activityEntry, redPacketEnabled);
        if (redPacketEnabled) {
            ImageLoader.load(binding.activityEntry, presenter.getActivityIconUrl(), io.rong.imkit.R.color.transparent,requireContext());
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; any other view passed in does nothing.
        if (v.getId() == binding.loginButton.getId()) {
            startActivityClassWithTransition(LoginActivity.class);
        } else if (v.getId() == binding.registerButton.getId()) {
            startActivityClassWithTransition(RegisterActivity.class);
        } else if (v.getId() == binding.headerButton.getId()) {
            openRechargeOrLogin();
        }
    }

    /** The home game types: the first with its platforms on top, the others listed below it. */
    @Override
    public void refreshGames(List<HomeGameEntity> games) {
        // An empty list returns early, so the previously shown games stay on screen.
        if (games.isEmpty()) {
            return;
        }
        binding.firstGameType.typeName.setText(games.get(0).getTypeName());
        binding.firstGameType.typeEnName.setText(games.get(0).getTypeEnName());
        PlatformAdapter platformAdapter = new PlatformAdapter();
        platformAdapter.setData(games.get(0).getPlatformsRsps());
        // A platform tap opens the first type's list with the tapped platform's code as the value.
        platformAdapter.setOnItemClickListener(index -> openGameList(games.get(0).getTypeName(), games.get(0).getCode(),
                games.get(0).getPlatformsRsps().get(index).getCode()));
        binding.firstGameType.platformList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.firstGameType.platformList.setAdapter(platformAdapter);
        GameAdapter gameAdapter = new GameAdapter();
        // Example: with four types the adapter shows indexes 1 to 3, and with one type it gets an
        // empty sublist.
        gameAdapter.setData(games.subList(1, games.size()), true);
        gameAdapter.setClickListener(new GameAdapter.GameClickListener() {
            @Override
            public void onGameItemClick(int position, boolean grid) {
                // Adapter position 0 is game type 1, so the offset maps back to the full list;
                // onGameType reads the presenter's list, not the games argument.
                onGameType(position + 1);
            }

            @Override
            public void openGameFromList(String name, String type, String code) {
                openGameList(name, type, code);
            }
        });
        binding.gameList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.gameList.setAdapter(gameAdapter);
    }


    /** Opens the home game type at this index of the presenter's list. */
    private void onGameType(int index) {
        // An index past the end of the list, or a null list, does nothing; the platform is left
        // empty so the whole type opens.
        List<HomeGameEntity> games = presenter.getGameList();
        if (games != null && games.size() > index) {
            openGameList(games.get(index).getTypeName(), games.get(index).getCode(), "");
        }
    }

    /** A game type opens as on the other home page: lotteries in the lottery hall, other types in their game list. */
    private void openGameList(String title, String type, String platform) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("value", platform);
        // The match ignores case, so "lottery" also goes to the lottery hall, which receives no
        // "code" extra.
        if ("LOTTERY".equalsIgnoreCase(type)) {
            startActivityWithBundle(LotteryActivity.class, bundle);
        } else {
            bundle.putString("code", type);
            startActivityWithBundle(GameListActivityX.class, bundle);
        }
    }

    @Override
    public void showEmptyState() {
        FragmentTransaction fragTran = fragmentManager.beginTransaction();
        // Falls back to an empty URL when there is no presenter; the task center goes into the
        // same scroll container as the homepage content.
        taskCenterFragment = TaskCenterFragment.newInstance(presenter != null ? presenter.getTaskCenterUrl() : "");
        taskCenterFragment.setListener(this);
        fragTran.add(R.id.layout_homepage_main_scroll_container, taskCenterFragment);
        fragTran.commitAllowingStateLoss();
    }

    @Override
    public void dismissDialog() {
        // Removes the four content fragments in one transaction and nulls their fields, so later
        // calls such as showFeatured and updateGiftCount skip them. The line-switch panel is
        // handled separately by hideLineSwitch.
        binding.mainContainer.removeAllViews();
        FragmentTransaction fragTran = fragmentManager.beginTransaction();
        if (homeTopFragment != null) {
            fragTran.remove(homeTopFragment);
            homeTopFragment = null;
        }
        if (bannerFragment != null) {
            fragTran.remove(bannerFragment);
            bannerFragment = null;
        }
        if (taskCenterFragment != null) {
            fragTran.remove(taskCenterFragment);
            taskCenterFragment = null;
        }
        if (scrollContainerFragment != null) {
            fragTran.remove(scrollContainerFragment);
            scrollContainerFragment = null;
        }
        fragTran.commitAllowingStateLoss();
    }

    /**
     * A wallet change forces a line recheck only.
     */
    public void onWalletUpdated(WalletEvent event) {
        if (presenter != null) {
            presenter.checkLines(ViewSizeUtils.isVisible(binding.lineLayout), true);
        }
    }

    /**
     * The balance text is the currency symbol followed by the formatted balance, for example a
     * symbol plus "12.50". The chat user and the presenter's account, unread, line and user-info
     * data are then reloaded.
     */
    public void showBalance(LoginEvent fd) {
        ViewSizeUtils.setVisible(binding.loginButton, false);
        ViewSizeUtils.setVisible(binding.registerButton, false);
        ViewSizeUtils.setVisible(binding.balanceLayout, true);
        binding.accountText.setText(AppConfig.NICKNAME.get(requireContext()));
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", AppConfig.CURRENCY_SYMBOL.get(requireContext()), MoneyFormatter.format(fd.getBalance())));
        ChatManager.getInstance().refreshCurrentUser();
        if (presenter != null) {
            presenter.syncAccount(false, false);
            presenter.loadUnread(false);
            presenter.checkLines(ViewSizeUtils.isVisible(binding.lineLayout), true);
            presenter.loadUserInfo();
        }
    }

    /**
     * Restores the logged-out header and pushes a gift count of zero through updateGiftCount, so
     * the top fragment shows no gifts.
     */
    public void resetBalance() {
        binding.balanceText.setText("");
        binding.accountText.setText("");
        ViewSizeUtils.setVisible(binding.loginButton, true);
        ViewSizeUtils.setVisible(binding.registerButton, true);
        ViewSizeUtils.setVisible(binding.balanceLayout, false);
        GiftInfo gift = new GiftInfo();
        gift.setAvailableGiftCount(0);
        updateGiftCount(gift);
        ChatManager.getInstance().refreshCurrentUser();
        if (presenter != null) {
            presenter.loadUnread(false);
            presenter.loadUserInfo();
        }
    }

    public void updateGiftCount(GiftInfo event) {
        // A null event counts as zero; the count is stored even when it cannot be forwarded.
        availableGiftCount = event != null ? event.getAvailableGiftCount() : 0;
        if (homeTopFragment != null && homeTopFragment.isAdded()) {
            homeTopFragment.setGiftInfo(event);
        }
    }
    public void updateBalance(BalanceEvent2 event) {
        // Uses the balance text from the event as given, after the currency symbol.
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", AppConfig.CURRENCY_SYMBOL.get(requireContext()), event.getBalanceText()));
    }
    public void updateBalanceIfVisible() {
        // Skips the update while logged out, when the balance row is hidden.
        if (ViewSizeUtils.isVisible(binding.balanceLayout)) {
            binding.balanceText.setText(presenter.getBalanceText());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 comes from the gift screen opened in showGiftClick; only RESULT_OK posts
        // the refresh.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    EventBus.getDefault().post(new RefreshEvent(1));
                    break;
            }
        }
    }

    public void refreshMainData() {
        if (presenter != null) {
            presenter.loadConfig();
        }
    }

    public void showGuide() {
        new GuideDialog().show(getChildFragmentManager(), "guide");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the coarse location permission, is checked; for example, coarse
        // granted with fine denied still starts the location lookup.
        if (requestCode == 22 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    @Override
    public void onDestroyView() {
        // Tears down the presenter and location updates, pauses a running download and releases
        // the downloader before the base class destroys the view.
        presenter.onDestroy();
        stopLocation();
        if (downloadTaskId != 0) {
            ApkDownloader.getInstance().pause(downloadTaskId);
        }
        ApkDownloader.getInstance().release();
        super.onDestroyView();
    }

    private void stopLocation() {
        TencentLocationManager.getInstance(requireContext()).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // A code of 0 is handled as a successful fix. The city is shown unless it is empty or
        // "Unknown", and updates stop after the first such fix; other codes leave the updates
        // running.
        if (i == 0) {
            if (!TextUtils.isEmpty(tencentLocation.getCity()) && !"Unknown".equals(tencentLocation.getCity())) {
                binding.cityText.setText(tencentLocation.getCity());
            }
            stopLocation();
        }
    }

    @Override
    public void showNetworkError() {
        binding.balanceText.setText("");
        binding.accountText.setText("");
        ViewSizeUtils.setVisible(binding.loginButton, true);
        ViewSizeUtils.setVisible(binding.registerButton, true);
        ViewSizeUtils.setVisible(binding.balanceLayout, false);
    }

    @Override
    public void showCountdown(String countdownText, long netWorkSpeed) {
        binding.lineNameText.setText(countdownText);
        // The speed label is formatted by TimeFormatter using this context.
        binding.speedText.setText(TimeFormatter.format(netWorkSpeed, requireContext()));
    }

    @Override
    public void showRedPacket(String redPacketId, List<com.alpha.origin.entity.chat.ChatRedPacket> list, String content) {
        // The list is copied into an ArrayList, and the fragment is added by tag with a bottom-in
        // animation.
        RedPacketFragment redPacketFragment = RedPacketFragment.newInstance(redPacketId, new ArrayList<>(list), content, "");
        redPacketFragment.setListener(this);
        FragmentTransaction fragTran = getChildFragmentManager().beginTransaction();
        fragTran.setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_top_out);
        fragTran.add(redPacketFragment, "tg_homepage_red_packet");
        fragTran.commitAllowingStateLoss();
    }

    @Override
    public void showActivityIcon(String iconUrl, String linkUrl) {
        // The entry shows only when red packets are enabled and a link exists, but the icon is
        // loaded whenever a URL is given, even while the entry is hidden.
        if (redPacketEnabled && !TextUtils.isEmpty(linkUrl)) {
            ViewSizeUtils.setVisible(binding.activityEntry, true);
        } else {
            ViewSizeUtils.setVisible(binding.activityEntry, false);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.load(binding.activityEntry, iconUrl, io.rong.imkit.R.color.transparent, requireContext());
        }
    }

    @Override
    public void showDraws(String drawsBg, ArrayList<com.alpha.origin.entity.chess.Platform> drawsBeanList) {
        // Applies the same gift-entry rule as showHomeContent: visible only for a non-empty
        // platform list.
        if (drawsBeanList != null && drawsBeanList.size() > 0) {
            if (callback != null) {
                callback.setGiftEntryVisible(true);
            }
        } else {
            if (callback != null) {
                callback.setGiftEntryVisible(false);
            }
        }
    }


    /**
     * Creates a new dialog on each call. The arrow is turned to 180 before showing and back to 0
     * on dismiss, and a wallet change rewrites the balance text with the currency symbol.
     */
    public void showBalanceDialog() {
        balanceDialog = BalanceDialogFragment.Companion.newInstance();
        balanceDialog.setListener(new BalanceDialogFragment.BalanceListener() {
            @Override
            public void onDismiss() {
                rotateArrow(0);
            }
            @Override
            public void onBalanceChanged(String s, double wallet) {
                binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", AppConfig.CURRENCY_SYMBOL.get(requireContext()), MoneyFormatter.format(wallet)));
            }
        });

        rotateArrow(180);
        balanceDialog.show(getChildFragmentManager(), "balance_fragment");
    }


    private void hideLineSwitch() {
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            FragmentTransaction fragTran = getChildFragmentManager().beginTransaction();
            fragTran.remove(lineSwitchFragment);
            fragTran.commitAllowingStateLoss();
        }
        // The field is cleared even when the fragment was not added, so the next toggle always
        // asks the presenter again.
        lineSwitchFragment = null;
        setArrowRotation(0);
    }

    private void setArrowRotation(float rotate) {
        binding.lineArrow.animate().rotation(rotate);
    }

    private void toggleLineSwitch() {
        // The panel is created in showHelpCenterList, so this branch only asks the presenter and
        // passes whether the line row is visible.
        if (lineSwitchFragment != null && lineSwitchFragment.isAdded()) {
            hideLineSwitch();
        } else {
            presenter.requestLineSwitch(ViewSizeUtils.isVisible(binding.lineLayout));
        }
    }

    private void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        TencentLocationManager.getInstance(requireContext()).requestLocationUpdates(request, this);
    }

    /**
     * Implemented by the host screen; this fragment reaches it only through the callback field and
     * checks for null first.
     */
    public interface HomeCallback {

        void setTitle(String title);

        void setHeaderVisible(boolean visible);

        void setHomeLoading(boolean beginLoading, boolean playLottie);

        void setGiftEntryVisible(boolean visible);

        void onDownloadComplete(String filePath);
    }

    /**
     * Static accessor that lets the static listener read the fragment's private callback.
     */
    private static HomeCallback getCallback(HomeFragment2 out) {
        return out.callback;
    }

    /**
     * Static, so it holds only the references passed in: the fragment, the progress bar and the
     * target path.
     */
    private static class UpdateDownloadListener extends ApkDownloadListener {
        final HomeFragment2 homeFragment;
        final ProgressBar bar;
        final String apkPath;

        UpdateDownloadListener(HomeFragment2 frag, ProgressBar bar, String path) {
            this.homeFragment = frag;
            this.bar = bar;
            this.apkPath = path;
        }


        @Override
        protected void onWaiting(ApkDownloadTask task, int blockIndex, int blockTotalSize) {

        }

        @Override
        protected void onSuccess(ApkDownloadTask task) {
            // Hands the saved APK path to the host; nothing happens when no callback is set.
            if (HomeFragment2.getCallback(this.homeFragment) != null) {
                HomeFragment2.getCallback(this.homeFragment).onDownloadComplete(this.apkPath);
            }
        }

        @Override
        protected void onProgress(ApkDownloadTask task, int downloadedLength, int totalLength) {
            // Float division avoids integer truncation: 2500 of 10000 gives 25, where int division
            // would give 0. A total of 0 makes the cast give 0 for 0/0 and Integer.MAX_VALUE
            // otherwise.
            bar.setProgress((int) ((float) downloadedLength / totalLength * 100));
        }

        @Override
        protected void onCancel(ApkDownloadTask task) {

        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        protected void onError(ApkDownloadTask task, Throwable throwable) {
            // Resets the id so startDownload runs again, hides the bar, and finds the update
            // button through the bar's root view so the user can tap it to retry.
            homeFragment.downloadTaskId = 0;
            bar.setVisibility(View.GONE);
            View retryButton = bar.getRootView().findViewById(R.id.text_dialog_update_now);
            if (retryButton != null) {
                retryButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onConnected(ApkDownloadTask task, int blockCount, int totalSize) {

        }
    }
}
