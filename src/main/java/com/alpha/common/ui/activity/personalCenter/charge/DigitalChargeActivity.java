/*
 * Lets the user pick a digital-currency recharge account, choose a multiplier and see the amount
 * it yields, then either submit through the presenter or go to a final payment screen. Accounts
 * arrive in the launching intent under "data" and go to the presenter without those whose rate is
 * zero or below, while an optional "value" account is bound at once. onChargeListLoaded builds the
 * account picker popup, and bindAccount loads the picked account's rate, quick amounts, links and
 * description. A multiplier comes from the quick-money grid via onIndexChanged or is typed into
 * multipleInput, and passes through applyMultiple, which writes multiplier × exchangeRate into
 * amountText. The suppressAmountWatch flag is shared between code that clears multipleInput and
 * that field's watcher, and lifecycle callbacks are forwarded to the presenter.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.origin.entity.charge.ChargeAccount;
import com.obrovan.test.ActivityDigitalChargeBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChannelAdapter;
import com.obrovan.test.ChargePresenter;
import com.obrovan.test.ChargePresenterImpl;
import com.obrovan.test.ChargeView;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DecimalUtils;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.DimenIds;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.ImageLoader;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.PopupWindowBuilder;
import com.obrovan.test.QuickMoneyAdapter;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.ScreenUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;

/**
 * 数字货币充值
 */
public class DigitalChargeActivity extends BaseActivity2 implements ChargeView, View.OnClickListener, IndexCallback {

