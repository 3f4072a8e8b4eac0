/*
 * Hosts a lottery list screen that has two rotating notice lines, a row of entry buttons and an
 * optional banker shortcut. onCreate builds the views, asks the presenter for the hot and other
 * lists, and adds the list fragment for the id passed in the intent. When the top list arrives,
 * the first switch message is posted to ScrollHandler. Each time the handler runs it shows the
 * next top and bottom titles and posts itself again, so the rotation keeps going until onDestroy
 * removes the pending message. The handler reads and advances the activity's lists and indices
 * only through the static accessors at the bottom of the class.
 */
package com.alpha.book.ui.activity.lottery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alpha.book.ui.activity.ContainerActivity;
import com.alpha.book.ui.activity.infoCenter.InfoCenterActivity;
import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.common.ui.activity.banker.BankerActivity;
import com.alpha.origin.entity.helpCenter.HelpCenterArticle;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityLotteryBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.HomeListContract;
import com.obrovan.test.HomeListPresenter;
import com.obrovan.test.HomeListView;
import com.obrovan.test.LotteryListFragment;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LotteryActivity extends BaseActivity2 implements HomeListView, View.OnClickListener {

    /**
     * Created in onCreate and released in onDestroy, so it is set for the whole visible life of
     * the screen.
     */
    HomeListContract presenter;

    private ActivityLotteryBinding binding;

    private ScrollHandler scrollHandler;

    /**
     * The message code used both to post the rotation and to recognise it in handleMessage; both
     * sides must use this same value.
     */
    public static int switchMessage = 1;

    /**
     * Rotation counters start at 1, so the first title shown is the item at position 1 % size.
     * With three items that is 1, then 2, 0, 1; with one item it is always 0.
     */
    private int topIndex = 1;
    private int bottomIndex = 1;
    /**
     * Both lists only grow: each non-empty load is appended, and the rotation indexes into them
     * modulo their current size.
     */
    private final List<HelpCenterArticle> topItems = new ArrayList<>();
    private final List<HelpCenterArticle> bottomItems = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the light status bar mode is in place before the base
        // class sets up the window.
        StatusBarUtils.setStatusBarLightMode(this, true);
        super.onCreate(savedInstanceState);
        binding = ActivityLotteryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(this);
        binding.firstEntry.setOnClickListener(this);
        binding.secondEntry.setOnClickListener(this);
        binding.infoCenter.setOnClickListener(this);
        // The spacer view is given the status bar's height so the content below starts under the
        // bar.
        ViewGroup.LayoutParams layoutParams = binding.statusBarSpace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        binding.statusBarSpace.setLayoutParams(layoutParams);
        // The banker button shows only when the device is not restricted and the SHOW_BANKER
        // setting is on.
        ViewAnimUtils.setVisibleOrGone(binding.banker, !DeviceUtils2.isRestricted(this)
                && AppConfig.SHOW_BANKER.get(this));
        presenter = new HomeListPresenter(this, this);
        if (scrollHandler == null) {
            scrollHandler = new ScrollHandler(this);
        }
        String id = null;
        if (getIntent() != null) {
            id = getIntent().getStringExtra("value");
            binding.title.setText(getIntent().getStringExtra("title"));
        }
        presenter.loadHotList();
        presenter.loadOtherList();
        LotteryListFragment fragment = LotteryListFragment.newInstance(id, true);
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.layout_content, fragment).commitAllowingStateLoss();
        // throttleFirst keeps the first tap and drops any further taps within one second, so
        // repeated taps open one screen.
        RxView.clicks(binding.banker).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onCountdownTick(o));
    }

    /**
     * Forwards each throttled banker click to checkAndOpenBanker; the click value itself is
     * unused.
     */
    private void onCountdownTick(Object o) throws Exception {
        checkAndOpenBanker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Each rotation pass posts the next one, so removing the pending message ends the loop;
        // nulling the field also stops onTopListLoaded from restarting it.
        if (scrollHandler != null) {
            scrollHandler.removeMessages(switchMessage);
            scrollHandler = null;
        }
    }

    @Override
    public void onTopListLoaded(List<HelpCenterArticle> data) {
        // Null or empty data is ignored. Otherwise the rotation starts at once with a zero delay.
        if (data != null && data.size() > 0) {
            topItems.addAll(data);
            if (scrollHandler != null)
                scrollHandler.sendEmptyMessageDelayed(switchMessage, 0);
        }
    }

    @Override
    public void onBottomListLoaded(List<HelpCenterArticle> data) {
        // The bottom list does not start the rotation. Its titles appear on the next pass the top
        // list drives, and only if this list is non-empty by then.
        if (data != null && data.size() > 0) {
            bottomItems.addAll(data);
        }
    }

    public static class ScrollHandler extends Handler {

        /**
         * Holds the activity weakly, so a message still queued does not keep a finished activity
         * in memory.
         */
        private final WeakReference<LotteryActivity> activityRef;

        ScrollHandler(LotteryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        // Shows the next top and bottom titles, then schedules the next switch in 2.5 seconds
        @Override
        public void handleMessage(Message msg) {
            LotteryActivity activity = activityRef.get();
            // With no top items nothing is shown and nothing is rescheduled, and the rotation
            // stops.
            if (msg.what == switchMessage
                    && getTopItems(activity).size() != 0) {
                int topPosition = getTopIndex(activity) % getTopItems(activity).size();
                getBinding(activity).topNotice.playSwitchAnimation();
                getBinding(activity).topNotice.setText(getTopItems(activity).get(topPosition).getTitle());
                setTopIndex(activity, getTopIndex(activity) + 1);
                if (getBottomItems(activity).size() != 0) {
                    int bottomPosition = getBottomIndex(activity) % getBottomItems(activity).size();
                    getBinding(activity).bottomNotice.playSwitchAnimation();
                    getBinding(activity).bottomNotice.setText(getBottomItems(activity).get(bottomPosition).getTitle());
                    setBottomIndex(activity, getBottomIndex(activity) + 1);
                }
                // The handler reschedules itself, so one message keeps the rotation running every
                // 2500 ms.
                getScrollHandler(activity).sendEmptyMessageDelayed(switchMessage, 2500);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.back.getId()) {
            finish();
        } else if (v.getId() == binding.firstEntry.getId()) {
            Bundle bundle = new Bundle();
            // The two entries open the same container and differ only in the "code" extra: 0 for
            // the first and 1 for the second.
            bundle.putInt("code", 0);
            startActivityWithBundle(ContainerActivity.class, bundle);
        } else if (v.getId() == binding.secondEntry.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", 1);
            startActivityWithBundle(ContainerActivity.class, bundle);
        } else if (v.getId() == binding.infoCenter.getId()) {
            startActivityClassWithTransition(InfoCenterActivity.class);
        }
    }

    /**
     * With no stored token the user is sent to login. A logged-in trial user gets a toast, and any
     * other logged-in user opens the banker screen.
     */
    private void checkAndOpenBanker() {
        if (!TextUtils.isEmpty(AppConfig.USER_TOKEN.get(this))) {
            if (!AppConfig.TRIAL_USER.get(this)) {
                startActivityClassWithTransition(BankerActivity.class);
            } else {
                ToastUtils.show(R.string.please_free_trial_limit, this);
            }
        } else {
            startActivityWithTransition(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Static accessors that ScrollHandler uses to read and update this activity's binding,
     * handler, lists and indices.
     */
    static ActivityLotteryBinding getBinding(LotteryActivity activity) {
        return activity.binding;
    }

    static ScrollHandler getScrollHandler(LotteryActivity activity) {
        return activity.scrollHandler;
    }

    static List<HelpCenterArticle> getTopItems(LotteryActivity activity) {
        return activity.topItems;
    }

    static int getTopIndex(LotteryActivity activity) {
        return activity.topIndex;
    }

    static List<HelpCenterArticle> getBottomItems(LotteryActivity activity) {
        return activity.bottomItems;
    }

    static int getBottomIndex(LotteryActivity activity) {
        return activity.bottomIndex;
    }

    static void setTopIndex(LotteryActivity activity, int topIndex) {
        activity.topIndex = topIndex;
    }

    static void setBottomIndex(LotteryActivity activity, int bottomIndex) {
        activity.bottomIndex = bottomIndex;
    }
}
