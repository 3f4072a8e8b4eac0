/*
 * Takes a promotion code through its whole life. It is added on AddExtensionActivity with a code
 * from the random-code button, confirmed in the created dialog and listed on
 * AgentExtensionActivity. It is then reopened by tapping its row and switched off. After each
 * screen finishes, its result code is passed to the list's receiveResult by hand and the looper is
 * idled. This is needed because Robolectric does not route results between activities, so the list
 * would not update otherwise.
 */
package com.alpha.common.ui.activity.agentCenter.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CompoundButton;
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

import java.time.Duration;

/** J69: a promotion code is added with a server-made code, listed, then switched off through the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class AgentExtensionActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void codeIsAddedListedAndEdited() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_agent_extension).performClick();
        AgentExtensionActivity codes = (AgentExtensionActivity) AppDriver.follow(main);

        codes.findViewById(R.id.add_button).performClick();
        AddExtensionActivity add = (AddExtensionActivity) AppDriver.follow(codes);
        assertEquals("New promotion code", ((TextView) add.findViewById(R.id.title_text)).getText().toString());
        String bonus = ((TextView) add.findViewById(R.id.bonus_text)).getText().toString();
        // The label is a percentage with one decimal, then a whole number in full-width brackets.
        // For example, 7.5%（1950） matches.
        assertTrue(bonus, bonus.matches("\\d+\\.\\d%（\\d+）"));
        add.findViewById(R.id.random_code_button).performClick();
        String code = ((TextView) add.findViewById(R.id.code_input)).getText().toString();
        // Five characters is the least the add screen will send, so the generated code must reach
        // that length.
        assertTrue(code, code.length() >= 5);
        add.findViewById(R.id.submit_button).performClick();
        Dialog created = ShadowDialog.getLatestDialog();
        assertEquals(code, ((TextView) created.findViewById(R.id.tv_created_code)).getText().toString());
        // Copying closes the dialog and finishes the add screen, as the next check shows.
        created.findViewById(R.id.btn_created_copy).performClick();
        assertTrue(add.isFinishing());
        shadowOf(codes).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = codes.findViewById(R.id.recycler_view);
        AppDriver.tapRow(list, 0);
        // The first row shows the code just added.
        assertEquals(code, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.code_text)).getText().toString());
        AddExtensionActivity edit = (AddExtensionActivity) AppDriver.follow(codes);
        assertEquals(code, ((TextView) edit.findViewById(R.id.code_text)).getText().toString());
        ((CompoundButton) edit.findViewById(R.id.status_switch)).setChecked(false);
        // Submitting the edit sends the off status and finishes the edit screen.
        edit.findViewById(R.id.submit_button).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(codes).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        // The extra 100 ms lets the refreshed list rebind row 0 before its status text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Off", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status_text)).getText().toString());
    }
}