    /**
     * Rate of the bound account; applyMultiple and the company-type "1" submit multiply the
     * multiplier by it, and onRechargeSuccess passes it on as "rates".
     */
    private double exchangeRate;
    /**
     * Raw string last given to applyMultiple, kept even when it does not parse; null until one is
     * applied, in which case a company-type "1" submit throws inside its try and nothing is sent.
     */
    private String multiplier;
    private QuickMoneyAdapter quickMoneyAdapter;
    private ChargePresenter presenter;
    private ActivityDigitalChargeBinding binding;
    /**
     * Comma-split quick amounts of the bound account, compared as strings with the multipleInput
     * text; an empty list when the account has none.
     */
    private List<String> quickMoneyList;
    /**
     * Set by bindAccount; while null, submit, recharge success and the link buttons return without
     * doing anything.
     */
    private ChargeAccount selectedAccount;
    /**
     * Set just before code clears multipleInput; the field's next afterTextChanged resets it and
     * returns early, so that clear neither re-applies the first quick amount nor changes the grid
     * selection.
     */
    private boolean suppressAmountWatch = false;

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigitalChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);

        // Created before initViews, which hands the intent's accounts to presenter.setAccounts.
        presenter = new ChargePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        initViews();

        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap acts once.
        RxView.clicks(binding.accountSelector)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onSelectAccountClick);

        RxView.clicks(binding.fastCreateLayout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onFastCreateAddressClick);

        RxView.clicks(binding.fastCreateLayout2)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onFastCreateAddress2Click);

        RxView.clicks(binding.useTutorialButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onUseTutorialClick);

        RxView.clicks(binding.submitButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onSubmitClick);
    }

    private void initViews() {
        binding.currencyUnitText.setText(AppConfig.currencyUnit.get(this));

        initQuickMoneyList();
        initWebView();

        // The converted amount is shown and kept up to date only on tablets; elsewhere the view is
        // hidden and no watcher is attached.
        if (DeviceUtils2.isTablet(this)) {
            binding.amountText.addTextChangedListener(new ConvertedAmountWatcher());
            ViewAnimUtils.setVisibleOrGone(binding.convertedAmountText, true);
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.convertedAmountText, false);
        }

        // Caps multipleInput at four decimal digits. Typing "." into an empty field inserts "0.";
        // with "1.234" present one more digit is accepted, giving "1.2345", after which dest from
        // the dot is five characters long and every further insertion, wherever placed, returns
        // empty and is dropped. Deletions still go through, since their replacement is empty
        // anyway.
        binding.multipleInput.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }

                    // A pasted source is refused whole when more than three characters follow its
                    // dot, e.g. "0.1234", while "0.123" passes.
                    if (source.toString().contains(".")) {
                        if (source.toString()
                                .substring(source.toString().indexOf(".")).length() > 4) {
                            return "";
                        }
                    }
                    if (dest.toString().contains(".")) {
                        if (dest.toString()
                                .substring(dest.toString().indexOf(".")).length() > 4) {
                            return "";
                        }
                    }

                    // Returning null accepts the source unchanged.
                    return null;
                }
        });

        binding.multipleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (suppressAmountWatch) {
                    suppressAmountWatch = false;
                    return;
                }
                // 输入跟对应的快捷按钮保持一致
                if (!TextUtils.isEmpty(s)) {
                    // Typed text becomes the multiplier, and a quick button is highlighted only on
                    // an exact string match: "10" matches "10", but "10.0" passes position -1,
                    // which matches no item.
                    applyMultiple(s.toString());
                    // 默认跟快捷金额同步
                    if (quickMoneyAdapter != null && quickMoneyList != null && quickMoneyList.size() > 0) {
                        int position = -1;
                        for (int i = 0; i < quickMoneyList.size(); i++) {
                            if (s.toString().equals(quickMoneyList.get(i))) {
                                position = i;
                                break;
                            }
                        }
                        quickMoneyAdapter.setSelectedPosition(position);
                        quickMoneyAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Emptying the field by hand falls back to the first quick amount and selects
                    // it.
                    if (quickMoneyAdapter != null && quickMoneyList != null && quickMoneyList.size() > 0) {
                        applyMultiple(quickMoneyList.get(0));
                        quickMoneyAdapter.setSelectedPosition(0);
                        quickMoneyAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        if (getIntent() != null) {
            // Accounts with a rate of zero or below are left out; an absent or empty extra hands
            // the presenter an empty list. The preselected "value" account below is not filtered.
            ArrayList<ChargeAccount> data = getIntent().getParcelableArrayListExtra("data");

            ArrayList<ChargeAccount> accounts = new ArrayList<>();

            // 去除 exchangeRate <= 0 的数据
            if (data != null && data.size() > 0) {
                for (ChargeAccount account : data) {
                    if (account.getExchangeRate() > 0) {
                        accounts.add(account);
                    }
                }
            }

            presenter.setAccounts(accounts);

            ChargeAccount value = getIntent().getParcelableExtra("value");
            if (value != null) {
                bindAccount(value);
            }
        }
    }

    // 右侧转换金额
    private class ConvertedAmountWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Divides the amount by AppConfig.rate, since pow(rate, -1) is 1/rate, and formats the
            // result to two decimals: amount "100" with rate 8 gives 100 × 0.125 = 12.5. A
            // non-numeric amount throws and the text is cleared.
            if (!TextUtils.isEmpty(s.toString())) {
                try {
                    binding.convertedAmountText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                            "%s %s ≈ %s %s",
                            s.toString(),
                            AppConfig.currencyUnit.get(DigitalChargeActivity.this),
                            DecimalUtils.formatDecimal(2, Double.parseDouble(s.toString()) * Math.pow(AppConfig.rate.get(DigitalChargeActivity.this).floatValue(), -1.0)),
                            AppConfig.suffix.get(DigitalChargeActivity.this)));
                } catch (Exception e) {
                    binding.convertedAmountText.setText("");
                    e.printStackTrace();
                }
            } else {
                binding.convertedAmountText.setText("");
            }
        }

    }

    /**
     * Only delegates to the presenter; the picker itself is built when onChargeListLoaded is
     * called.
     */
    private void onSelectAccountClick(Object o) {
        presenter.onSelectAccount();
    }

    /**
     * bindAccount hides the shortcut rows whose address is empty; this check also covers taps
     * before any account is bound.
     */
    private void onFastCreateAddressClick(Object o) {
        if (selectedAccount != null && !TextUtils.isEmpty(selectedAccount.getFastCreateAddress())) {
            AppUtils.openInBrowser(this, selectedAccount.getFastCreateAddress());
        }
    }

    private void onFastCreateAddress2Click(Object o) {
        if (selectedAccount != null && !TextUtils.isEmpty(selectedAccount.getFastCreateAddress2())) {
            AppUtils.openInBrowser(this, selectedAccount.getFastCreateAddress2());
        }
    }

    /**
     * Opens the tutorial link in the shared web view screen under a fixed title.
     */
    private void onUseTutorialClick(Object o) {
        if (selectedAccount != null && !TextUtils.isEmpty(selectedAccount.getUseTutorialLink())) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(StringRes.use_tutorial));
            bundle.putString("url", selectedAccount.getUseTutorialLink());
            startActivityWithBundle(CommonWebViewActivity.class, bundle);
        }
    }

    private void onSubmitClick(Object o) {
        if (selectedAccount == null) {
            return;
        }

        // An empty min or max skips only its own bound. An empty or non-numeric amount, or a
        // non-numeric min or max, throws. The exception is caught, so submission goes on without
        // the range check. Min and max are inclusive, so an amount equal to either passes.
        try {
            // 允许空
            if (binding.amountText.getText() != null ) {
                if ((!TextUtils.isEmpty(selectedAccount.getIncomeAmountMin()) && Double.parseDouble(selectedAccount.getIncomeAmountMin()) > Double.parseDouble(binding.amountText.getText().toString())) ||
                        (!TextUtils.isEmpty(selectedAccount.getIncomeAmountMax()) && Double.parseDouble(selectedAccount.getIncomeAmountMax()) < Double.parseDouble(binding.amountText.getText().toString()))) {
                    ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.amount_range_tip),
                            selectedAccount.getIncomeAmountMin(),
                            selectedAccount.getIncomeAmountMax()), this);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Company type "1" recomputes the amount from the multiplier instead of reading
        // amountText, cut down to two places: multiplier "10" at rate 6.7891 gives 67.891,
        // submitted as 67.89 along with the raw "10". Other types skip the presenter and go
        // straight to the final screen.
        if ("1".equals(selectedAccount.getCompanyType())) {
            try {
                // A null or non-numeric multiplier throws here and is caught, so nothing is
                // submitted.
                double money = Double.parseDouble(DecimalUtils.format(Double.parseDouble(multiplier) * exchangeRate, 2, BigDecimal.ROUND_DOWN));
                presenter.submitRecharge(money, selectedAccount.getOnOrOff(), selectedAccount.getCompanyAccountId(), multiplier, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onRechargeSuccess();
        }
    }

    /**
     * Only a position the adapter holds closes the popup and binds that account; any other
     * position leaves the popup open.
     */
    private void onChannelItemSelected(ChannelAdapter channelAdapter, PopupWindowBuilder popupWindowBuilder, int position) {
        // index为-1或超出list大小时越界
        if (channelAdapter.getItemCount() > position && position > -1) {
            popupWindowBuilder.dismiss();
            bindAccount(channelAdapter.getItem(position));
        }
    }

    /**
     * Builds a fresh picker on each call: a vertical container with a 0.5 dp top line over a list
     * of the given accounts, in a full-width popup anchored to the account selector. The adapter
     * callback captures this popup so a pick can dismiss it.
     */
    @Override
    public void onChargeListLoaded(List<ChargeAccount> data) {
        final LinearLayout popupView = new LinearLayout(this);
        popupView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        popupView.setOrientation(LinearLayout.VERTICAL);
        popupView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.popup_background));

        View lineView = new View(this);
        lineView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ViewAnimUtils.dpToPxRounded(0.5f, this)));
        lineView.setBackgroundColor(ContextCompat.getColor(this, ColorRes.divider));
        popupView.addView(lineView);

        RecyclerView channel = new RecyclerView(this);
        channel.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        channel.setHasFixedSize(true);
        channel.setLayoutManager(new LinearLayoutManager(this));
        channel.setOverScrollMode(View.OVER_SCROLL_NEVER);
        channel.addItemDecoration(new DividerDecoration.Builder(this)
                .setColor(ColorRes.divider)
                .setSize(DimenIds.divider_height)
                .build());
        ChannelAdapter channelAdapter = new ChannelAdapter();
        channel.setAdapter(channelAdapter);
        channelAdapter.setData(data);

        popupView.addView(channel);

        PopupWindowBuilder popupWindowBuilder = PopupWindowBuilder.factory.create(this, popupView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();

        channelAdapter.setIndexCallback(position -> onChannelItemSelected(channelAdapter, popupWindowBuilder, position));

        popupWindowBuilder.showAt(binding.accountSelector, 2, 0);
    }

    /**
     * Quick-money tap: the manual multiple is cleared first, with the flag set so the watcher
     * ignores that clear rather than re-applying the first quick amount, and then the tapped
     * amount is selected and applied. The clear happens even for an out-of-range position.
     */
    @Override
    public void onIndexChanged(int position) {
        suppressAmountWatch = true;
        binding.multipleInput.setText("");

        // index为-1或超出list大小时越界
        if (quickMoneyAdapter != null && quickMoneyAdapter.getItemCount() > position && position > -1) {
            quickMoneyAdapter.setSelectedPosition(position);
            quickMoneyAdapter.notifyDataSetChanged();
            applyMultiple(quickMoneyAdapter.getItem(position));
        }
    }

    /**
     * Hands the bound account, the current multiplier and the rate to DigitalFinalActivity;
     * address, tutorial link and image URL are added only when non-empty, so the receiver finds
     * those keys missing rather than empty.
     */
    @Override
    public void onRechargeSuccess() {
        if (selectedAccount == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", selectedAccount.getBankName());
        bundle.putString("type", selectedAccount.getCompanyType());
        bundle.putString("multiple", multiplier);
        bundle.putString("value", selectedAccount.getOnOrOff());
        bundle.putString("id", selectedAccount.getCompanyAccountId());
        bundle.putDouble("rates", exchangeRate);

        if (!TextUtils.isEmpty(selectedAccount.getReceivingAddress())) {
            bundle.putString("address", selectedAccount.getReceivingAddress());
        }
        if (!TextUtils.isEmpty(selectedAccount.getUseTutorialLink())) {
            bundle.putString("subtitle", selectedAccount.getUseTutorialLink());
        }
        if (!TextUtils.isEmpty(selectedAccount.getAccountImgUrl())) {
            bundle.putString("pic", selectedAccount.getAccountImgUrl());
        }
        startActivityWithBundle(DigitalFinalActivity.class, bundle);
    }

    /**
     * Loads every per-account part of the screen. Icons, bank-name texts and the description are
     * written only when the account has a value for them, so otherwise the previous account's ones
     * stay on screen.
     */
    private void bindAccount(ChargeAccount account) {
        selectedAccount = account;
        String accountIcon = account.getAccountIcon();
        if (!TextUtils.isEmpty(accountIcon)) {
            ImageLoader.load(binding.accountIcon, accountIcon, ColorRes.placeholder, this);
            ImageLoader.load(binding.accountIcon2, accountIcon, ColorRes.placeholder, this);
            ImageLoader.load(binding.accountIcon3, accountIcon, ColorRes.placeholder, this);
        }

        ViewAnimUtils.setVisibleOrGone(binding.inputMoneyLayout, "1".equals(account.getShowInputMoney()));
        if (!TextUtils.isEmpty(account.getBankName())) {
            binding.bankNameTitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.bank_name_format), account.getBankName()));
            binding.bankNameText.setText(account.getBankName());
            if (DeviceUtils2.isTablet(this)) {
                binding.bankNameLabel.setText(account.getBankName());
            } else {
                binding.bankNameLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s(%s)", getString(StringRes.bank_name_label), account.getBankName()));
            }
        }

        // Must be set before applyMultiple below, which multiplies by it.
        exchangeRate = account.getExchangeRate();

        // 快捷充值列表
        quickMoneyList = TextUtils.isEmpty(account.getQuickMoney()) ? new ArrayList<String>() : Arrays.asList(account.getQuickMoney().split(","));
        showExchangeRate(exchangeRate);
        showCompanyType(account.getCompanyType());
        // With quick amounts, the manual input is cleared under the flag, and the first amount is
        // selected and applied before the adapter gets the data. With none, the grid is emptied
        // and multiplier keeps its previous value.
        if (quickMoneyAdapter != null) {
            if (quickMoneyList.size() > 0) {
                suppressAmountWatch = true;
                binding.multipleInput.setText("");
                quickMoneyAdapter.setSelectedPosition(0);
                applyMultiple(quickMoneyList.get(0));
                quickMoneyAdapter.setData(quickMoneyList);
            } else {
                quickMoneyAdapter.setData(null);
            }
        }

        ViewAnimUtils.setVisibleOrGone(binding.fastCreateLayout, !TextUtils.isEmpty(account.getFastCreateAddress()));
        binding.fastCreateName.setText(account.getFastCreateName());

        ViewAnimUtils.setVisibleOrGone(binding.fastCreateLayout2, !TextUtils.isEmpty(account.getFastCreateAddress2()));
        binding.fastCreateName2.setText(account.getFastCreateName2());

        // The group is hidden only when both shortcut addresses are missing.
        if (TextUtils.isEmpty(account.getFastCreateAddress()) && TextUtils.isEmpty(account.getFastCreateAddress2())) {
            binding.fastCreateGroup.setVisibility(View.GONE);
        } else {
            binding.fastCreateGroup.setVisibility(View.VISIBLE);
        }

        // 充值说明，备注 Remark ChannelDescribe
        if ("01".equals(account.getOnOrOff())) {
            showHtmlDescription(account.getRemark());
        } else {
            showHtmlDescription(account.getChannelDescribe());
        }

        // useTutorialLink
        ViewAnimUtils.setVisibleOrGone(binding.useTutorialButton, !TextUtils.isEmpty(account.getUseTutorialLink()));
    }

    // 应用倍数
    private void applyMultiple(String multiple) {
        // The raw string is stored before parsing, so an unparsable value still becomes the
        // multiplier while amountText keeps its old text. The amount is cut down to two places:
        // "5" at 6.789 gives 33.945, shown as 33.94. Writing amountText also fires
        // ConvertedAmountWatcher on tablets.
        multiplier = multiple;
        try {
            double money = Double.parseDouble(multiplier) * exchangeRate;
            binding.amountText.setText(DecimalUtils.format(money, 2, BigDecimal.ROUND_DOWN));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showExchangeRate(double rate) {
        // Shown cut down to four places, e.g. 6.78915 becomes 6.7891.
        binding.exchangeRateText.setText(DecimalUtils.format(rate, 4, BigDecimal.ROUND_DOWN));
    }

    /**
     * Html.fromHtml(...).toString() keeps only the text with entities decoded, so entity-escaped
     * markup becomes real tags that fixHtmlImages then parses; the WebView loads the result with
     * no base URL. An empty description returns early and leaves the previous one shown.
     */
    private void showHtmlDescription(String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding.descriptionWebView.loadDataWithBaseURL(null, fixHtmlImages(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()), "text/html", "utf-8", null);
        } else {
            binding.descriptionWebView.loadDataWithBaseURL(null, fixHtmlImages(Html.fromHtml(html).toString()), "text/html", "utf-8", null);
        }
    }

    /**
     * Type "1" submits through the presenter, so its button reads submit; other types lead on to
     * the next screen.
     */
    private void showCompanyType(String companyType) {
        if ("1".equals(companyType)) {
            binding.submitButton.setText(StringRes.submit);
        }else{
            binding.submitButton.setText(StringRes.next_step);
        }
    }

    /**
     * Paragraphs holding images are centred, then every img gets a 100% max width and auto height.
     * Setting "style" replaces any inline style the element had. doc.toString() returns the whole
     * document, including the html, head and body wrappers Jsoup adds.
     */
    private String fixHtmlImages(String html) {
        Document doc = Jsoup.parse(html);

        if (doc == null) {
            return html;
        }
        // 居中图片 先让图片在p中居中
        ArrayList divs = doc.select("p:has(img)");
        if (divs != null) {
            for (Element img : (ArrayList<Element>) divs) {
                img.attr("style", "text-align:center");
                img.attr("max-width", ScreenUtils.getWidth(this) + "px")
                        .attr("height", "auto");
            }
        }

        // 给所有的图片加上最大宽度
        ArrayList imgs = doc.select("img");
        if (imgs != null) {
            for (Element img : (ArrayList<Element>) imgs) {
                img.attr("max-width", "100%")
                        .attr("height", "auto");
                img.attr("style", "max-width:100%;height:auto");
            }
        }

        return doc.toString();
    }

    /**
     * Six columns; taps report to onIndexChanged through this activity. It runs before the intent
     * is read, so bindAccount finds a non-null adapter.
     */
    private void initQuickMoneyList() {
        binding.quickMoneyRecycler.setHasFixedSize(true);
        binding.quickMoneyRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        binding.quickMoneyRecycler.addItemDecoration(new DividerDecoration.Builder(this)
                .setColor(ColorRes.placeholder)
                .setSize(DimenIds.quick_money_spacing)
                .build());
        quickMoneyAdapter = new QuickMoneyAdapter();
        quickMoneyAdapter.setIndexCallback(this);
        binding.quickMoneyRecycler.setAdapter(quickMoneyAdapter);
    }

    /**
     * The description WebView has zoom off and file access and JavaScript on. The long-click
     * listener returns true, consuming long presses so the WebView's own long-press handling does
     * not run.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        binding.descriptionWebView.getSettings().setSupportZoom(false);
        binding.descriptionWebView.getSettings().setAllowFileAccess(true);
        binding.descriptionWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.descriptionWebView.getSettings().setJavaScriptEnabled(true);
        binding.descriptionWebView.requestFocus();

        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        binding.descriptionWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.descriptionWebView.setOnLongClickListener(v -> true);
    }

    @Override
    public void onClick(View v) {
        // 返回按钮
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    /**
     * The presenter is notified after super on the way up and before super on the way down,
     * mirroring the activity lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
