/*
 * Walks from login to the withdraw-method chooser and checks its list and where two of its rows
 * lead. openWithdrawTypes puts chat room r1 on the server, names it in the config under
 * messageChatRoomId, grants location permissions, logs in and follows the started screens to the
 * chooser. enabledMethodsAreListedAndRouted then counts the rows and taps two of them, reading
 * each started intent in turn.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import static com.obrovan.test.ChargeFragmentTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat room's withdraw button: the methods the server enables, each leading to its withdraw screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTypeActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** From the start: the home opens the chat room, whose withdraw button leads to the method chooser. */
    static Activity openWithdrawTypes(AppDriver app) throws Exception {
        app.server.addChatRoom("r1", "Room one", "1");
        app.server.setConfig("messageChatRoomId", "r1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        // loginToMain returns the main screen; the activity that screen starts next is taken as
        // the room.
        Activity room = AppDriver.follow(app.loginToMain("user1", "secret1"));
        room.findViewById(R.id.withdrawButton).performClick();
        // Runs the main-looper work queued by the click, so the chooser's intent is recorded
        // before follow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity types = AppDriver.follow(room);
        assertTrue(types instanceof WithdrawTypeActivity);
        return types;
    }

    @Test
    public void enabledMethodsAreListedAndRouted() throws Exception {
        Activity types = openWithdrawTypes(app);
        View list = types.findViewById(R.id.rv_withdraw_types);
        assertEquals(4, ((RecyclerView) list).getAdapter().getItemCount());

        tapText(list, types.getString(R.string.pay_withdraw_type_digital));
        // getNextStartedActivity takes the intent off the queue, so the read after the bank tap
        // sees only that tap's intent.
        assertEquals(WithdrawDigitalActivity.class.getName(), shadowOf(types).getNextStartedActivity().getComponent().getClassName());
        tapText(list, types.getString(R.string.pay_withdraw_type_bank));
        Intent bank = shadowOf(types).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("00", bank.getStringExtra("type"));
    }
}
