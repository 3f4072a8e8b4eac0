/*
 * Shows one top-up channel passed in through the intent as a ChargeAccount, lets the user type an
 * amount or pick one from a quick-amount grid, and starts payment. startPayment checks the amount,
 * then either opens another screen or calls presenter.submitCharge. The presenter answers through
 * onPayChannelResult, which picks a screen, the browser, a mini program or the presenter from the
 * result's type code. In overseas mode the presenter loads an exchange rate into
 * onExchangeRateLoaded, and each edit of the amount shows a converted value. Lifecycle events are
 * passed on to the presenter.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.activity.CommonWViewHtmlActivity;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.origin.entity.charge.BankListItem;
import com.alpha.origin.entity.charge.ChargeAccount;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.RegexTextWatcher;
import com.obrovan.test.ColorRes;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.ChargePresenterImpl;
import com.google.gson.Gson;
import com.obrovan.test.DialogLayoutHolder;
import com.obrovan.test.ImageLoader;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.DecimalUtils;
import com.obrovan.test.ChargePresenter;
import com.obrovan.test.ChargeView;
import com.obrovan.test.RegexInputFilter;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.QuickMoneyAdapter;
import com.obrovan.test.PayOrderResult;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.CommonDialog;
import com.obrovan.test.AppUtils;
import com.obrovan.test.IdRes;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.BankListAdapter;
import com.obrovan.test.MiniProgramInfo;
import com.obrovan.test.ExchangeRateResponse;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ActivityChargeBinding;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's ChargeView, as the click listener for the back and explain buttons, and
 * as the IndexCallback for taps in the quick-amount grid.
 */
public class ChargeActivity extends BaseActivity2 implements ChargeView, View.OnClickListener, IndexCallback {
    /**
     * Created in onCreate before anything else uses it; every lifecycle override passes its event
     * on to it.
     */
    private ChargePresenter presenter;

    /**
     * Stays 0 until the first pay attempt; startPayment uses it for its own one-second guard,
     * which is on top of the Rx throttle on the pay button.
     */
    private long lastClickTime;
    /**
     * A fixed-size list view over quickMoneyArray from Arrays.asList; both stay null when the
     * account has no quick amounts.
     */
    private List<String> quickMoneyList;
    private QuickMoneyAdapter quickMoneyAdapter;
    private ChargeAccount chargeAccount;

    private String title;
    private String currencyCode;
    private String currencySymbol;
    /**
     * Stays 0 until onExchangeRateLoaded gets a non-null response, so converted amounts shown
     * before then are 0.
     */
    private float exchangeRate;
    /**
     * Set just before the mini program is launched and cleared by the next onResume, so the record
     * page opens once per launch.
     */
    private boolean pendingRecordRedirect = false;
    /**
     * onIndexChanged indexes this array directly with the grid position, so the grid's data and
     * this array must keep the same order.
     */
    String[] quickMoneyArray;
    /**
     * The bank item picked in the list dialog, -1 for none; showBankListDialog passes it to each
     * new adapter, so the choice is kept when the dialog is reopened.
     */
    private int selectedIndex = -1;
    private ActivityChargeBinding binding;

    /**
     * Returning true consumes the long press on the description web view, so the view's own
     * long-press handling does not run.
     */
    private static boolean consumeLongClick(View view) {
        return true;
    }

    /**
     * Rx click subscriber for the pay button; the emitted object is ignored.
     */
    private void onSubmitClicked(Object consumed) throws Exception {
        startPayment();
    }

    private void onResetClicked(Object consumed) throws Exception {
        presenter.reset();
    }

    private static void dismissDialog(CommonDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Any failed check returns with the dialog still open, so the user can fix the amount or pick
     * an item. An empty list or selectedIndex -1 (nothing picked yet) keeps confirm from doing
     * anything. On success the chosen item's key goes to submitCharge in the bank-key position,
     * and a null remark is sent as an empty string.
     */
    private void onQuickPayConfirm(BankListAdapter adapter, CommonDialog dialog, View view) {
        if (!checkAmountValid()) {
            return;
        }

        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }

        if (selectedIndex < 0 || selectedIndex >= adapter.getData().size()) {
            return;
        }

        dialog.dismiss();
        presenter.submitCharge(
                Double.parseDouble(binding.amountInput.getText().toString()),
                chargeAccount.getOnOrOff(),
                chargeAccount.getChannelId(),
                chargeAccount.getPayTypeCode(),
                chargeAccount.getCompanyAccountId(),
                ((BankListItem) adapter.getData().get(selectedIndex)).getItemKey(),
                binding.remarkInput.getText() != null ? binding.remarkInput.getText().toString() : "",
                currencyCode);
    }

