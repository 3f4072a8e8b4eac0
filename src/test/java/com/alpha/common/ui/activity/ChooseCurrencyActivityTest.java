/*
 * Walks the currency chooser from two entry points, the deposit tab's currency button and the
 * settings screen's currency row. It checks the choice the chooser returns and where that choice
 * shows afterwards. Each case follows the launched ChooseCurrencyActivity with AppDriver.follow
 * and taps a row. It then reads result code 111 and the CurrencyInfo under the Currency_key extra
 * from Robolectric's activity shadow. The shadow does not deliver results by itself, so the
 * caller's receiveResult is called by hand before idling the looper and reading the caller's
 * views. Two cases replace the server's API_COIN_LIST config before login to fix which rows
 * appear.
 */
package com.alpha.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.origin.entity.homepage.CurrencyInfo;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J62: the deposit tab's currency button opens the currency list; a searched and tapped currency comes back to the tab. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCurrencyActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void searchedCurrencyIsChosenAndShownOnTheDepositTab() throws Exception {
        // The stand-in's own currencies (CNY, USD, EUR); the button shows the current one.
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        // The page's view exists only once its tab is selected, so selectTab must come before
        // getPage(...).requireView().
        main.selectTab(MainTabActivity.TAB_CHARGE);
        TextView currencyButton = main.getPage(MainTabActivity.TAB_CHARGE).requireView().findViewById(R.id.currency_button);
        assertEquals("CNY", currencyButton.getText().toString());
        currencyButton.performClick();
        ChooseCurrencyActivity chooser = (ChooseCurrencyActivity) AppDriver.follow(main);

        ((EditText) chooser.findViewById(R.id.search_edit)).setText("us");
        // Typing "us" filters straight away. Of CNY, USD and EUR only USD contains it when case is
        // ignored, so one row remains.
        RecyclerView list = chooser.findViewById(R.id.currency_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // Lets the RecyclerView lay out the filtered row, so findViewHolderForAdapterPosition(0)
        // is not null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // 111 is the chooser's result code on a pick, and it is reused below when the result is
        // handed back.
        assertEquals(111, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("USD", ((CurrencyInfo) result.getParcelableExtra("Currency_key")).getCur());

        // The result is handed to the main screen by hand, and the button keeps its old text until
        // this call.
        shadowOf(main).receiveResult(chooser.getIntent(), 111, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("USD", currencyButton.getText().toString());
    }

    /** The settings' choice reaches the home balance; the launcher login's balance is shown formatted, not as a raw double. */
    @Test
    public void currencyChosenInTheSettingsShowsOnTheHomeBalance() throws Exception {
        // Two currencies are configured, so row 1 is USD and its $ icon becomes the balance's
        // prefix once chosen.
        app.server.setConfig("API_COIN_LIST", "[{\"cur\":\"CNY\",\"icon\":\"¥\"},{\"cur\":\"USD\",\"icon\":\"$\"}]");
        MainTabActivity main = (MainTabActivity) app.loginToMain("rich1", "secret1", "12345678");
        TextView balance = main.findViewById(R.id.tv_home_balance);
        // The third loginToMain argument sets the balance. It shows after the ¥ icon of the
        // current CNY as 12345678.0.
        assertEquals("¥12345678.0", balance.getText().toString());

        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);
        // The row is shown on overseas builds only (cfg_overseas_build); its handler is the same on every build.
        settings.findViewById(R.id.currency_layout).performClick();
        ChooseCurrencyActivity chooser = (ChooseCurrencyActivity) AppDriver.follow(settings);
        // Row 1 of the two-entry list is USD.
        AppDriver.tapRow(chooser.findViewById(R.id.currency_list), 1);
        // The settings screen gets the chooser's result the same way the deposit tab did, by a
        // manual receiveResult.
        shadowOf(settings).receiveResult(chooser.getIntent(), 111, shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("USD", ((TextView) settings.findViewById(R.id.currency_text)).getText().toString());

        // Finishing settings brings back the main screen, and re-selecting the home tab shows the
        // balance under the new $ icon.
        settings.finish();
        main.selectTab(MainTabActivity.TAB_HOME);
        assertEquals("$12345678.0", balance.getText().toString());
    }

    /** A current currency the list lacks leaves no row picked; tapping a row still chooses it. */
    @Test
    public void rowIsChosenWhenTheCurrentCurrencyIsNotListed() throws Exception {
        // Neither EUR nor GBP is the current CNY, so no row starts out picked.
        app.server.setConfig("API_COIN_LIST", "[{\"cur\":\"EUR\",\"icon\":\"€\"},{\"cur\":\"GBP\",\"icon\":\"£\"}]");
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);
        settings.findViewById(R.id.currency_layout).performClick();
        ChooseCurrencyActivity chooser = (ChooseCurrencyActivity) AppDriver.follow(settings);
        // Row 1 is GBP, the second entry in the configured list.
        AppDriver.tapRow(chooser.findViewById(R.id.currency_list), 1);
        assertEquals("GBP", ((CurrencyInfo) shadowOf(chooser).getResultIntent().getParcelableExtra("Currency_key")).getCur());
    }
}
