package com.alpha.book.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alpha.tg0519.R;
import com.obrovan.test.ApkDownloadedEvent;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChargeFragment;
import com.obrovan.test.ChatManager;
import com.obrovan.test.HomeTabEvent;
import com.obrovan.test.NotificationHelper;
import com.obrovan.test.WithdrawFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Tab host shared by MainActivityX and MainActivityV2: a content container and a bottom bar of tab
 * buttons. Tabs are numbered from 1 as HomeTabEvent numbers them: 1 home, 2 deposit, 3 withdraw,
 * 4 discover, 5 personal center.
 */
public abstract class MainTabActivity extends BaseActivity2 {
    public static final int TAB_HOME = 1;
    public static final int TAB_CHARGE = 2;
    public static final int TAB_WITHDRAW = 3;
    public static final int TAB_DISCOVER = 4;
    public static final int TAB_MINE = 5;
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_charge, R.id.tab_withdraw, R.id.tab_discover, R.id.tab_mine};
    private static final String STATE_TAB = "main_tab";

    private int currentTab;

    /** A private message that arrives while the app runs is announced by a notification that opens its chat. */
    private final RongIMClient.OnReceiveMessageListener privateMessages = message -> {
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            Bundle data = new Bundle();
            data.putString("targetId", message.getTargetId());
            // the sender by name, as the conversation list shows them
            data.putString("name", ChatManager.getInstance().nameOf(message.getSenderUserId()));
            NotificationHelper.showChatNotification(this, data);
        }
    };

    protected abstract int getLayoutId();

    protected abstract Fragment createHomeFragment();

    /** Hands a page its callbacks to this screen; runs for new pages and for pages restored after a restart. */
    protected abstract void onPageAttached(Fragment page);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getSupportFragmentManager().addFragmentOnAttachListener((fm, page) -> onPageAttached(page));
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ViewGroup bar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i + 1;
            bar.findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(tab));
        }
        selectTab(savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt(STATE_TAB, TAB_HOME));
        EventBus.getDefault().register(this);
        RongIMClient.getInstance().addOnReceiveMessageListener(privateMessages);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RongIMClient.getInstance().removeOnReceiveMessageListener(privateMessages);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows page {@code tab} (1..5), creating it the first time. */
    public void selectTab(int tab) {
        if (tab < TAB_HOME || tab > TAB_IDS.length) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 1; i <= TAB_IDS.length; i++) {
            Fragment page = fm.findFragmentByTag(tag(i));
            if (i == tab) {
                if (page == null) {
                    ft.add(R.id.main_container, createPage(i), tag(i));
                } else {
                    ft.show(page);
                }
            } else if (page != null) {
                ft.hide(page);
            }
            findViewById(TAB_IDS[i - 1]).setSelected(i == tab);
        }
        ft.commitNow();
        currentTab = tab;
        refreshPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPage();
    }

    /**
     * The deposit and withdraw pages reload when shown or returned to (e.g. after binding an account); the deposit
     * page's reload also brings the balance the screens read up to the account's (e.g. after a deposit).
     */
    private void refreshPage() {
        Fragment page = getPage(currentTab);
        if (page instanceof ChargeFragment) {
            ((ChargeFragment) page).resetLoading();
            ((ChargeFragment) page).checkLogin();
        } else if (page instanceof WithdrawFragment) {
            ((WithdrawFragment) page).refreshAfterReturn();
            ((WithdrawFragment) page).refreshData(true);
        }
    }

    @Nullable
    public Fragment getPage(int tab) {
        return getSupportFragmentManager().findFragmentByTag(tag(tab));
    }

    private static String tag(int tab) {
        return "main_tab_" + tab;
    }

    protected Fragment createPage(int tab) {
        switch (tab) {
            case TAB_HOME:
                return createHomeFragment();
            case TAB_CHARGE:
                return instantiate("com.obrovan.test.ChargeFragment");
            case TAB_WITHDRAW:
                return instantiate("com.obrovan.test.WithdrawFragment");
            case TAB_DISCOVER:
                return instantiate("com.obrovan.test.DiscoverFragment");
            default:
                return instantiate("com.obrovan.test.MineFragment");
        }
    }

    private Fragment instantiate(String className) {
        return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabEvent(HomeTabEvent event) {
        selectTab(event.getTab());
    }

    /** AppUpdateService has downloaded the update: hand it to the installer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApkDownloaded(ApkDownloadedEvent event) {
        installApk(event.getApkPath());
    }

    protected void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
