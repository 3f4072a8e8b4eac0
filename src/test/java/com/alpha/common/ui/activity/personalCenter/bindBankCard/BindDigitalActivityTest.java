package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import static com.obrovan.test.WithdrawFragmentTest.bindBankCard;
import static com.obrovan.test.WithdrawFragmentTest.openWithdrawTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;
import com.obrovan.test.ApiClient;
import com.obrovan.test.BankCardViewHolder;
import com.obrovan.test.RegisterRequest;
import com.obrovan.test.RequestParams;
import com.obrovan.test.TextParseUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J54 from the withdraw tab: a phone bound first, the SMS check, then the digital address bound and offered for withdrawals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp") // a Chinese-language phone (bank typed by name), the whole lists on screen
public class BindDigitalActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the withdraw tab's account channel at this position (0 bank, 1 WeChat, 2 Alipay, 3 digital). */
    public static void tapChannel(MainTabActivity main, int position) {
        main.findViewById(R.id.tab_withdraw).performClick(); // back on the tab, it reloads the accounts
        idle();
        RecyclerView channels = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView().findViewById(R.id.bank_recycler_view);
        ((BankCardViewHolder) channels.findViewHolderForAdapterPosition(position)).itemLayout.performClick();
        idle();
    }

    /** On the binding screen: picks the first coin, types the address and submits. */
    static void submitAddress(Activity bind, String address) {
        bind.findViewById(R.id.tv_digiccy_name).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        ((EditText) bind.findViewById(R.id.et_address)).setText(address);
        bind.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    /**
     * On the withdraw tab of an account with a bound card (so the app knows the real name), the SMS check asked for:
     * binds the phone, passes the SMS check and binds a USDT address.
     */
    public static Activity bindAddress(AppDriver app, MainTabActivity main, String address) throws Exception {
        tapChannel(main, 3);
        Activity phone = AppDriver.follow(main);
        assertTrue(phone instanceof MyPhoneNumberActivity);
        ((EditText) phone.findViewById(R.id.phone_input)).setText("13800001111");
        phone.findViewById(R.id.send_code_button).performClick();
        idle();
        ((EditText) phone.findViewById(R.id.code_input)).setText(app.server.smsCode("13800001111"));
        phone.findViewById(R.id.confirm_button).performClick();
        idle();
        assertTrue(phone.isFinishing());

        tapChannel(main, 3);
        Fragment check = main.getPage(MainTabActivity.TAB_WITHDRAW).getChildFragmentManager().findFragmentByTag("tg_withdraw_fragment");
        View dialog = check.requireView();
        assertEquals("138****1111", ((TextView) dialog.findViewById(R.id.phone_text)).getText().toString());
        dialog.findViewById(R.id.send_code_button).performClick();
        idle();
        ((EditText) dialog.findViewById(R.id.code_input)).setText(app.server.smsCode("13800001111"));
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
        Activity bind = AppDriver.follow(main);
        assertTrue(bind instanceof BindDigitalActivity);

        submitAddress(bind, address);
        return bind;
    }

    @Test
    public void theAddressBoundAfterTheSmsCheckIsOffered() throws Exception {
        app.server.addDigiccy("USDT", 7);
        app.server.setDigiccySmsCheck(true);
        MainTabActivity main = openWithdrawTab(app);
        bindBankCard(main); // the name on the accounts
        Activity bind = bindAddress(app, main, "TQ7dGx9address01");
        assertTrue(bind.isFinishing());

        tapChannel(main, 3);
        View page = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView();
        assertEquals("USDT", ((TextView) page.findViewById(R.id.bank_name_text)).getText().toString());
        assertEquals("TQ7dGx9address01", ((TextView) page.findViewById(R.id.bank_number_text)).getText().toString());
    }

    /** J54 refused: with no bank card bound the app has no name for the address, and says a card comes first. */
    @Test
    public void withNoBankCardTheAddressAsksForTheCardFirst() throws Exception {
        app.server.addDigiccy("USDT", 7);
        MainTabActivity main = openWithdrawTab(app);
        tapChannel(main, 3);
        Activity bind = AppDriver.follow(main);
        submitAddress(bind, "TQ7dGx9address03");
        assertEquals("Bind a bank card first", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }

    /** With no coin offered by the site, a tap on the coin name opens nothing (no crash). */
    @Test
    public void withNoCoinTheCoinNameOpensNothing() throws Exception {
        MainTabActivity main = openWithdrawTab(app);
        tapChannel(main, 3);
        Activity bind = AppDriver.follow(main);
        bind.findViewById(R.id.tv_digiccy_name).performClick();
        assertFalse(bind.isFinishing());
    }

    /**
     * J49/J54: an account registered with its real name and phone logs in from the launcher; its digital row asks for
     * the SMS check (not for a phone), and the address binds without a bank card bound first.
     */
    @Test
    public void theLoginsPhoneAndRealNameLeadStraightToTheSmsCheckAndTheBinding() throws Exception {
        app.server.addDigiccy("USDT", 7);
        RegisterRequest account = new RegisterRequest();
        account.setUserCode("user2");
        account.setPassword(TextParseUtils.encode("secret2"));
        account.setPhone("13800002222");
        account.setRealName("Han Meimei");
        ApiClient.getInstance().getService().register(RuntimeEnvironment.getApplication().getString(R.string.root_path),
                RequestParams.buildGuestHeaders(RuntimeEnvironment.getApplication()), account).blockingFirst();
        LoginTokenActivity login = (LoginTokenActivity) StartApp.startLauncher();
        ((EditText) login.findViewById(R.id.edit_login_username)).setText("user2");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("secret2");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        MainTabActivity main = (MainTabActivity) AppDriver.follow(login);

        tapChannel(main, 3);
        View dialog = main.getPage(MainTabActivity.TAB_WITHDRAW).getChildFragmentManager().findFragmentByTag("tg_withdraw_fragment").requireView();
        dialog.findViewById(R.id.send_code_button).performClick();
        idle();
        ((EditText) dialog.findViewById(R.id.code_input)).setText(app.server.smsCode("13800002222"));
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
        Activity bind = AppDriver.follow(main);
        submitAddress(bind, "TQ7dGx9address02");
        assertTrue(bind.isFinishing());
    }
}
