/*
 * Collects the details for binding a new bank card, picks which fields and bank selector to show
 * from the overseas flag and the language, and submits them through the presenter. onCreate reads
 * a bank list and a verification-code flag from the intent. A non-empty list builds picker options
 * at once; otherwise overseas builds ask the presenter for the list (answered in showBankList) and
 * other builds go straight to refreshViews. refreshViews sets visibility, masks the saved real
 * name and attaches input filters and watchers, and each watcher ends in updateSubmitButton, which
 * repaints the button from isFormValid. Submitting builds a BankAccountRequest, and a successful
 * save returns RESULT_OK through onAccountSaved.
 */
package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrovan.test.OptionsPicker;
import com.alpha.origin.entity.homepage.BankInfo;
import com.obrovan.test.AccountPresenter;
import com.obrovan.test.ActivityBindBankCardBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BankAccountRequest;
import com.obrovan.test.BankOption;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BindBankCardPresenter;
import com.obrovan.test.BindBankCardView;
import com.obrovan.test.ColorRes;
import com.obrovan.test.CountryCodeUtils;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.IdRes;
import com.obrovan.test.InputTextWatcher;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.NameInputFilter;
import com.obrovan.test.OptionsPickerBuilder;
import com.obrovan.test.SpannableBuilder;
import com.obrovan.test.StringRes;
import com.obrovan.test.TextItem;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 *
 * 绑定新的银行卡
 */
public class BindBankCardActivity extends BaseActivity2 implements InputTextWatcher.Callback, BindBankCardView, View.OnClickListener {

    /**
     * Picker options, one for each bank whose image URL parsed. Each option's image is filled in
     * later by a background thread in loadBankIcon.
     */
    private final ArrayList<BankOption> bankList = new ArrayList<>();

    /**
     * Rebuilt on each showBankPicker; onPickerConfirm and onPickerCancel act on the latest
     * instance.
     */
    private OptionsPicker<BankOption> bankPicker;

    private BindBankCardPresenter presenter;

    /**
     * The real name saved in AppConfig. When it is non-empty, it replaces the editable name field,
     * is shown masked and is sent as the account name.
     */
    private String savedAccountName;

    /**
     * Index into bankList of the last bank picked. It sets the picker's starting selection and is
     * compared against in onBankPicked.
     */
    private int selectedBankIndex = 0;

    /**
     * Whether overseas builds must show and fill the verification-message field. It comes from the
     * intent extra "code", or later from showBankList.
     */
    private boolean verifyCodeRequired = false;

