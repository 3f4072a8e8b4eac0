/*
 * Supplies the version-2 layout and home page to MainTabActivity, and serves as the home page's
 * HomeCallback so that page can drive the title, header, loading view and gift entry in this
 * layout. The callback reaches the page through onPageAttached, which the base class runs for new
 * pages and for restored ones. EventBus events arrive on the main thread and go to the home page
 * only once it exists and has a view; otherwise they are dropped.
 */
package com.alpha.book.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alpha.common.ui.activity.redEnvelope.EnvelopeEntranceActivity;
import com.alpha.tg0519.R;
import com.obrovan.test.BalanceEvent2;
import com.obrovan.test.CurrencyChangedEvent;
import com.obrovan.test.GiftInfo;
import com.obrovan.test.HomeFragment2;
import com.obrovan.test.LoginEvent;
import com.obrovan.test.RelinkEvent;
import com.obrovan.test.WalletEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Main screen of version 2.0: a title header over the pages; the home tab is HomeFragment2. */
public class MainActivityV2 extends MainTabActivity implements HomeFragment2.HomeCallback {

    /**
     * MainTabActivity.onCreate inflates this layout and then looks up main_tab_bar, the five tab
     * buttons and main_container in it, so the layout must hold those as well as the main_* views
     * used here.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is where the content view is set, so main_gift_entry can only be found
        // after it.
        super.onCreate(savedInstanceState);
        // the red-envelope entry shown beside the title, as the other main screen's
        findViewById(R.id.main_gift_entry).setOnClickListener(v -> startActivityClassWithTransition(EnvelopeEntranceActivity.class));
    }

    @Override
    protected Fragment createHomeFragment() {
        return new HomeFragment2();
    }

    @Override
    protected void onPageAttached(Fragment page) {
        if (page instanceof HomeFragment2) {
            ((HomeFragment2) page).setHomeCallback(this);
        }
    }

    @Override
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.main_title)).setText(title);
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        setVisible(findViewById(R.id.main_header), visible);
    }

    /**
     * Only beginLoading is used; playLottie is ignored and the loading view is just shown or
     * hidden.
     */
    @Override
    public void setHomeLoading(boolean beginLoading, boolean playLottie) {
        setVisible(findViewById(R.id.main_loading), beginLoading);
    }

    @Override
    public void setGiftEntryVisible(boolean visible) {
        setVisible(findViewById(R.id.main_gift_entry), visible);
    }

    @Override
    public void onDownloadComplete(String filePath) {
        installApk(filePath);
    }

    /** The home page, once it has a view; events for it are dropped before then. */
    private HomeFragment2 home() {
        // The page is looked up by tag on each call, so a home page recreated after a restart is
        // found too.
        Fragment page = getPage(TAB_HOME);
        // A page that has no view yet, or whose view is gone, yields null so the handlers below
        // skip it.
        return page instanceof HomeFragment2 && page.getView() != null ? (HomeFragment2) page : null;
    }

    /**
     * EventBus registration happens in MainTabActivity.onCreate, so events posted before the
     * screen is created are not received by any handler here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelinkEvent(RelinkEvent event) {
        if (home() != null) home().onRelinkEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletEvent(WalletEvent event) {
        if (home() != null) home().onWalletUpdated(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (home() != null) home().showBalance(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftInfo(GiftInfo event) {
        if (home() != null) home().updateGiftCount(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent2(BalanceEvent2 event) {
        if (home() != null) home().updateBalance(event);
    }

    /** A currency chosen in the settings: the home balance shows its symbol. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencyChanged(CurrencyChangedEvent event) {
        if (home() != null) home().updateBalanceIfVisible();
    }
}
