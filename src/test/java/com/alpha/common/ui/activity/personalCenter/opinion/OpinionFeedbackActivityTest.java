/*
 * Walks from the mine tab through settings to the feedback screen. Submitting with no text is
 * refused. An image picked through the system picker is counted. A filled-in feedback is sent,
 * finishes the screen and is found on the server with its text and an upload path. The picker is
 * simulated: the started intent is taken from the shadow, a content URI is given four bytes, and
 * the result is delivered back as a user's choice would be.
 */
package com.alpha.common.ui.activity.personalCenter.opinion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** J67: from the settings, feedback with a picked image: an empty text is refused, a text is sent with the uploaded image. */
@RunWith(RobolectricTestRunner.class)
public class OpinionFeedbackActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void emptyTextIsRefusedAndFeedbackWithImageIsSent() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);
        settings.findViewById(R.id.feedback_layout).performClick();
        OpinionFeedbackActivity feedback = (OpinionFeedbackActivity) AppDriver.follow(settings);

        // Nothing is filled in, so a toast shows and the screen stays open.
        feedback.findViewById(R.id.submit_button).performClick();
        assertEquals(feedback.getString(R.string.misc_feedback_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        feedback.findViewById(R.id.add_image_button).performClick();
        // The add-image tap starts an activity for a result; its intent is kept so it can be
        // answered below.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/1");
        // Without a registered stream the shadow content resolver has no data for this URI; these
        // four bytes are what the screen reads.
        shadowOf(feedback.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        // Feeds RESULT_OK with the chosen URI back to the screen, as the picker would.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();
        // One picked image shows a count of 1.
        assertEquals("1", ((TextView) feedback.findViewById(R.id.image_count_text)).getText().toString());

        ((EditText) feedback.findViewById(R.id.subject_input)).setText("Deposit");
        ((EditText) feedback.findViewById(R.id.content_input)).setText("The deposit took long");
        feedback.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(feedback.getString(R.string.misc_feedback_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The user's token is read from the app's stored config so the server query below is made
        // as this user.
        String token = AppConfig.TOKEN.get(feedback);
        // Reads the feedback list on the server side, so the check sees what was stored rather
        // than what the screen shows.
        String sent = app.server.answer("/x/api/v2/user/queryCustomerFeedbackList", h -> "token".equals(h) ? token : null, "{}", app.server.url());
        // The stored feedback must carry the typed content and a path under /upload/, which ties
        // the picked image to it.
        assertTrue(sent, sent.contains("The deposit took long") && sent.contains("/upload/"));
    }
}