    private ActivityBindBankCardBinding binding;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindBankCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bankPickerTrigger.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.sendCodeButton.setOnClickListener(this);
        // Results from AccountPresenter come back through this activity's BindBankCardView
        // methods.
        presenter = new AccountPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        if (getIntent() != null) {
            ArrayList<BankInfo> list = getIntent().getParcelableArrayListExtra("data");
            verifyCodeRequired = getIntent().getBooleanExtra("code", false);
            // A bank list passed in is used first. Without one, overseas builds fetch it, and view
            // setup waits for showBankList.
            if (list != null && list.size() > 0) {
                loadBankIcons(list);
            } else if (DeviceUtils2.isOverseas(this)) {
                presenter.loadBankList();
            } else {
                refreshViews();
            }
        }
    }

    /**
     * Turns each BankInfo into a BankOption with the same code and name and starts one thread per
     * bank to fetch its image, then calls refreshViews without waiting for those threads. An empty
     * or non-http image URL is first rewritten to a fixed URL, which loadBankIcon answers with the
     * default icon resource instead of a download. A URL that fails to parse skips that bank, so
     * bankList can be shorter than the input.
     */
    private void loadBankIcons(List<BankInfo> list) {
        for (BankInfo item : list) {
            BankOption iconItem = new BankOption();
            try {
                if (TextUtils.isEmpty(item.getImgUrl()) || !item.getImgUrl().startsWith("http")) {
                    item.setImgUrl("https://123.com");
                }
                final URL aryURL = new URL(item.getImgUrl());
                new Thread(() -> loadBankIcon(item, aryURL, iconItem)).start();
                iconItem.setBankCode(item.getBankCode());
                iconItem.setBankName(item.getBankName());
                bankList.add(iconItem);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        refreshViews();
    }

    /**
     * Builds the agreement label from two strings, each paired by index with its own text size
     * resource, so the two arrays must stay the same length.
     */
    private SpannableStringBuilder buildAgreementText() {
        String[] descs = new String[]{getString(StringRes.agreementPrefix), getString(StringRes.agreementSuffix)};
        int[] sizes = new int[]{DimenRes.agreementPrefixSize, DimenRes.agreementSuffixSize};
        ArrayList<TextItem> objects = new ArrayList<>();
        for (int i = 0; i < descs.length; i++) {
            TextItem item = new TextItem();
            item.setStr(descs[i]);
            item.setTextSizeId(sizes[i]);
            objects.add(item);
        }
        return SpannableBuilder.build(objects, this);
    }

    /**
     * Overseas Chinese-language builds and non-overseas builds show the bank name hint and hide
     * the picker trigger; overseas builds in other languages show the picker. The verification
     * field appears only for overseas builds with verifyCodeRequired.
     */
    private void refreshViews() {
        if (DeviceUtils2.isOverseas(this)) {
            if (CountryCodeUtils.getLanguage(this).contains("zh")) {
                ViewAnimUtils.setVisibleOrGone(binding.bankNameHint, true);
                ViewAnimUtils.setVisibleOrGone(binding.bankPickerTrigger, false);
            } else {
                ViewAnimUtils.setVisibleOrGone(binding.bankNameHint, false);
                ViewAnimUtils.setVisibleOrGone(binding.bankPickerTrigger, true);
            }
            ViewAnimUtils.setVisibleOrGone(binding.verifyCodeLayout, verifyCodeRequired);
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.verifyCodeLayout, false);
            ViewAnimUtils.setVisibleOrGone(binding.bankNameHint, true);
            ViewAnimUtils.setVisibleOrGone(binding.bankPickerTrigger, false);
        }

        // A saved name is masked with stars except for its last character: a four-character name
        // becomes three stars plus that last character, and a one-character name shows a single
        // star.
        savedAccountName = AppConfig.realName.get(this);
        if (!TextUtils.isEmpty(savedAccountName)) {
            ViewAnimUtils.setVisibleOrGone(binding.accountNameEdit, false);
            ViewAnimUtils.setVisibleOrGone(binding.maskedAccountName, true);
            if (savedAccountName.length() > 1) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < savedAccountName.length() - 1; i++) {
                    builder.append("*");
                }
                builder.append(savedAccountName.substring(savedAccountName.length() - 1));
                binding.maskedAccountName.setText(builder.toString());
            } else {
                binding.maskedAccountName.setText("*");
            }
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.accountNameEdit, true);
            ViewAnimUtils.setVisibleOrGone(binding.maskedAccountName, false);
        }

        binding.agreementText.setText(buildAgreementText());

        // Chinese-language and non-overseas forms cap card numbers at 19 characters and use
        // InputTextWatcher, which calls back afterTextChanged. Other overseas forms allow 64
        // characters, restrict the name fields with NameInputFilter and use ButtonStateWatcher.
        if (DeviceUtils2.isOverseas(this)) {
            if (CountryCodeUtils.getLanguage(this).contains("zh")) {
                binding.bankCardEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                binding.accountNameEdit.addTextChangedListener(new InputTextWatcher(binding.accountNameEdit, this));
                binding.bankNameEdit.addTextChangedListener(new InputTextWatcher(binding.bankNameEdit, this));
                binding.openBankEdit.addTextChangedListener(new InputTextWatcher(binding.openBankEdit, this));
            } else {
                binding.bankCardEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
                binding.accountNameEdit.setFilters(new InputFilter[]{new NameInputFilter()});
                binding.bankNameEdit.setFilters(new InputFilter[]{new NameInputFilter()});
                binding.openBankEdit.setFilters(new InputFilter[]{new NameInputFilter()});

                binding.accountNameEdit.addTextChangedListener(new ButtonStateWatcher());
                binding.bankNameEdit.addTextChangedListener(new ButtonStateWatcher());
                binding.openBankEdit.addTextChangedListener(new ButtonStateWatcher());
                binding.bankCardEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // The verification field is watched in every overseas layout, even when it is hidden.
            binding.accountMsgEdit.addTextChangedListener(new ButtonStateWatcher());
        } else {
            binding.bankCardEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
            binding.accountNameEdit.addTextChangedListener(new InputTextWatcher(binding.accountNameEdit, this));
            binding.bankNameEdit.addTextChangedListener(new InputTextWatcher(binding.bankNameEdit, this));
            binding.openBankEdit.addTextChangedListener(new InputTextWatcher(binding.openBankEdit, this));
        }
        // CardNumberWatcher clears the bank-dependent fields whenever the card number changes.
        binding.bankCardEdit.addTextChangedListener(new CardNumberWatcher());
        binding.agreementCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onAgreementChanged(compoundButton, isChecked));
    }

    /**
     * InputTextWatcher.Callback entry point; a change in any watched field repaints the submit
     * button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
    }

    /**
     * Only the background changes. The button stays clickable, and onClick checks isFormValid
     * again before submitting.
     */
    private void updateSubmitButton() {
        if (isFormValid()) {
            binding.submitButton.setBackgroundResource(DrawableRes2.submitEnabledBackground);
        } else {
            binding.submitButton.setBackgroundResource(DrawableRes2.submitDisabledBackground);
        }
    }

    /**
     * Checks, in order: the account name (the masked view when a name is saved, otherwise the edit
     * field); a non-empty card number of at most 64 characters; the opening bank; the bank name
     * for Chinese, or the picker text otherwise; the verification field when overseas and
     * required; and last, the agreement checkbox.
     */
    private boolean isFormValid() {
        if (!TextUtils.isEmpty(savedAccountName)) {
            if (TextUtils.isEmpty(binding.maskedAccountName.getText())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(binding.accountNameEdit.getText())) {
                return false;
            }
        }
        if (TextUtils.isEmpty(binding.bankCardEdit.getText())) {
            return false;
        }
        if (binding.bankCardEdit.length() > 64) {
            return false;
        }
        if (TextUtils.isEmpty(binding.openBankEdit.getText())) {
            return false;
        }
        // Language alone decides which bank field counts. A non-Chinese form waits for
        // bankSelectorText, which only showHomepageInfo and onBankPicked fill.
        if (CountryCodeUtils.getLanguage(this).contains("zh")) {
            if (TextUtils.isEmpty(binding.bankNameEdit.getText())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(binding.bankSelectorText.getText())) {
                return false;
            }
        }

        if (DeviceUtils2.isOverseas(this) && verifyCodeRequired) {
            if (TextUtils.isEmpty(binding.accountMsgEdit.getText())) {
                return false;
            }
        }

        return binding.agreementCheckBox.isChecked();
    }

    /**
     * Success path from the presenter; the caller receives RESULT_OK.
     */
    @Override
    public void onAccountSaved() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only Chinese-language layouts react: true shows the bank name fields and hides the hint, and
     * false reverses that. CardNumberWatcher calls it with false on each card edit.
     */
    @Override
    public void showBankError(boolean visible) {
        if (CountryCodeUtils.getLanguage(this).contains("zh")) {
            ViewAnimUtils.setVisibleOrGone(binding.nameFieldLayout, visible);
            ViewAnimUtils.setVisibleOrGone(binding.bankNameHint, !visible);
        }
    }

    /**
     * Answer to queryHomepage. It shows the name field and fills it from the bank found; an empty
     * bank name clears the field, which keeps isFormValid false for Chinese layouts.
     */
    @Override
    public void showHomepageInfo(BankInfo item) {
        ViewAnimUtils.setVisibleOrGone(binding.nameFieldLayout, true);
        ViewAnimUtils.setVisibleOrGone(binding.bankNameHint, false);
        if (!TextUtils.isEmpty(item.getBankName())) {
            binding.bankNameEdit.setText(item.getBankName());
            // the bank a non-Chinese form waits for (isFormValid) is the one the card number names
            binding.bankSelectorText.setText(item.getBankName());
        } else {
            binding.bankNameEdit.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.submitButton.getId()) {
            if (isFormValid()) {
                BankAccountRequest accountModel = new BankAccountRequest();
                if (!TextUtils.isEmpty(savedAccountName)) {
                    accountModel.setAccountName(savedAccountName);
                } else {
                    accountModel.setAccountName(binding.accountNameEdit.getText().toString());
                }
                accountModel.setBankNo(binding.bankCardEdit.getText().toString());
                // The bank name always comes from bankNameEdit; both onBankPicked and
                // showHomepageInfo write the chosen name into it.
                accountModel.setBankName(binding.bankNameEdit.getText().toString());
                accountModel.setOpenBankName(binding.openBankEdit.getText().toString());
                // The account type sent is the fixed code "00".
                accountModel.setType("00");
                // The verification message is set only when non-empty; otherwise the request
                // leaves it unset.
                if (!TextUtils.isEmpty(binding.accountMsgEdit.getText().toString())) {
                    accountModel.setAccountMsg(binding.accountMsgEdit.getText().toString());
                }
                presenter.fetchAccount(accountModel);
            }
        } else if (v.getId() == binding.sendCodeButton.getId()) {
            if (!TextUtils.isEmpty(binding.bankCardEdit.getText())) {
                // The lookup needs 16 to 21 characters: a 19-digit card passes, and 15 digits get
                // the length toast. In 64-character layouts, longer entries are refused here but
                // still allowed on submit.
                if (binding.bankCardEdit.length() >= 16 && binding.bankCardEdit.length() <= 21) {
                    presenter.queryHomepage(binding.bankCardEdit.getText().toString());
                } else {
                    ToastUtils.show(StringRes.cardNumberLengthInvalid, this);
                }
            } else {
                ToastUtils.show(StringRes.cardNumberEmpty, this);
            }
        } else if (v.getId() == binding.bankPickerTrigger.getId()) {
            showBankPicker();
        }
    }

    /**
     * Hides the keyboard, builds a picker over the content view using the custom layout from
     * bindPickerView, and opens it at selectedBankIndex. The selection reaches onBankPicked when
     * the confirm button calls returnData.
     */
    public void showBankPicker() {
        AppUtils.hideKeyboard(this, binding.bankCardEdit);
        bankPicker = new OptionsPickerBuilder(this, (area1, bank, city, v) -> onBankPicked(area1, bank, city, v))
                .setLayoutRes(LayoutResIds.pickerBankLayout, view -> bindPickerView(view)).setDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setBackgroundColor(ContextCompat.getColor(this, ColorRes.pickerBackground))
                .setCenterTextColor(ContextCompat.getColor(this, ColorRes.pickerCenterText))
                .setOuterTextColor(ContextCompat.getColor(this, ColorRes.pickerOuterText))
                .build();
        bankPicker.setPicker(bankList);
        bankPicker.setSelectOptions(selectedBankIndex);
        bankPicker.show();
    }

    /**
     * Only the first level, area1, is used as the bank index. Out-of-range indexes and banks
     * without a code are ignored.
     */
    private void onBankPicked(int area1, int bank, int city, View view) {
        //返回的分别是三个级别的选中位置
        if (bankList != null && bankList.size() > area1 && bankList.get(area1).getBankCode() != null) {
            // The pick is applied when the name field is empty or the bank code differs from the
            // current selection, so picking the same bank again keeps the entered name. For
            // example, with selectedBankIndex 0 and area1 2 having different codes, the selection
            // switches to 2.
            if (TextUtils.isEmpty(binding.bankNameEdit.getText().toString()) || !bankList.get(area1).getBankCode().equals(bankList.get(selectedBankIndex).getBankCode())) {
                selectedBankIndex = area1;
                binding.bankSelectorText.setText(bankList.get(area1).getBankName());
                // A one-element array lets the icon thread hand its drawable to the callback
                // posted to the UI thread.
                final Drawable[] intoDrawable = new Drawable[1];
                // A new thread is used because fetchBankIcon blocks while waiting on the Glide
                // request.
                new Thread(() -> fetchBankIcon(area1, intoDrawable)).start();
                binding.bankNameEdit.setText(bankList.get(area1).getBankName());
            }
        }
    }

    /**
     * returnData makes the picker deliver its current selection to onBankPicked before it closes.
     */
    private void onPickerConfirm(View v) {
        bankPicker.returnData();
        bankPicker.dismiss();
    }

    private void onPickerCancel(View v) {
        bankPicker.dismiss();
    }

    /**
     * Styles the custom picker header and connects its confirm and cancel buttons. These are
     * clicked only after show, by which time bankPicker has been assigned.
     */
    private void bindPickerView(View v) {
        v.findViewById(IdRes.pickerContainer).setBackgroundResource(ColorRes.pickerBackground);
        TextView submitBtn = v.findViewById(IdRes.pickerConfirm);
        RelativeLayout headerLayout = v.findViewById(IdRes.pickerHeader);
        TextView cancelBtn = v.findViewById(IdRes.pickerCancel);
        submitBtn.setTextColor(ContextCompat.getColor(this, ColorRes.pickerConfirmText));
        cancelBtn.setTextColor(ContextCompat.getColor(this, ColorRes.pickerCancelText));
        headerLayout.setBackgroundColor(ContextCompat.getColor(this, ColorRes.pickerHeaderBackground));
        submitBtn.setOnClickListener(view -> onPickerConfirm(view));
        cancelBtn.setOnClickListener(view -> onPickerCancel(view));
    }

    /**
     * Ticking or unticking the agreement only repaints the submit button.
     */
    private void onAgreementChanged(CompoundButton compoundButton, boolean isChecked) {
        updateSubmitButton();
    }

    /**
     * Runs off the UI thread. It loads the chosen option's stored image through Glide and blocks
     * on it, or uses the default icon when the option has none yet. A failed or interrupted load
     * also falls back to the default icon. Each branch posts the result so that applyIconDrawable
     * runs on the UI thread.
     */
    private void fetchBankIcon(int area1, Drawable[] intoDrawable) {
        try {
            if (bankList.get(area1).getImgUrl() != null) {
                intoDrawable[0] = (Drawable) com.bumptech.glide.Glide.with(this).asDrawable().load(bankList.get(area1).getImgUrl()).submit().get();
            } else {
                intoDrawable[0] = ContextCompat.getDrawable(this, DrawableRes2.defaultBankIcon);
            }
            binding.bankSelectorText.post(() -> applyIconDrawable(intoDrawable));
        } catch (ExecutionException e) {
            e.printStackTrace();
            intoDrawable[0] = ContextCompat.getDrawable(this, DrawableRes2.defaultBankIcon);
            binding.bankSelectorText.post(() -> applyIconDrawable(intoDrawable));
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag is restored before falling back to the default icon.
            Thread.currentThread().interrupt();
            intoDrawable[0] = ContextCompat.getDrawable(this, DrawableRes2.defaultBankIcon);
            binding.bankSelectorText.post(() -> applyIconDrawable(intoDrawable));
        }
    }

    /**
     * Sets fixed bounds of 80 by 80 pixels, because setCompoundDrawables draws a drawable at its
     * own bounds. The icon sits left of the bank name with 8 pixels of padding.
     */
    private void applyIconDrawable(Drawable[] intoDrawable) {
        intoDrawable[0].setBounds(0, 0, 80, 80);
        binding.bankSelectorText.setCompoundDrawablePadding(8);
        binding.bankSelectorText.setCompoundDrawables(intoDrawable[0], null, null, null);
    }

    /**
     * Runs on its own thread for each bank. The fixed URL from loadBankIcons or an empty URL gives
     * the bundled default icon; any other URL is downloaded and decoded. An I/O failure leaves the
     * bitmap null, and that null is stored on the option.
     */
    private void loadBankIcon(BankInfo item, URL aryURL, BankOption iconItem) {
        Bitmap bitmap = null;
        try {
            if (item.getImgUrl().equals("https://123.com")) {
                bitmap = BitmapFactory.decodeResource(getResources(), DrawableRes2.defaultBankIcon);
            } else if (!TextUtils.isEmpty(item.getImgUrl())) {
                try (InputStream in = aryURL.openConnection().getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), DrawableRes2.defaultBankIcon);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        iconItem.setImgUrl(bitmap);
    }

    /**
     * Answer to loadBankList in overseas builds. The flag is stored before loadBankIcons so that
     * refreshViews sees the new value.
     */
    @Override
    public void showBankList(List<BankInfo> list, boolean verifyCodeRequired) {
        this.verifyCodeRequired = verifyCodeRequired;
        loadBankIcons(list);
    }

    /**
     * Lifecycle calls are forwarded to the presenter: before super on the way down, after super on
     * the way up.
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

    /**
     * Whenever the card number changes, it resets the bank icon, clears the bank name in
     * non-overseas builds, hides the bank fields through showBankError(false) and empties the
     * opening bank. A changed number therefore needs a new lookup, and isFormValid stays false
     * until the opening bank is filled in again.
     */
    private class CardNumberWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.bankIcon.setImageResource(DrawableRes2.defaultBankIcon);
            if (!DeviceUtils2.isOverseas(BindBankCardActivity.this)) {
                binding.bankNameEdit.setText("");
            }
            showBankError(false);
            binding.openBankEdit.setText("");
            updateSubmitButton();
        }
    }

    /**
     * Used in overseas non-Chinese layouts and for the verification field: any edit repaints the
     * submit button.
     */
    private class ButtonStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    }
}
