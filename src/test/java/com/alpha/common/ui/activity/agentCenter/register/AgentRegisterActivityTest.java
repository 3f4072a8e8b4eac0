/*
 * Registers a sub-user from the personal center's agent entry. It first submits with empty fields
 * to check that the refusal toast names the account, then the password. The server's balance
 * lookup shows whether the account exists: it is null while submits are refused and set after a
 * full submit. The bonus seek bar is moved to its max, which must be above zero for the loaded
 * range to offer any choice.
 */
package com.alpha.common.ui.activity.agentCenter.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.SeekBar;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J70: a sub-user is registered from the personal center, with a bonus group from the loaded range; an empty account or password is refused, naming it. */
@RunWith(RobolectricTestRunner.class)
public class AgentRegisterActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void subUserIsRegistered() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_agent_register).performClick();
        AgentRegisterActivity register = (AgentRegisterActivity) AppDriver.follow(main);

        register.findViewById(R.id.submit_button).performClick();
        // The account is checked before the password, so an empty form names the account first.
        assertEquals("Enter the member's account", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.user_id_input)).setText("sub1");
        register.findViewById(R.id.submit_button).performClick();
        assertEquals("Enter the member's password", ShadowToast.getTextOfLatestToast());
        // No balance for sub1 means neither refused submit created the account.
        assertNull(app.server.balance("sub1"));

        ((EditText) register.findViewById(R.id.password_input)).setText("secret2");
        ((EditText) register.findViewById(R.id.name_input)).setText("Sub One");
        SeekBar bonus = register.findViewById(R.id.bonus_seek_bar);
        assertTrue(bonus.getMax() > 0);
        bonus.setProgress(bonus.getMax());
        register.findViewById(R.id.submit_button).performClick();
        // A full submit finishes the screen at once, with no looper idle needed.
        assertTrue(register.isFinishing());
        assertNotNull(app.server.balance("sub1"));
    }
}
