package com.alpha.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        app.server.setConfig("API_COIN_LIST", "[{\"cur\":\"CNY\",\"icon\":\"¥\"},{\"cur\":\"USD\",\"icon\":\"$\"},{\"cur\":\"EUR\",\"icon\":\"€\"}]");
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_CHARGE);
        TextView currencyButton = main.getPage(MainTabActivity.TAB_CHARGE).requireView().findViewById(R.id.currency_button);
        currencyButton.performClick();
        ChooseCurrencyActivity chooser = (ChooseCurrencyActivity) AppDriver.follow(main);

        ((EditText) chooser.findViewById(R.id.search_edit)).setText("us");
        RecyclerView list = chooser.findViewById(R.id.currency_list);
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(111, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("USD", ((CurrencyInfo) result.getParcelableExtra("Currency_key")).getCur());

        shadowOf(main).receiveResult(chooser.getIntent(), 111, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("USD", currencyButton.getText().toString());
    }
}
