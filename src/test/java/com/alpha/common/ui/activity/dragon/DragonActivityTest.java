/*
 * Places one long-dragon bet from the chat room and checks its effects. The bet dialog shows the
 * total, the server balance drops from 100 to 98.00, and the explanation page comes from a bundled
 * asset. After the screen is rebuilt, My bets still lists the bet. The room, messageChatRoomId and
 * the dragon setting are seeded before login, because the home goes straight to the room.
 */
package com.alpha.common.ui.activity.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alpha.common.ui.activity.BridgeWebViewActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/** J22: the home opens the chat room; its long-dragon button -> a streak's side, the stake, confirm -> the balance moves. */
@RunWith(RobolectricTestRunner.class)
public class DragonActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void betOnAStreakDebitsTheBalance() throws Exception {
        AppDriver.awaitOpenPeriod(30);
        app.server.addChatRoom("r1", "Room one", "1");
        app.server.setConfig("messageChatRoomId", "r1");
        app.server.setConfig("dragon", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        // user1 starts with 100, and one 2 CNY bet leaves 98.00.
        Activity room = AppDriver.follow(app.loginToMain("user1", "secret1", "100"));
        room.findViewById(R.id.dragonButton).performClick();
        DragonActivity dragon = (DragonActivity) AppDriver.follow(room);
        View root = dragon.getWindow().getDecorView();

        // Big is searched only inside the dragon container, so a label with the same text
        // elsewhere on the screen is never tapped.
        AppDriver.findText(root.findViewById(R.id.llDragonContainer), "Big").performClick();
        dragon.findViewById(R.id.tvBet).performClick();
        Dialog bet = ShadowDialog.getLatestDialog();
        String line = ((android.widget.TextView) bet.findViewById(R.id.tv_bet_money)).getText().toString();
        // endsWith allows other text before the total: 1 bet × 2 CNY = 2 CNY.
        assertTrue(line, line.endsWith("1 bet × 2 CNY = 2 CNY"));
        bet.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // BigDecimal equals also compares scale, so the server must report 98.00, not 98.
        assertEquals(new BigDecimal("98.00"), app.server.balance("user1"));

        dragon.findViewById(R.id.explainButton).performClick();
        Intent explain = shadowOf(dragon).getNextStartedActivity();
        String page = explain.getStringExtra(BridgeWebViewActivity.linkKey);
        try (InputStream in = dragon.getAssets().open(page.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("A long dragon is a result"));
        }

        // the screen recreated (a rotation), the "My bets" tab lists the bet
        ActivityController<DragonActivity> rotated = Robolectric.buildActivity(DragonActivity.class, dragon.getIntent()).setup();
        rotated.recreate();
        AppDriver.tap(rotated.get(), "My bets");
        assertNotNull(AppDriver.shown(rotated.get(), "Big  2.0"));
    }
}
