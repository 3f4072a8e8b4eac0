package com.alpha.common.ui.activity.takeCash;

import static com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivityTest.tapChannel;
import static com.obrovan.test.WithdrawFragmentTest.bindBankCard;
import static com.obrovan.test.WithdrawFragmentTest.openWithdrawTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrovan.test.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** J56 from the withdraw tab: WeChat and Alipay accounts added with their code pictures (picked from the gallery, uploaded). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp") // a Chinese-language phone (bank typed by name), the whole lists on screen
public class WithdrawAddAccountActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the add-account screen: picks the account's code picture from the gallery, types the account and submits. */
    static void addWithPicture(Activity add, String account) throws Exception {
        add.findViewById(R.id.iv_pick_image).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(add.getCacheDir(), account + ".png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        ((EditText) add.findViewById(R.id.et_bank_no)).setText(account);
        add.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(add.isFinishing());
    }

    /** The account of the type (its list name on the stand-in) as the stand-in holds it for the logged-in user. */
    JsonObject storedAccount(Activity main, String list) {
        String info = app.server.answer("/x/api/v2/user/queryLotUserBankInfo", h -> "token".equals(h) ? AppConfig.TOKEN.get(main) : null,
                "{}", app.server.url());
        return JsonParser.parseString(info).getAsJsonObject().getAsJsonObject("data").getAsJsonArray(list).get(0).getAsJsonObject();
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

        TextView link = AppDriver.shown(add, add.getString(R.string.pay_withdraw_reminder_link));
        assertTrue(link.getHeight() >= link.getLayout().getHeight()); // the link reads in full in the title bar
        link.performClick();
        Activity reminder = AppDriver.follow(add);
        assertTrue(reminder instanceof WithdrawReminderActivity);
        assertNotNull(AppDriver.shown(reminder, reminder.getString(R.string.pay_withdraw_reminder_text)));

        addWithPicture(add, "wx_lilei_01");
        assertTrue(storedAccount(main, "lotUserWechatList").get("paymentImgUrl").getAsString().startsWith(app.server.url() + "/upload/"));

        tapChannel(main, 1);
        assertEquals("wx_lilei_01", ((TextView) main.getPage(MainTabActivity.TAB_WITHDRAW).requireView()
                .findViewById(R.id.bank_number_text)).getText().toString());
    }

    /** The tab's Alipay row adds an Alipay account: the screen asks for it in Alipay's words and stores it under them. */
    @Test
    public void theAlipayAccountIsAddedUnderAlipaysWords() throws Exception {
        MainTabActivity main = openWithdrawTab(app);
        bindBankCard(main);
        tapChannel(main, 2);
        Activity add = AppDriver.follow(main);
        assertEquals("Alipay account", ((TextView) add.findViewById(R.id.tv_account_type)).getText().toString());
        assertEquals("Enter the Alipay account", String.valueOf(((EditText) add.findViewById(R.id.et_bank_no)).getHint()));
        addWithPicture(add, "alipay_lilei");
        JsonObject alipay = storedAccount(main, "lotUserAlipayList");
        assertEquals("alipay_lilei", alipay.get("bankNo").getAsString());
        assertEquals("Alipay account", alipay.get("bankName").getAsString());
    }
}
