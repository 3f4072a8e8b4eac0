package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivityTest;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.takeCash.WithdrawAddAccountActivity;
import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The main screen's withdraw tab: fund password, bank card, withdrawal (a Chinese-language phone: bank typed by name). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp")
public class WithdrawFragmentTest {
    @Rule
    public AppDriver app = new AppDriver();

    public static void type(GridPasswordView grid, String digits) {
        grid.clearPassword();
        ((EditText) grid.getChildAt(grid.getChildCount() - 1)).append(digits);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainTabActivity openWithdrawTab(AppDriver app) throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.findViewById(R.id.tab_withdraw).performClick();
        idle();
        ChargeFragmentTest.dropPermissionRequest(main);
        return main;
    }

    /** From the withdraw tab: the prompt leads to the fund password page; entries that differ are refused. */
    public static Activity setFundPassword(MainTabActivity main, String password) throws Exception {
        View page = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView();
        page.findViewById(R.id.fund_password_button).performClick();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(Ids.dialogConfirmButton).performClick();
        idle();
        Activity fund = AppDriver.follow(main);
        assertTrue(fund instanceof FundPasswordActivity);
        type(fund.findViewById(R.id.password_view), password);
        type(fund.findViewById(R.id.confirm_password_view), "9" + password.substring(1));
        fund.findViewById(R.id.confirm_button).performClick();
        idle();
        assertEquals(fund.getString(StringRes.passwordsNotMatch), ShadowToast.getTextOfLatestToast());
        assertFalse(fund.isFinishing());
        type(fund.findViewById(R.id.confirm_password_view), password);
        Thread.sleep(1100); // the confirm button takes one tap a second
        fund.findViewById(R.id.confirm_button).performClick();
        idle();
        return fund;
    }

