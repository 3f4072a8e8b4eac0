package com.alpha.common.ui.activity.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J23: lottery hall -> banker -> grab the banker of a new room for "Fast 3" -> the room -> leave it. */
@RunWith(RobolectricTestRunner.class)
public class GrabBankerRoomActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** Logs in with the deposit, opens the banker screen from the lottery hall and bids 200 for a new room. */
    private FragmentActivity bid(String deposit) throws Exception {
        app.server.setConfig("LOTTERY_ROOM_STATUS", "1");
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1", deposit);
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_lottery_announcement).performClick();
        Activity hall = AppDriver.follow(main);
        hall.findViewById(R.id.tv_banker).performClick();
        FragmentActivity banker = (FragmentActivity) AppDriver.follow(hall);
        AppDriver.findText(banker.getWindow().getDecorView(), "Fast 3").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = banker.getSupportFragmentManager().findFragmentByTag("grab_banker").requireView();
        dialog.findViewById(R.id.optionOneView).performClick();
        ((EditText) dialog.findViewById(R.id.amountInput)).setText("200");
        dialog.findViewById(R.id.confirmView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return banker;
    }

    @Test
    public void grabTheBankerAndLeave() throws Exception {
        AppDriver.awaitOpenPeriod(30);
        GrabBankerRoomActivity room = (GrabBankerRoomActivity) AppDriver.follow(bid("500"));
        assertEquals("Fast 3", ((TextView) room.findViewById(R.id.title_text)).getText().toString().split(" - ")[0]);
        assertTrue(room.findViewById(R.id.banker_name).isShown());

        room.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
    }

    @Test
    public void balanceUnderTheRoomMinimumOpensNoRoom() throws Exception {
        FragmentActivity banker = bid("50");
        for (android.content.Intent next; (next = shadowOf(banker).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        assertEquals("Insufficient balance", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