    /**
     * Saves the tapped position in the field as well as the adapter, so onQuickPayConfirm and
     * later dialogs both see it, then redraws every row so the old highlight clears.
     */
    private void selectBankItem(BankListAdapter adapter, int index) {
        selectedIndex = index;
        adapter.setSelectedPosition(index);
        adapter.notifyDataSetChanged();
    }

    /**
     * The branches are tried in order and the first match wins: account type "0", then pay type
     * "01", then company type "1", then online versus offline by onOrOff. An account with type "0"
     * and pay type "01" therefore opens ChargeBankActivity and never shows the bank list.
     */
    private void startPayment() {
        // Ignore repeated taps within one second
        if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime <= 1000) {
            return;
        }

        // The time is recorded before the null check, so even a tap that does nothing starts the
        // one-second window.
        lastClickTime = System.currentTimeMillis();
        if (chargeAccount == null) {
            return;
        }

        try {
            // An empty minimum or maximum skips only its own bound. An amount, or a bound that is
            // present but does not parse, throws into the catch and skips this range check.
            // checkAmountValid in each branch below still rejects an unparseable or non-positive
            // amount.
            if ((!TextUtils.isEmpty(chargeAccount.getIncomeAmountMin()) && Double.parseDouble(chargeAccount.getIncomeAmountMin()) > Double.parseDouble(binding.amountInput.getText().toString()))
                    || (!TextUtils.isEmpty(chargeAccount.getIncomeAmountMax()) && Double.parseDouble(chargeAccount.getIncomeAmountMax()) < Double.parseDouble(binding.amountInput.getText().toString()))) {
                // Example: minimum "10", maximum "500", amount "5": 10 > 5, so the range toast is
                // shown and nothing is submitted. The raw bound strings are put into the format,
                // so an empty bound appears as empty text.
                ToastUtils.showText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.chargeAmountRange), chargeAccount.getIncomeAmountMin(), chargeAccount.getIncomeAmountMax()), this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the amount text, the whole account and the currency values are handed on;
        // ChargeBankActivity does the rest, and nothing is submitted here.
        if ("0".equals(chargeAccount.getAccountType())) {
            if (!checkAmountValid()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("data", chargeAccount);
            bundle.putString("value", binding.amountInput.getText().toString());
            bundle.putString("Currency_key", currencyCode);
            bundle.putString("Currency_symbol_key", currencySymbol);
            startActivityWithBundle(ChargeBankActivity.class, bundle);
            return;
        }

        // The amount is checked before the dialog opens; the actual submission waits for the
        // confirm button in onQuickPayConfirm.
        if ("01".equals(chargeAccount.getPayTypeCode())) {
            if (!checkAmountValid()) {
                return;
            }

            showBankListDialog(chargeAccount.getBankList());
            return;
        }

        // In this branch a remark is required. It is sent unchanged with an empty bank key;
        // onCreate shows the remark field only for accounts that reach this branch.
        if ("1".equals(chargeAccount.getCompanyType())) {
            if (!checkAmountValid()) {
                return;
            }

            if (TextUtils.isEmpty(binding.remarkInput.getText())) {
                ToastUtils.showRes(StringRes.chargeRemarkRequired, this);
                return;
            }

            presenter.submitCharge(
                    Double.parseDouble(binding.amountInput.getText().toString()),
                    chargeAccount.getOnOrOff(),
                    chargeAccount.getChannelId(),
                    chargeAccount.getPayTypeCode(),
                    chargeAccount.getCompanyAccountId(),
                    "",
                    binding.remarkInput.getText().toString(),
                    currencyCode);
            return;
        }

        // Checked once here for both the offline and the online case below.
        if (!checkAmountValid()) {
            return;
        }

        // onOrOff "01" opens the offline screen straight away with the parsed amount and no order.
        // The online case submits with an empty bank key and an empty remark, and the result comes
        // back through onPayChannelResult.
        if ("01".equals(chargeAccount.getOnOrOff())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", chargeAccount.getCompanyAccountId());
            bundle.putString("pic", chargeAccount.getAccountImgUrl());
            bundle.putString("title", title + getString(StringRes.chargeOfflineSuffix));
            bundle.putString("type", chargeAccount.getAccountType());
            bundle.putDouble("data", Double.parseDouble(binding.amountInput.getText().toString()));
            bundle.putBoolean("value", true);
            bundle.putString("remark", chargeAccount.getFrontRemark());
            bundle.putString("Currency_symbol_key", currencySymbol);
            startActivityWithBundle(ChargeOfflineActivity2.class, bundle);
        } else {
            presenter.submitCharge(
                    Double.parseDouble(binding.amountInput.getText().toString()),
                    chargeAccount.getOnOrOff(),
                    chargeAccount.getChannelId(),
                    chargeAccount.getPayTypeCode(),
                    chargeAccount.getCompanyAccountId(),
                    "",
                    "",
                    currencyCode);
        }
    }