    @Test
    public void setFundPassword() throws Exception {
        MainTabActivity main = openWithdrawTab(app);
        Activity fund = setFundPassword(main, "1234");
        for (int label : new int[]{R.string.pay_fund_password_title, R.string.pay_fund_password_label, R.string.pay_fund_password_confirm_label}) {
            assertNotNull(AppDriver.shown(fund, fund.getString(label)));
        }
        assertTrue(fund.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fund).getResultCode());
        assertTrue(AppConfig.hasFundPassword.get(main));
    }

    @Test
    public void bindBankCard() throws Exception {
        Activity bind = bindBankCard(openWithdrawTab(app));
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }

    /** From the withdraw tab: taps the bank row and binds a card. */
    public static Activity bindBankCard(MainTabActivity main) throws Exception {
        View page = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView();
        RecyclerView banks = page.findViewById(R.id.bank_recycler_view);
        ((BankCardViewHolder) banks.findViewHolderForAdapterPosition(0)).itemLayout.performClick();
        idle();
        return submitCard(AppDriver.follow(main), "6222020200112233445");
    }

    /** On the bind screen: fills in a card of the given number and submits it. */
    static Activity submitCard(Activity bind, String number) {
        assertTrue(bind instanceof BindBankCardActivity);
        ((EditText) bind.findViewById(R.id.account_name_edit)).setText("Li Lei");
        ((EditText) bind.findViewById(R.id.bank_card_edit)).setText(number);
        ((EditText) bind.findViewById(R.id.bank_name_edit)).setText("Stand-in Bank");
        ((EditText) bind.findViewById(R.id.open_bank_edit)).setText("City Branch");
        bind.findViewById(R.id.agreement_check_box).performClick();
        bind.findViewById(R.id.submit_button).performClick();
        idle();
        return bind;
    }

    public static void withdraw(View page, String amount, String password) throws InterruptedException {
        Thread.sleep(1100); // the submit button takes one tap a second
        ((EditText) page.findViewById(R.id.amount_input)).setText(amount);
        type(page.findViewById(R.id.password_input), password);
        page.findViewById(R.id.submit_button).performClick();
        idle();
    }

    /** From the start: fund password 1234, a bound card, 1000 deposited; back on the withdraw tab. */
    public static MainTabActivity readyToWithdraw(AppDriver app) throws Exception {
        MainTabActivity main = openWithdrawTab(app);
        readyToWithdraw(main);
        return main;
    }

    /** On the withdraw tab: sets fund password 1234, binds a card, deposits 1000; back on the withdraw tab. */
    public static void readyToWithdraw(MainTabActivity main) throws Exception {
        setFundPassword(main, "1234");
        bindBankCard(main);
        ChargeFragmentTest.showDepositPage(main);
        ChargeFragmentTest.deposit(main, "QR transfer", "1000");
        ChargeFragmentTest.tapRefresh(main.getPage(MainTabActivity.TAB_CHARGE).requireView()); // the balance: 1000.00
        main.findViewById(R.id.tab_withdraw).performClick();
        idle();
    }

    /** Lays the window out at the screen's size: the view is shown, whole, inside it. */
    static void assertOnScreen(Activity screen, View view) {
        View root = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels, height = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Rect visible = new Rect();
        assertTrue(view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(visible) && visible.height() == view.getHeight());
    }

    /**
     * J47 on a phone (2.0): with the bound card chosen, the amount, fund password and Submit are on screen; the balance
     * follows the withdrawal, and the user info it brings shows the gifts waiting on the home page (J3). With a second
     * card, the account line's picker chooses it on OK, and Cancel leaves the choice.
     */
    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text of its real width
    public void withdrawToTheBoundCard() throws Exception {
        PreferenceUtils.getPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("isVx", false).commit();
        MainTabActivity main = readyToWithdraw(app);
        app.server.addCourtesy("user1", "Welcome gift", "5");
        app.server.addCourtesy("user1", "Weekly gift", "8");
        View page = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView();
        ((BankCardViewHolder) ((RecyclerView) page.findViewById(R.id.bank_recycler_view)).findViewHolderForAdapterPosition(0)).itemLayout.performClick();
        idle();
        assertEquals("6222***********3445", ((TextView) page.findViewById(R.id.bank_number_text)).getText().toString());
        for (int control : new int[]{R.id.amount_input, R.id.password_input, R.id.submit_button}) {
            assertOnScreen(main, page.findViewById(control));
        }
        BankCardViewHolder card = (BankCardViewHolder) ((RecyclerView) page.findViewById(R.id.bank_recycler_view)).findViewHolderForAdapterPosition(0);
        assertOnScreen(main, card.checkView); // the chosen cell shows its tick, and the number on one line
        assertEquals(1, card.numberView.getLineCount());
        ViewGroup grid = page.findViewById(R.id.password_input);
        assertTrue(grid.getChildAt(0).getBottom() <= grid.getHeight()); // the fund-password boxes show whole

        EditText amount = page.findViewById(R.id.amount_input);
        assertEquals("Amount to withdraw", String.valueOf(amount.getHint()));
        amount.setText("60000");
        assertEquals("1000", amount.getText().toString()); // at most the balance
        withdraw(page, "50", "1234");
        assertEquals("Withdraw between 100.0 and 50000.0", ShadowToast.getTextOfLatestToast());
        withdraw(page, "200", "4321");
        assertEquals("Wrong fund password", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("1000").compareTo(app.server.balance("user1")));
        withdraw(page, "200", "1234");
        assertEquals(main.getString(R.string.submitSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("800").compareTo(app.server.balance("user1")));
        assertEquals("800.00", ((TextView) page.findViewById(R.id.balance_amount_text)).getText().toString());
        assertEquals("800 " + AppConfig.currencyUnit.get(main), ((TextView) page.findViewById(R.id.balance_with_unit_text)).getText().toString());
        assertEquals(0, new BigDecimal("800").compareTo(new BigDecimal(AppConfig.balance.get(main))));
        main.selectTab(MainTabActivity.TAB_HOME);
        assertNotNull(AppDriver.shown(main, "Gifts: 2"));

        // a second card, bound from the WeChat account screen's bank card link; the account line's picker chooses it on OK only
        main.findViewById(R.id.tab_withdraw).performClick();
        idle();
        ((BankCardViewHolder) ((RecyclerView) page.findViewById(R.id.bank_recycler_view)).findViewHolderForAdapterPosition(1)).itemLayout.performClick();
        Activity wechat = AppDriver.follow(main);
        wechat.findViewById(R.id.tv_bind_account).performClick();
        submitCard(AppDriver.follow(wechat), "6228480011223344");
        main.findViewById(R.id.tab_withdraw).performClick();
        idle();
        for (int button : new int[]{R.id.pickerCancel, R.id.pickerConfirm}) {
            page.findViewById(R.id.bank_info_layout).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.options1)).setValue(1);
            picker.findViewById(button).performClick();
            idle();
            assertFalse(picker.isShowing());
            assertEquals(button == R.id.pickerCancel ? "6222***********3445" : "6228********3344",
                    ((TextView) page.findViewById(R.id.bank_number_text)).getText().toString());
        }
    }

    /** J55 on a tablet: with two e-wallets of one type bound (GCash), the account line's picker shows the second one's name too. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h2000dp")
    public void theSecondEwalletOfATypeIsNamedWhenPicked() throws Exception {
        app.server.addUniversalType("gcash", "GCash");
        MainTabActivity main = openWithdrawTab(app);
        for (String number : new String[]{"09171234567", "09179876543"}) { // the request BindPaymentActivity sends
            BindCardRequest account = new BindCardRequest();
            account.setAccountName("Li Lei");
            account.setBankNo(number);
            account.setBankName("GCash");
            account.setType("04");
            account.setUniversalType("gcash");
            ApiClient.getInstance().getService().submitAccount(main.getString(StringRes.api_base_url), RequestParams.build(main), account).blockingFirst();
        }
        BindDigitalActivityTest.tapChannel(main, 4);
        View page = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView();
        page.findViewById(R.id.bank_info_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.options1)).setValue(1);
        picker.findViewById(R.id.pickerConfirm).performClick();
        idle();
        assertEquals("0917***6543", ((TextView) page.findViewById(R.id.bank_number_text)).getText().toString());
        assertEquals("GCash", ((TextView) page.findViewById(R.id.bank_name_text)).getText().toString());
    }

    /** The fee shown for a typed amount: the server's share of it, at most its cap. */
    @Test
    public void feeOfAnAmountIsItsShareUpToTheCap() throws Exception {
        app.server.setWithdrawFee("0.01", "5");
        MainTabActivity main = readyToWithdraw(app);
        View page = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView();
        String unit = main.getString(StringRes.currencyUnit), label = AppConfig.fiatLabelPref.get(main);
        ((EditText) page.findViewById(R.id.amount_input)).setText("300");
        assertEquals(unit + " 3" + label, ((TextView) page.findViewById(R.id.rate_info_text)).getText().toString());
        ((EditText) page.findViewById(R.id.amount_input)).setText("800");
        assertEquals(unit + " 5" + label, ((TextView) page.findViewById(R.id.rate_info_text)).getText().toString());
    }

    /** J47: before any account is bound, the chosen-account row is not shown, and a tap on it opens nothing (no crash). */
    @Test
    public void theAccountSelectorOfANewUserOpensNothing() throws Exception {
        MainTabActivity main = openWithdrawTab(app);
        View selector = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView().findViewById(R.id.bank_info_layout);
        assertFalse(selector.isShown());
        selector.performClick();
        idle();
    }

    /** J53 on an English-language phone: the card number's bank is looked up (the picker's bank), then the card binds. */
    @Test
    @Config(qualifiers = "en-rUS-h2000dp")
    public void theBankOfTheCardNumberIsLookedUpAndTheCardBound() throws Exception {
        app.server.addBank("ICBC", "ICBC", "6222");
        MainTabActivity main = openWithdrawTab(app);
        View page = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView();
        ((BankCardViewHolder) ((RecyclerView) page.findViewById(R.id.bank_recycler_view)).findViewHolderForAdapterPosition(0)).itemLayout.performClick();
        Activity bind = AppDriver.follow(main);
        ((EditText) bind.findViewById(R.id.account_name_edit)).setText("Li Lei");
        ((EditText) bind.findViewById(R.id.bank_card_edit)).setText("6222020200112233445");
        assertTrue(bind.findViewById(R.id.send_code_button).isShown());
        bind.findViewById(R.id.send_code_button).performClick();
        idle();
        assertEquals("ICBC", ((EditText) bind.findViewById(R.id.bank_name_edit)).getText().toString());
        ((EditText) bind.findViewById(R.id.open_bank_edit)).setText("City Branch");
        bind.findViewById(R.id.agreement_check_box).performClick();
        bind.findViewById(R.id.submit_button).performClick();
        idle();
        assertTrue(bind.isFinishing());
        main.findViewById(R.id.tab_withdraw).performClick();
        idle();
        assertEquals("6222***********3445", ((TextView) page.findViewById(R.id.bank_number_text)).getText().toString());
    }

    /** An account type the site has switched off (Alipay here) is not offered on the tab. */
    @Test
    public void aSwitchedOffAccountTypeIsNotOffered() throws Exception {
        app.server.setAccountTypeOpen("02", false);
        MainTabActivity main = openWithdrawTab(app);
        RecyclerView types = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView().findViewById(R.id.bank_recycler_view);
        BankCardAdapter offered = (BankCardAdapter) types.getAdapter();
        assertEquals(3, offered.getItemCount());
        assertEquals("00 01 03", offered.getItem(0).getType() + " " + offered.getItem(1).getType() + " " + offered.getItem(2).getType());
    }

    /** Each unbound account type shows its name and opens its own bind screen (no SMS check asked for: the digital one straight away). */
    @Test
    public void unboundAccountTypesOpenTheirBindScreens() throws Exception {
        MainTabActivity main = openWithdrawTab(app);
        RecyclerView types = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView().findViewById(R.id.bank_recycler_view);
        int[] names = {R.string.pay_withdraw_type_bank, R.string.pay_withdraw_type_wechat, R.string.pay_withdraw_type_alipay,
                R.string.pay_withdraw_type_digital};
        for (int i = 0; i < names.length; i++) {
            assertNotNull(AppDriver.shown(types.findViewHolderForAdapterPosition(i).itemView, main.getString(names[i])));
        }
        Class<?>[] screens = {BindBankCardActivity.class, WithdrawAddAccountActivity.class, WithdrawAddAccountActivity.class,
                BindDigitalActivity.class};
        for (int i = 0; i < screens.length; i++) {
            ((BankCardViewHolder) types.findViewHolderForAdapterPosition(i)).itemLayout.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == WithdrawAddAccountActivity.class) assertEquals("0" + i, next.getStringExtra("type"));
        }
    }
}
