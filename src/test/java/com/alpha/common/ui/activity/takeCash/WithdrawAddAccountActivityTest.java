package com.alpha.common.ui.activity.takeCash;

import static com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivityTest.tapChannel;
import static com.obrovan.test.WithdrawFragmentTest.bindBankCard;
import static com.obrovan.test.WithdrawFragmentTest.openWithdrawTab;
import static org.junit.Assert.assertEquals;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** J56 from the withdraw tab: a WeChat account added with its code picture (picked from the gallery, uploaded). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp") // a Chinese-language phone (bank typed by name), the whole lists on screen
public class WithdrawAddAccountActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWechatAccountIsAddedWithItsPicture() throws Exception {
        MainTabActivity main = openWithdrawTab(app);
        bindBankCard(main); // the name on the accounts
        tapChannel(main, 1);
        Activity add = AppDriver.follow(main);
        assertTrue(add instanceof WithdrawAddAccountActivity);
        assertEquals("****i", ((TextView) add.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals(add.getString(R.string.wxzh), ((TextView) add.findViewById(R.id.tv_account_type)).getText().toString());

        add.findViewById(R.id.tv_reminder).performClick();
        assertEquals(WithdrawReminderActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        add.findViewById(R.id.iv_pick_image).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(add.getCacheDir(), "wechat-code.png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        ((EditText) add.findViewById(R.id.et_bank_no)).setText("wx_lilei_01");
        add.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(add.isFinishing());

        tapChannel(main, 1);
        assertEquals("wx_lilei_01", ((TextView) main.getPage(MainTabActivity.TAB_WITHDRAW).requireView()
                .findViewById(R.id.bank_number_text)).getText().toString());
    }
}
