/*
 * Creates a withdrawal account of the type given in the "type" extra from an account number and a
 * picked image. onCreate reads the type, and initView styles the screen and wires the throttled
 * submit and bind-account clicks; the account name is read from AppConfig and shown masked.
 * Submitting starts a chain through the presenter: uploadImage sends the file path,
 * onImageUploaded builds a WithdrawAccount with the returned URL and calls addAccount, and
 * onAccountAdded finishes with RESULT_OK. The fields accountType, imageFile and accountNo are
 * shared by validation, the button styling and that build step.
 */
package com.alpha.common.ui.activity.takeCash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.tg0519.R;
import com.bumptech.glide.Glide;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.ViewHeightAdjuster;
import com.obrovan.test.ColorRes;
import com.obrovan.test.WithdrawAddAccountPresenter;
import com.obrovan.test.WithdrawAddAccountView;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.WithdrawAddAccountPresenterImpl;
import com.obrovan.test.WithdrawAccount;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ViewSizeUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.ActivityWithdrawAddAccountBinding;
import com.obrovan.test.FileUtils;
import com.obrovan.test.ToastUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Adds a withdrawal account. The intent extra "type" is the withdraw tab's account type: WeChat
 * ("01") takes the wechat styling, Alipay ("02") the blue one with Alipay's words. The account name comes from AppConfig,
 * and a picked png/jpg image is uploaded before the account is created.
 */
public class WithdrawAddAccountActivity extends BaseActivity2 implements WithdrawAddAccountView, TextWatcher, View.OnClickListener {
    private ActivityWithdrawAddAccountBinding binding;

    private WithdrawAddAccountPresenter presenter;

    /**
     * Read from the "type" extra in onCreate; "01" and "02" are the only values given their own
     * styling.
     */
    private String accountType;
    /**
     * Set only when a picked image resolves to a path ending in png, jpg or jpeg; it stays null
     * until then.
     */
    private File imageFile;
    /**
     * Reloaded from AppConfig.ACCOUNT_NAME by refreshAccountNumberView; the unmasked value is the
     * one sent as the account name.
     */
    private String accountNo;

    /**
     * A compile-time constant, which lets it serve as a case label in onActivityResult; the
     * bind-account screen uses request code 2 instead.
     */
    private final int pickRequestCode = 1;

    @Override
    public void afterTextChanged(Editable s) {
        // Registered only on etBankNo, so every edit to the number re-evaluates the button.
        this.updateButtonBackground();
    }

    /**
     * Chooses the enabled or disabled drawable for the current type. When disabled, any other type
     * falls back to submit_disabled; the enabled branch has no default, so for another type the
     * background stays as it was.
     */
    private void updateButtonBackground(){
        if(this.isInputValid()){
            switch (accountType) {
                case "02":
                    this.binding.btnSubmit.setBackground(ContextCompat.getDrawable(this, DrawableRes2.bank_submit_enabled));
                    break;
                case "01":
                    this.binding.btnSubmit.setBackground(ContextCompat.getDrawable(this, DrawableRes2.wechat_submit_enabled));
                    break;
            }
        }else{
            switch (accountType) {
                case "02":
                    this.binding.btnSubmit.setBackground(ContextCompat.getDrawable(this, DrawableRes2.bank_submit_disabled));
                    break;
                case "01":
                    this.binding.btnSubmit.setBackground(ContextCompat.getDrawable(this, DrawableRes2.wechat_submit_disabled));
                    break;
                default:
                    this.binding.btnSubmit.setBackgroundResource(DrawableRes2.submit_disabled);
                    break;
            }
        }
    }

