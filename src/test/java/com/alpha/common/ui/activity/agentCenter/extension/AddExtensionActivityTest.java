/*
 * Opens the add-code screen from the agent code list and checks its rules in order. The confirm
 * button stays hidden, the platform row opens a dialog, a four-character code sends nothing, and
 * the rebate seek bar stops at its top. It then submits a five-character code and copies it from
 * the created dialog. Next it hands the result back to the list by hand and reopens the code to
 * check that the top rebate was kept. ShadowDialog reports only the newest dialog, so dialogs are
 * compared by identity against the latest one seen before each step.
 */
package com.alpha.common.ui.activity.agentCenter.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J69 rules: a code under 5 characters is never sent; the rebate can't go past the allowed top. */
@RunWith(RobolectricTestRunner.class)
public class AddExtensionActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void shortCodeIsNotSentAndRebateStopsAtTheTop() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_agent_extension).performClick();
        AgentExtensionActivity codes = (AgentExtensionActivity) AppDriver.follow(main);
        codes.findViewById(R.id.add_button).performClick();
        AddExtensionActivity add = (AddExtensionActivity) AppDriver.follow(codes);
        assertFalse(add.findViewById(R.id.confirm_button).isShown()); // Submit is the one button that sends

        // Kept so the check below can show the platform tap opened a new dialog rather than
        // leaving an older one as the latest.
        Dialog before = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.platform_layout).performClick(); // the platform row offers the platforms
        shadowOf(Looper.getMainLooper()).idle();
        Dialog platforms = ShadowDialog.getLatestDialog();
        assertTrue(platforms != before && platforms.isShowing());
        // Dismissed so the platform dialog does not stay over the screen for the steps below.
        platforms.dismiss();

        // Re-read so that any dialog raised by the short code would show up as a change.
        before = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.code_input)).setText("ab12");
        add.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same latest dialog and an open screen show the four-character code was refused
        // without any dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(add.isFinishing());

        // Both limits are read from the screen's labels, so the checks follow whatever range the
        // server loads.
        int min = Integer.parseInt(((TextView) add.findViewById(R.id.min_bonus_text)).getText().toString());
        int top = Integer.parseInt(((TextView) add.findViewById(R.id.max_bonus_text)).getText().toString());
        assertTrue(min + " < " + top, min < top);
        SeekBar bar = add.findViewById(R.id.bonus_seek_bar);
        // SeekBar clamps progress past its max, so the label ends with the top in full-width
        // brackets. For example, it shows （12） for a top of 12.
        bar.setProgress(bar.getMax() + 50);
        assertTrue(((TextView) add.findViewById(R.id.bonus_text)).getText().toString().endsWith("（" + top + "）"));
        ((TextView) add.findViewById(R.id.code_input)).setText("ab123");
        add.findViewById(R.id.submit_button).performClick();
        Dialog created = ShadowDialog.getLatestDialog();
        created.findViewById(R.id.btn_created_copy).performClick();
        // The copy button in the created dialog ends the add screen, and its result code is passed
        // to the list so the list shows the new code.
        shadowOf(codes).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = codes.findViewById(R.id.recycler_view);
        // There is exactly one row because the four-character code never made a code.
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.tapRow(list, 0);
        AddExtensionActivity edit = (AddExtensionActivity) AppDriver.follow(codes);
        assertEquals("ab123", ((TextView) edit.findViewById(R.id.code_text)).getText().toString());
        // The edit screen still shows the rebate at the top value, so the clamped value was saved.
        assertTrue(((TextView) edit.findViewById(R.id.bonus_text)).getText().toString().endsWith("（" + top + "）"));
    }
}
