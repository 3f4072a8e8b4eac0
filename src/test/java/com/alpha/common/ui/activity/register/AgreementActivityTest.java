/*
 * Opens the register form from the launcher, follows the single clickable span in its agreement
 * tip to the agreement screen, and checks that screen's text, its one title bar and its back
 * button. The span is invoked directly through its onClick, and the screen it starts is built by
 * AppDriver.follow.
 */
package com.alpha.common.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The register form's agreement link opens the user agreement, written out with the app's name, its heading in its own title bar (the only one). */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void agreementLinkShowsTheAgreement() throws Exception {
        Activity login = StartApp.startLauncher();
        login.findViewById(R.id.text_login_register).performClick();
        Activity register = AppDriver.follow(login);

        TextView tip = register.findViewById(R.id.text_register_agreement_tip);
        // Collects every ClickableSpan over the whole tip text; exactly one is expected, and the
        // text it covers must read User agreement.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        Spanned tipText = (Spanned) tip.getText();
        assertEquals("User agreement", tipText.subSequence(tipText.getSpanStart(links[0]), tipText.getSpanEnd(links[0])).toString());
        // Calls the span's handler directly rather than dispatching a touch at its position.
        links[0].onClick(tip);
        Activity agreement = AppDriver.follow(register);

        assertEquals(AgreementActivity.class, agreement.getClass());
        String intro = ((TextView) agreement.findViewById(R.id.tv_intro_first)).getText().toString();
        assertTrue(intro, intro.contains(agreement.getString(R.string.app_title)));
        assertEquals("1. Your account", ((TextView) agreement.findViewById(R.id.tv_part1_first)).getText().toString());
        // shown lays the window out at 1080 by 1920, and the heading and bar positions compared
        // below come from that layout.
        TextView heading = AppDriver.shown(agreement, agreement.getString(R.string.agreement_title));
        // one title bar, the screen's own, with the heading in it: no system bar above it
        assertNull(((AppCompatActivity) agreement).getSupportActionBar());
        View bar = agreement.findViewById(R.id.title_bar);
        int[] headingAt = new int[2], barAt = new int[2];
        heading.getLocationOnScreen(headingAt);
        bar.getLocationOnScreen(barAt);
        // The heading's top and bottom must both lie within the bar: a heading at y 40 and 50 high
        // inside a bar at y 0 and 120 high passes, as 40 >= 0 and 90 <= 120.
        assertTrue(headingAt[1] + " in the bar", headingAt[1] >= barAt[1] && headingAt[1] + heading.getHeight() <= barAt[1] + bar.getHeight());
        agreement.findViewById(R.id.back).performClick();
        assertTrue(agreement.isFinishing());
    }
}