    /**
     * A null result does nothing. channelType "01" is checked before the result's type code, so an
     * offline channel always opens ChargeOfflineActivity2 whatever type it carries. An unknown
     * type code falls through every branch and nothing happens. One Bundle serves all branches,
     * and each branch fills in its own keys.
     */
    @Override
    public void onPayChannelResult(String channelType, PayOrderResult param, double param_money,
                                   String channelId, String accountType) {
        Bundle bundle = new Bundle();
        if (param != null) {
            if ("01".equals(channelType)) {
                if (chargeAccount == null) {
                    return;
                }

                bundle.putString("id", chargeAccount.getCompanyAccountId());
                bundle.putString("pic", chargeAccount.getAccountImgUrl());
                bundle.putString("title", title + getString(StringRes.chargeOfflineSuffix));
                bundle.putString("type", chargeAccount.getAccountType());
                // This branch uses the money passed back with the result. The online branches
                // below read and parse the current text of amountInput again instead.
                bundle.putDouble("data", param_money);
                bundle.putString("order", param.getOrderId());
                bundle.putString("format", param.getOrderMoney());
                bundle.putString("Currency_symbol_key", currencySymbol);
                startActivityWithBundle(ChargeOfflineActivity2.class, bundle);
                return;
            }

            // Types "0", "1" and "4" all open ChargeOnlineActivity with the same keys, and differ
            // only in the key that holds the content: "url", "pic" or "base64".
            if ("0".equals(param.getType())) {
                bundle.putString("url", param.getContent());
                bundle.putDouble("data", Double.parseDouble(binding.amountInput.getText().toString()));
                bundle.putString("Currency_symbol_key", currencySymbol);
                bundle.putString("title", title + getString(StringRes.chargeOnlineSuffix));
                bundle.putString("type", accountType);
                bundle.putString("value", param.getStepDescribe());
                startActivityWithBundle(ChargeOnlineActivity.class, bundle);
                return;
            }

            if ("1".equals(param.getType())) {
                bundle.putString("pic", param.getContent());
                bundle.putString("Currency_symbol_key", currencySymbol);
                bundle.putDouble("data", Double.parseDouble(binding.amountInput.getText().toString()));
                bundle.putString("title", title + getString(StringRes.chargeOnlineSuffix));
                bundle.putString("type", accountType);
                bundle.putString("value", param.getStepDescribe());
                startActivityWithBundle(ChargeOnlineActivity.class, bundle);
                return;
            }

            // Type "2" treats the content as an address for the web view screen, while types "3"
            // and "6" pass it as markup to the HTML screen, with "6" also setting the boolean
            // "type" flag.
            if ("2".equals(param.getType())) {
                bundle.putString("title", getString(StringRes.chargePageTitle));
                bundle.putString("url", param.getContent());
                startActivityWithBundle(CommonWebViewActivity.class, bundle);
                return;
            }

            if ("3".equals(param.getType())) {
                bundle.putString("title", getString(StringRes.chargePageTitle));
                bundle.putString("data", param.getContent());
                startActivityWithBundle(CommonWViewHtmlActivity.class, bundle);
                return;
            }

            if ("4".equals(param.getType())) {
                bundle.putString("base64", param.getContent());
                bundle.putDouble("data", Double.parseDouble(binding.amountInput.getText().toString()));
                bundle.putString("Currency_symbol_key", currencySymbol);
                bundle.putString("title", title + getString(StringRes.chargeOnlineSuffix));
                bundle.putString("type", accountType);
                bundle.putString("value", param.getStepDescribe());
                startActivityWithBundle(ChargeOnlineActivity.class, bundle);
                return;
            }

            // Type "5" leaves the app and opens the content in the external browser.
            if ("5".equals(param.getType())) {
                AppUtils.openInBrowser(this, param.getContent());
                return;
            }

            if ("6".equals(param.getType())) {
                bundle.putString("title", getString(StringRes.chargePageTitle));
                bundle.putString("data", param.getContent());
                bundle.putBoolean("type", true);
                startActivityWithBundle(CommonWViewHtmlActivity.class, bundle);
                return;
            }

            // Type "9" content is JSON read into MiniProgramInfo. Empty content or an empty app id
            // returns before the redirect flag is set, so the record page does not open later.
            if ("9".equals(param.getType())) {
                if (TextUtils.isEmpty(param.getContent())) {
                    return;
                }

                MiniProgramInfo bean = new Gson().fromJson(param.getContent(), MiniProgramInfo.class);
                if (bean == null || TextUtils.isEmpty(bean.getAppid())) {
                    return;
                }

                // Opens the recharge record page once the user comes back from the mini program
                pendingRecordRedirect = true;
                // The API is created with the app id from the content, and the request's target
                // and path come from the same bean, launching the release build of the mini
                // program.
                IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getAppid());
                WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
                request.userName = bean.getXiaochengxuid();
                request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                request.path = bean.getLujing();
                api.sendReq(request);
                return;
            }

            // Type "10" leaves handling of the raw content to the presenter, with this activity as
            // its context.
            if ("10".equals(param.getType())) {
                presenter.handlePayContent(this, param.getContent());
                return;
            }

            // Type "11" passes the order id, order money and raw content to
            // ChargeUSDTOnlineActivity, and uses the channel name as the title.
            if ("11".equals(param.getType())) {
                bundle.putString("title", chargeAccount.getChannelName());
                bundle.putString("id", param.getOrderId());
                bundle.putString("number", param.getOrderMoney());
                bundle.putString("data", param.getContent());
                startActivityWithBundle(ChargeUSDTOnlineActivity.class, bundle);
            }
        }
    }

    /**
     * Called only in overseas mode, from the amount field's watcher, so the converted text follows
     * each edit; it does not refresh when the exchange rate arrives.
     */
    private void updateConvertedAmount(Editable input) {
        if (!TextUtils.isEmpty(input.toString())) {
            try {
                // Example: input "100" with exchangeRate 0.5 passes 100 × 0.5 = 50.0 to
                // formatDecimal with 2 as its first argument, after "100 " + currencyCode + " ≈ ".
                // Until onExchangeRateLoaded runs, exchangeRate is 0. An input that does not parse
                // keeps the previous text.
                binding.convertedAmountText.setText(String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%s %s ≈ %s %s",
                        input.toString(),
                        currencyCode,
                        DecimalUtils.formatDecimal(2, Double.parseDouble(input.toString()) * exchangeRate),
                        AppConfig.currencyUnit.get(this)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // A cleared field shows the hint text instead of a conversion.
        binding.convertedAmountText.setText(getString(StringRes.chargeConvertHint));
    }

    /**
     * Besides blocking clicks and focus, the disabled state dims the button's background to alpha
     * 115 of 255 and switches to the disabled text color; enabling restores full alpha.
     */
    private void setPayButtonEnabled(boolean enabled) {
        if (enabled) {
            binding.payButton.setClickable(true);
            binding.payButton.setFocusable(true);
            binding.payButton.getBackground().setAlpha(255);
            binding.payButton.setTextColor(ContextCompat.getColor(this, ColorRes.payButtonTextEnabled));
        } else {
            binding.payButton.setClickable(false);
            binding.payButton.setFocusable(false);
            binding.payButton.getBackground().setAlpha(115);
            binding.payButton.setTextColor(ContextCompat.getColor(this, ColorRes.payButtonTextDisabled));
        }
    }

    /**
     * An empty field and a value of zero or below each show their own toast. Text that does not
     * parse returns false with no toast. Example: "0." parses to 0.0 and is rejected as not
     * positive.
     */
    private boolean checkAmountValid() {
        if (TextUtils.isEmpty(binding.amountInput.getText())) {
            ToastUtils.showRes(StringRes.chargeAmountEmpty, this);
            return false;
        }

        try {
            if (Double.parseDouble(binding.amountInput.getText().toString()) <= 0.0) {
                ToastUtils.showRes(StringRes.chargeAmountInvalid, this);
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null list opens no dialog, while an empty list opens one whose confirm does nothing. The
     * dialog ignores the back key but closes on a touch outside it. The adapter and dialog are
     * captured by the click listeners and live only as long as this dialog.
     */
    private void showBankListDialog(List<BankListItem> items) {
        if (items == null) {
            return;
        }

        DialogLayoutHolder dialogParam = new DialogLayoutHolder(LayoutResIds.dialogBankList);
        BankListAdapter adapter = new BankListAdapter();
        adapter.setData(items);
        adapter.setSelectedPosition(selectedIndex);

        CommonDialog dialog = CommonDialog.builder(this)
                .setLayoutHolder(dialogParam)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.show();

        dialog.findView(IdRes.dialogCancel).setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.findView(IdRes.dialogConfirm).setOnClickListener(view -> onQuickPayConfirm(adapter, dialog, view));

        RecyclerView recyclerView = (RecyclerView) dialog.findView(IdRes.dialogRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(position -> selectBankItem(adapter, position));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * setFilters replaces the field's whole filter array, so filterAmountInput becomes the only
     * input filter on the amount field.
     */
    private void setupAmountInput() {
        binding.amountInput.setFilters(new InputFilter[]{ChargeActivity::filterAmountInput});
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the empty check, so clearing the field still puts the hint into the
                // converted text.
                if (DeviceUtils2.isOverseas(ChargeActivity.this)) {
                    updateConvertedAmount(s);
                }

                if (TextUtils.isEmpty(s)) {
                    quickMoneyAdapter.setSelectedPosition(-1);
                    quickMoneyAdapter.notifyDataSetChanged();
                    setPayButtonEnabled(false);
                    return;
                }

                // This is an exact string match: typing "100.00" selects nothing even when the
                // grid holds "100", and the pay button is still enabled. setupQuickMoneyGrid
                // compares numbers instead.
                int index = quickMoneyList != null ? quickMoneyList.indexOf(s.toString()) : -1;
                if (index > -1 && index < quickMoneyList.size()) {
                    quickMoneyAdapter.setSelectedPosition(index);
                    quickMoneyAdapter.notifyDataSetChanged();
                    setPayButtonEnabled(true);
                    return;
                }

                quickMoneyAdapter.setSelectedPosition(-1);
                quickMoneyAdapter.notifyDataSetChanged();
                setPayButtonEnabled(true);
            }
        });
    }

    /**
     * Four columns. The amount is set in onCreate before the watcher is added, so the watcher
     * never sees it; the loop here selects the matching cell once by numeric value. Example:
     * "100.00" matches "100". A null list, or a field or entry that does not parse, ends the
     * search in the catch with no selection.
     */
    private void setupQuickMoneyGrid() {
        quickMoneyAdapter = new QuickMoneyAdapter();
        quickMoneyAdapter.setSelectedPosition(-1);
        quickMoneyAdapter.setOnItemClickListener(this);

        binding.quickMoneyRecycler.setHasFixedSize(true);
        binding.quickMoneyRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.quickMoneyRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.quickMoneyRecycler.setAdapter(quickMoneyAdapter);
        quickMoneyAdapter.setData(quickMoneyList);

        try {
            for (int i = 0; i < quickMoneyList.size(); i++) {
                if (Double.parseDouble(binding.amountInput.getText().toString()) != Double.parseDouble(quickMoneyList.get(i))) {
                    continue;
                }

                quickMoneyAdapter.setSelectedPosition(i);
                break;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Html.fromHtml(...).toString() turns the markup into plain text, and that text is then loaded
     * as an HTML page, so the page shows the text of the markup, not its original tags or styles.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadHtmlContent(WebView webView, String html) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setOnLongClickListener(v -> consumeLongClick(v));

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24; older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.loadDataWithBaseURL(
                    null,
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString(),
                    "text/html",
                    "utf-8",
                    null);
        } else {
            webView.loadDataWithBaseURL(
                    null,
                    Html.fromHtml(html).toString(),
                    "text/html",
                    "utf-8",
                    null);
        }
    }

    // Turns a leading "." into "0." and blocks input once two decimals are present
    private static CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: typing "." into an empty field inserts "0." instead, so the amount never starts
        // with a bare point.
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }

        // Example: with "3.14" in the field, ".14" has length 3, so any insertion anywhere is
        // replaced with nothing; with "3.1", ".1" has length 2 and input is still allowed.
        // Deleting still works because its replacement is already empty.
        if (dest.toString().contains(".")
                && dest.toString().substring(dest.toString().indexOf(".")).length() > 2) {
            return "";
        }

        // Returning null keeps the typed text unchanged.
        return null;
    }

    /**
     * A null response keeps the previous code and rate. A non-null one replaces currencyCode with
     * the response's code, which later submissions and conversions then use.
     */
    @Override
    public void onExchangeRateLoaded(ExchangeRateResponse response) {
        if (response != null) {
            currencyCode = response.getScur();
            exchangeRate = response.getExchangeRate();
        }
    }

    /**
     * Called by the presenter to close this screen.
     */
    @Override
    public void closePage() {
        finish();
    }

    /**
     * setText runs the amount watcher first, which selects the first entry equal to the text;
     * setting the position afterwards makes the tapped cell win even when the array holds the same
     * amount twice.
     */
    @Override
    public void onIndexChanged(int index) {
        binding.amountInput.setText(quickMoneyArray[index]);
        binding.amountInput.setSelection(quickMoneyArray[index].length());
        quickMoneyAdapter.setSelectedPosition(index);
        quickMoneyAdapter.notifyDataSetChanged();
    }

    /**
     * Any other view that uses this listener is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
            return;
        }

        if (view.getId() == binding.explainButton.getId()) {
            startActivityClassWithTransition(ChargeExplainActivity.class);
        }
    }

    /**
     * The Rx subscriptions' Disposables are not kept, hence the lint suppression. The currency
     * setup and exchange-rate request run before the null-account check, and every view setup
     * after that check relies on a non-null account.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.explainButton.setOnClickListener(this);

        presenter = new ChargePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            chargeAccount = getIntent().getParcelableExtra("data");
        }

        if (DeviceUtils2.isOverseas(this)) {
            currencyCode = getIntent().getStringExtra("Currency_key");
            currencySymbol = getIntent().getStringExtra("Currency_symbol_key");
            presenter.loadExchangeRate(currencyCode);
        } else {
            // Outside overseas mode the currency code is fixed to CNY and the symbol comes from
            // AppConfig, and no exchange rate is loaded.
            currencyCode = "CNY";
            currencySymbol = AppConfig.currencySymbol.get(this);
        }

        binding.currencySymbolText.setText(currencySymbol);

        // Returning after finish keeps the rest of setup from touching a null account.
        if (chargeAccount == null) {
            finish();
            return;
        }

        ViewAnimUtils.setVisibleOrGone(binding.convertedAmountText, DeviceUtils2.isOverseas(this));

        // Quick amounts come from one comma-separated string; entries are not trimmed, so the
        // watcher's string match needs the text to equal an entry exactly.
        if (!TextUtils.isEmpty(chargeAccount.getQuickMoney())) {
            quickMoneyArray = chargeAccount.getQuickMoney().split(",");
            quickMoneyList = Arrays.asList(quickMoneyArray);
        }

        // A bank name takes priority for the title, description and icon. Otherwise the channel
        // name is used, with the channel description preferred over the remark. With neither name,
        // the title is blank and an empty page is loaded.
        if (chargeAccount.getBankName() != null) {
            binding.channelNameText.setText(chargeAccount.getBankName());
            if (!TextUtils.isEmpty(chargeAccount.getRemark())) {
                loadHtmlContent(binding.descriptionWebView, chargeAccount.getRemark());
            }

            if (!TextUtils.isEmpty(chargeAccount.getAccountIcon())) {
                ImageLoader.load(binding.channelIcon, chargeAccount.getAccountIcon(), DrawableRes2.defaultChannelIcon, this);
            }
        } else if (chargeAccount.getChannelName() != null) {
            binding.channelNameText.setText(chargeAccount.getChannelName());
            if (!TextUtils.isEmpty(chargeAccount.getChannelDescribe())) {
                loadHtmlContent(binding.descriptionWebView, chargeAccount.getChannelDescribe());
            } else if (!TextUtils.isEmpty(chargeAccount.getRemark())) {
                loadHtmlContent(binding.descriptionWebView, chargeAccount.getRemark());
            }

            if (!TextUtils.isEmpty(chargeAccount.getChannelIcon())) {
                ImageLoader.load(binding.channelIcon, chargeAccount.getChannelIcon(), DrawableRes2.defaultChannelIcon, this);
            }
        } else {
            binding.channelNameText.setText("");
            loadHtmlContent(binding.descriptionWebView, "");
        }

        // The minimum is filled in before the amount watcher exists, so the pay button's state is
        // set here by hand.
        if (!TextUtils.isEmpty(chargeAccount.getIncomeAmountMin())) {
            binding.amountInput.setText(chargeAccount.getIncomeAmountMin());
            setPayButtonEnabled(true);
        } else {
            setPayButtonEnabled(false);
        }

        binding.accountNameText.setText(chargeAccount.getAccountName());
        // The account's coin name is stored in AppConfig first, so the rate text reads the new
        // value back.
        AppConfig.coinName.set(chargeAccount.getCoinName(), this);
        binding.rateText.setText(String.format(
                Locale.SIMPLIFIED_CHINESE,
                getString(StringRes.chargeRateFormat),
                AppConfig.coinName.get(this),
                AppConfig.currencyUnit.get(this)));

        // The amount input area is shown only when showInputMoney is exactly "1".
        ViewAnimUtils.setVisibleOrGone(binding.inputMoneyLayout, "1".equals(chargeAccount.getShowInputMoney()));

        if (chargeAccount.getAccountName() != null) {
            ViewAnimUtils.setVisibleOrGone(binding.accountNameTitle, true);
            ViewAnimUtils.setVisibleOrGone(binding.accountNameArrow, true);
            binding.channelNameText.setGravity(Gravity.END);
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.accountNameTitle, false);
            ViewAnimUtils.setVisibleOrGone(binding.accountNameArrow, false);
            binding.channelNameText.setGravity(Gravity.START);
        }

        // The remark field is shown only for accounts that reach startPayment's company-type
        // branch: company type "1" and account type not "0". Overseas builds limit characters with
        // an input filter, and others with a text watcher, each with its own pattern.
        if ("0".equals(chargeAccount.getAccountType())) {
            binding.remarkLabel.setVisibility(View.GONE);
            binding.remarkInput.setVisibility(View.GONE);
        } else if ("1".equals(chargeAccount.getCompanyType())) {
            binding.remarkLabel.setVisibility(View.VISIBLE);
            binding.remarkInput.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(chargeAccount.getFrontRemark())) {
                binding.remarkInput.setHint(chargeAccount.getFrontRemark());
            }

            if (DeviceUtils2.isOverseas(this)) {
                binding.remarkInput.setFilters(new InputFilter[]{new RegexInputFilter("['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/！＠＃＄％︿＆＊（）＿＋／？’＂｜［］｛｝。，＞＜\\\\]")});
            } else {
                EditText editText = binding.remarkInput;
                editText.addTextChangedListener(new RegexTextWatcher(editText, "[^\u4e00-\u9fa5|^A-Z|^a-z|^0-9|^•|^·|^·|^_]"));
            }
        } else {
            binding.remarkLabel.setVisibility(View.GONE);
            binding.remarkInput.setVisibility(View.GONE);
        }

        // throttleFirst passes the first click in each 1000 ms window and drops the rest;
        // startPayment then applies its own one-second guard as well.
        RxView.clicks(binding.payButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::onSubmitClicked);
        RxView.clicks(binding.resetButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::onResetClicked);
        // The watcher is added before the grid adapter exists; this works because no text change
        // reaches the watcher until onCreate has returned.
        setupAmountInput();
        setupQuickMoneyGrid();
    }

    /**
     * The presenter is told before super for teardown events and after super for setup events.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The flag is cleared before navigating, so returning to this screen again does not reopen
        // the record page.
        if (pendingRecordRedirect) {
            pendingRecordRedirect = false;
            startActivityClassWithTransition(RechargeRecordActivity.class);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }
}
