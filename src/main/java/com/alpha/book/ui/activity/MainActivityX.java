package com.alpha.book.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alpha.common.ui.activity.redEnvelope.EnvelopeEntranceActivity;
import com.alpha.tg0519.R;
import com.obrovan.test.BalanceEvent;
import com.obrovan.test.LoginEvent;
import com.obrovan.test.BalanceEvent2;
import com.obrovan.test.CurrencyChangedEvent;
import com.obrovan.test.GiftInfo;
import com.obrovan.test.HomeFragment;
import com.obrovan.test.HomeRefreshEvent;
import com.obrovan.test.RelinkEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Main screen of version 3.0 (tablet entry): a notice strip over the pages; the home tab is HomeFragment. */
public class MainActivityX extends MainTabActivity implements HomeFragment.HomeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_x;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.main_red_packet).setOnClickListener(v -> startActivityClassWithTransition(EnvelopeEntranceActivity.class));
    }

    @Override
    protected Fragment createHomeFragment() {
        return new HomeFragment();
    }

    @Override
    protected void onPageAttached(Fragment page) {
        if (page instanceof HomeFragment) {
            ((HomeFragment) page).setListener(this);
        }
    }

    @Override
    public void onSwitchState(boolean checked, boolean enabled) {
        TextView finance = findViewById(R.id.main_finance_state);
        setVisible(finance, checked);
        finance.setEnabled(enabled);
    }

    @Override
    public void setRedPacketVisible(boolean visible) {
        setVisible(findViewById(R.id.main_red_packet), visible);
    }

    @Override
    public void onNoticeText(String notice) {
        ((TextView) findViewById(R.id.main_notice)).setText(notice);
    }

    @Override
    public void onDownloaded(String path) {
        installApk(path);
    }

    /** The home page, once it has a view; events for it are dropped before then. */
    private HomeFragment home() {
        Fragment page = getPage(TAB_HOME);
        return page instanceof HomeFragment && page.getView() != null ? (HomeFragment) page : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelinkEvent(RelinkEvent event) {
        if (home() != null) home().onRelinkEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeRefreshEvent(HomeRefreshEvent event) {
        if (home() != null) home().onHomeRefresh(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event) {
        if (home() != null) home().onBalanceChanged(event);
    }

    /** A login made on another screen shows the account's balance here (HomeFragment's handler takes it as a BalanceEvent). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        BalanceEvent balance = new BalanceEvent();
        balance.setBalance(String.valueOf(event.getBalance()));
        if (home() != null) home().onBalanceChanged(balance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent2(BalanceEvent2 event) {
        if (home() != null) home().updateBalanceText(event);
    }

    /** The gifts waiting for the user, as the user info gives them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftInfo(GiftInfo event) {
        if (home() != null) home().setGiftCount(event);
    }

    /** A currency chosen in the settings: the home balance shows its symbol. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencyChanged(CurrencyChangedEvent event) {
        if (home() != null) home().refreshBalanceText();
    }
}