    @Override
    public void onAccountAdded() {
        //图片删除
        new Thread(() -> {
            deleteTempImage();
        }).start();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or bind screen changes nothing, not even the button state.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case pickRequestCode:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String paths = uri.toString();
                        if (!TextUtils.isEmpty(paths)) {
                            String mImagePath = FileUtils.getPath(this, data.getData());
                            // The lowercased path must end in png, jpg or jpeg: "/x/IMG.JPG"
                            // passes, while "/x/a.gif" shows the toast and leaves any earlier
                            // imageFile in place. The preview is loaded from the content URI, not
                            // from the resolved path.
                            if (!(TextUtils.isEmpty(mImagePath) || (!mImagePath.toLowerCase().endsWith("png") &&
                                    !mImagePath.toLowerCase().endsWith("jpg") && !mImagePath.toLowerCase().endsWith("jpeg")))) {

                                this.imageFile = new File(mImagePath);
                                Glide.with(this)
                                        .load(uri.toString())
                                        .into(binding.ivPreview);
                            }else {
                                ToastUtils.show(this.getString(StringRes.toast_picture_upload_tips), this);
                            }
                        }
                    }
                }
                // Runs whether or not the picked image was accepted.
                this.updateButtonBackground();
                break;
            // Returning from BindBankCardActivity reloads the account name from AppConfig and
            // marks this screen's result OK, so the caller sees RESULT_OK even if no account is
            // added afterwards.
            case 2:
                this.refreshAccountNumberView();
                this.updateButtonBackground();
                setResult(RESULT_OK);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == this.binding.back.getId()){
            this.finish();
        }else if(v.getId() == this.binding.ivPickImage.getId()){
            // Opens the system image picker on external storage; its answer comes back under
            // pickRequestCode.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            this.startActivityForResult(intent, pickRequestCode);
        }else if(v.getId() == this.binding.tvReminder.getId()){
            Bundle bundle = new Bundle();
            // The reminder screen gets the same type, so it styles itself to match.
            bundle.putString("type", this.accountType);
            startActivityWithBundle(WithdrawReminderActivity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityWithdrawAddAccountBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        this.presenter = new WithdrawAddAccountPresenterImpl(this, this);
        this.binding.back.setOnClickListener(this);
        this.binding.ivPickImage.setOnClickListener(this);
        this.binding.tvReminder.setOnClickListener(this);
        StatusBarUtils.setStatusBarTextDark(this, true);
        // As on the agreement screen, the title bar height is 44 from dp2px plus the status bar
        // height.
        ViewHeightAdjuster.adjust(this, this.findViewById(android.R.id.content));
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ViewSizeUtils.dp2px(44.0F, this) + StatusBarUtils.getStatusBarHeight(this));
        this.binding.titleBar.setLayoutParams(lp);

        // Only the number field refreshes the button on edits; picking an image refreshes it
        // through onActivityResult.
        this.binding.etBankNo.addTextChangedListener(this);

        // accountType, the styling and the submit and bind-account click handling are all set up
        // only inside this branch.
        if (null != this.getIntent()) {
            this.accountType = this.getIntent().getStringExtra("type");
            this.initView();
        }
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // The masked name and the visibility of the tip and link are set before the type-specific
        // styling.
        this.refreshAccountNumberView();
        switch (this.accountType) {
            case "02":
                this.binding.headerBackground.setBackgroundResource(ColorRes.color_bank_card);
                this.binding.tvAccountType.setText(R.string.pay_alipay_account);
                this.binding.btnSubmit.setBackground(ContextCompat.getDrawable(this, DrawableRes2.bank_submit_disabled));
                this.binding.ivPickImage.setImageResource(DrawableRes2.bank_upload_image);
                this.binding.tvNote.setTextColor(ContextCompat.getColor(this, ColorRes.color_bank_card));
                this.binding.tvNoAccountTip.setTextColor(ContextCompat.getColor(this, ColorRes.color_bank_card));
                this.binding.tvBindAccount.setTextColor(ContextCompat.getColor(this, ColorRes.color_bank_card));
                this.binding.etBankNo.setHint(R.string.pay_alipay_account_hint);
                break;
            case "01":
                this.binding.headerBackground.setBackgroundResource(ColorRes.color_wechat);
                this.binding.tvAccountType.setText(StringRes.wxzh);
                this.binding.btnSubmit.setBackground(ContextCompat.getDrawable(this, DrawableRes2.wechat_submit_disabled));
                this.binding.ivPickImage.setImageResource(DrawableRes2.wechat_upload_image);
                this.binding.tvNote.setTextColor(ContextCompat.getColor(this, ColorRes.color_wechat));
                this.binding.tvNoAccountTip.setTextColor(ContextCompat.getColor(this, ColorRes.color_wechat));
                this.binding.tvBindAccount.setTextColor(ContextCompat.getColor(this, ColorRes.color_wechat));
                this.binding.etBankNo.setHint(StringRes.tjwxh);
                break;
        }
        // throttleFirst passes the first click and drops the rest for the next 1000 ms, so a
        // double tap starts at most one upload or one bind screen.
        RxView.clicks(this.binding.btnSubmit).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::uploadImage);
        RxView.clicks(this.binding.tvBindAccount).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::openBindBankCard);
    }

    /**
     * Checks run in order: account name, image, image path, number. Only a missing image shows a
     * toast; because afterTextChanged calls this method, typing a number before picking an image
     * shows that toast on each edit.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(this.accountNo)) {
            return false;
        }
        if (this.imageFile == null) {
            ToastUtils.show(this.getString(StringRes.toast_picture_tips), this);
            return false;
        }
        if (TextUtils.isEmpty(this.imageFile.getAbsolutePath())) {
            return false;
        }
        if (TextUtils.isEmpty(this.binding.etBankNo.getText())) {
            return false;
        }
        return true;
    }

    private void deleteTempImage() {
        // Only a copy in the app's cache is removed; a picked gallery file belongs to the user.
        if (this.imageFile.exists()
                && this.imageFile.getAbsolutePath().startsWith(getCacheDir().getAbsolutePath() + File.separator)) {
            this.imageFile.delete();
        }
    }

    /**
     * The argument is the RxView click event and is not used. The upload starts only after
     * validation passes, and the account itself is created later in onImageUploaded.
     */
    private void uploadImage(Object o) throws Exception {
        if(isInputValid()){
            this.presenter.uploadImage(this.imageFile.getAbsolutePath());
        }
    }

    private void openBindBankCard(Object o) throws Exception {
        // Request code 2 is handled in onActivityResult, which reloads the account name.
        this.startActivityForResultWithTransition(new Intent(this, BindBankCardActivity.class), 2);
    }


    @Override
    public void onImageUploaded(String imageUrl) {
        WithdrawAccount accountInfo = new WithdrawAccount();
        if(!TextUtils.isEmpty(this.accountNo)){
            accountInfo.setAccountName(this.accountNo);
        }
        accountInfo.setBankNo(TextUtils.isEmpty(this.binding.etBankNo.getText()) ? "" : this.binding.etBankNo.getText().toString());
        accountInfo.setType(this.accountType);
        accountInfo.setImgUrl(imageUrl);
        String accountTypeStr = getString(StringRes.qt);
        if(this.accountType.equals("02")){
            accountTypeStr = getString(R.string.pay_alipay_account);
            accountInfo.setBankName(accountTypeStr);
        }else if(this.accountType.equals("01")){
            accountTypeStr = getString(StringRes.wxzh);
            accountInfo.setBankName(accountTypeStr);
        }
        this.presenter.addAccount(accountInfo,accountTypeStr);
    }

    private void refreshAccountNumberView() {
        this.accountNo = AppConfig.ACCOUNT_NAME.getValue(this);
        if(!TextUtils.isEmpty(this.accountNo)){
            ViewSizeUtils.setVisible(this.binding.tvNoAccountTip, false);
            ViewSizeUtils.setVisible(this.binding.tvBindAccount, false);
            // All characters except the last are starred: "abcd" shows as "***d". A one-character
            // name shows as "*", so it is fully hidden.
            if(this.accountNo.length() > 1){
                StringBuilder showAccount = new StringBuilder();
                for(int i = 0; i < this.accountNo.length() - 1; i++){
                    showAccount.append("*");
                }
                showAccount.append(this.accountNo.substring(this.accountNo.length() - 1));
                this.binding.tvAccountName.setText(showAccount.toString());
            }else{
                this.binding.tvAccountName.setText("*");
            }
        }else{
            ViewSizeUtils.setVisible(this.binding.tvNoAccountTip, true);
            ViewSizeUtils.setVisible(this.binding.tvBindAccount, true);
            // Underlines the bind-account link by setting the paint flags to UNDERLINE_TEXT_FLAG.
            this.binding.tvBindAccount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
