/*
 * Binds a payment account at a chosen bank. onCreate turns the BankInfo list from the "data" extra
 * into BankCardItem entries of type "04" and starts one thread per bank to fetch its icon bitmap;
 * initForm then sets up name masking, input filters and throttled clicks. Picking a bank stores
 * its name, universal type and index, then loads its icon on a worker thread and posts it to the
 * UI. The upload area either previews the picked image or asks for permissions and opens the
 * gallery; a picked image is uploaded at once and the returned URL is kept for the bind request.
 */
package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.obrovan.test.OptionsPicker;
import com.alpha.origin.entity.homepage.BankInfo;
import com.bumptech.glide.Glide;
import com.obrovan.test.ActivityBindPaymentBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BankCardItem;
import com.obrovan.test.BankPickerBuilder;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BindCardRequest;
import com.obrovan.test.BindPaymentPresenter;
import com.obrovan.test.BindPaymentPresenterImpl;
import com.obrovan.test.BindPaymentView;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.FileUtils;
import com.obrovan.test.IdRes;
import com.obrovan.test.ImagePreviewDialog;
import com.obrovan.test.InputFormatWatcher;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.NameInputFilter;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 绑定支付
 */

public class BindPaymentActivity extends BaseActivity2 implements BindPaymentView, View.OnClickListener, InputFormatWatcher.InputFormatListener {
    private ActivityBindPaymentBinding binding;

    private BindPaymentPresenter presenter;
    private File imageFile;
    /**
     * Filled in onCreate; the icon threads later set bitmaps on the same item objects.
     */
    private ArrayList<BankCardItem> bankList = new ArrayList<>();
    /**
     * bankName and universalType are set only by onBankPicked, and isFormValid needs both.
     */
    private String bankName;
    private String universalType;

    /**
     * Non-null once an image has been picked; previewImage uses it to choose between preview and
     * picking a new image.
     */
    private Uri imageUri;
    /**
     * Read from preferences in initForm; when it is non-empty, the editable name field is hidden
     * and this value is sent.
     */
    private String accountName;
    /**
     * Server URL from onImageUploaded; sent only when non-empty.
     */
    private String imageUrl;

    private OptionsPicker<BankCardItem> bankPicker;
    /**
     * Starts at 0, so the picker opens on the first bank until one is chosen.
     */
    private int selectedBankIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBindPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        bankList = new ArrayList<>();

        presenter = new BindPaymentPresenterImpl(this, this);
        // The presenter gets the saved bundle, which is null on a first launch.
        presenter.restoreState(savedInstanceState);

        if (getIntent() != null) {
            bankList.clear();
            ArrayList<BankInfo> bankInfo = getIntent().getParcelableArrayListExtra("data");
            if (bankInfo != null && bankInfo.size() > 0) {
                for (final BankInfo card : bankInfo) {
                    BankCardItem item = new BankCardItem();
                    try {
                        // A blank icon URL is replaced by a fixed fallback URL so that new URL
                        // succeeds; loadBankIcon recognises that URL and uses the default drawable
                        // instead.
                        if (TextUtils.isEmpty(card.getUniversalUrl()))
                            card.setUniversalUrl("https://123.com");
                        final URL url = new URL(card.getUniversalUrl());
                        // The icon loads in the background; the item is added to the list at once
                        // and gets its bitmap later, if at all.
                        new Thread(() -> loadBankIcon(card, url, item)).start();
                        item.setBankCode(card.getBankCode());
                        item.setBankName(card.getBankName());
                        item.setType("04");
                        item.setUniversalType(card.getUniversalType());
                        bankList.add(item);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            initForm();
        }
    }

    /**
     * With an image already picked, it opens as a preview dialog; otherwise the permission check
     * runs and leads to the gallery.
     */
    private void previewImage(Object o) throws Exception {
        if (imageUri != null) {
            ImagePreviewDialog previewDialog = ImagePreviewDialog.newInstance(imageUri);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(previewDialog, "pic_preview");
            transaction.commitAllowingStateLoss();
        } else {
            requestStoragePermission();
        }
    }

    private void onBankSelectClicked(Object o) throws Exception {
        showBankPicker();
    }

    /**
     * Runs on its own thread because it may read from the network. On an IOException, or if
     * decoding fails, the item gets a null bitmap and loadIconAsync later falls back to the
     * default icon.
     */
    private void loadBankIcon(BankInfo card, URL url,
                              BankCardItem item) {
        Bitmap bitmap = null;
        try {
            if (card.getUniversalUrl().equals("https://123.com")) {
                bitmap = BitmapFactory.decodeResource(getResources(), DrawableRes2.icBankDefault);
            } else if (!TextUtils.isEmpty(card.getUniversalUrl())) {
                try (InputStream in = url.openConnection().getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), DrawableRes2.icBankDefault);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        item.setImgUrl(bitmap);
    }

    /**
     * Opens this package's system app-details screen so permissions can be granted by hand after a
     * denial.
     */
    private void openAppSettings(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    private void setupBankPickerView(View v) {
        // Styles the picker's custom layout and routes its submit and cancel labels to the
        // handlers below.
        v.findViewById(IdRes.pickerContainer).setBackgroundResource(ColorRes.pickerBackground);

        TextView tvSubmit = v.findViewById(IdRes.tvSubmit);
        RelativeLayout titleLayout = v.findViewById(IdRes.rlTitle);
        TextView tvCancel = v.findViewById(IdRes.tvCancel);

        tvSubmit.setTextColor(ContextCompat.getColor(BindPaymentActivity.this, ColorRes.pickerSubmitText));
        tvCancel.setTextColor(ContextCompat.getColor(BindPaymentActivity.this, ColorRes.pickerCancelText));

        titleLayout.setBackgroundColor(ContextCompat.getColor(BindPaymentActivity.this, ColorRes.pickerTitleBackground));
        tvSubmit.setOnClickListener(this::onPickerConfirm);
        tvCancel.setOnClickListener(this::onPickerCancel);
    }

    /**
     * Runs on the UI thread through post, showing the chosen bank's icon in place of the default
     * one.
     */
    private void applyIcon(Drawable[] d) {
        d[0].setBounds(0, 0, 0, 0);// 调用setBounds()设置Drawable的边界
        binding.ivBankIcon.setImageDrawable(d[0]);
        ViewAnimUtils.setVisibleOrGone(binding.ivBankIcon, true);
        ViewAnimUtils.setVisibleOrGone(binding.ivDefaultBankIcon, false);
    }

    /**
     * Runs on a worker thread because submit().get() blocks until Glide has loaded the stored
     * bitmap. A missing bitmap or a failed load gives the default icon, and an interrupt restores
     * the thread's interrupt flag. The one-element array carries the drawable to the posted
     * lambda.
     */
    private void loadIconAsync(int options1, Drawable[] d) {
        try {
            if (bankList.get(options1).getImgUrl() != null) {
                d[0] = Glide.with(BindPaymentActivity.this)
                        .asDrawable()
                        .load(bankList.get(options1).getImgUrl())
                        .submit()
                        .get();
            } else {
                d[0] = ContextCompat.getDrawable(BindPaymentActivity.this, DrawableRes2.icBankDefault);
            }
            binding.ivDefaultBankIcon.post(() -> applyIcon(d));
        } catch (ExecutionException e) {
            e.printStackTrace();
            d[0] = ContextCompat.getDrawable(BindPaymentActivity.this, DrawableRes2.icBankDefault);
            binding.ivDefaultBankIcon.post(() -> applyIcon(d));
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            d[0] = ContextCompat.getDrawable(BindPaymentActivity.this, DrawableRes2.icBankDefault);
            binding.ivDefaultBankIcon.post(() -> applyIcon(d));
        }
    }

    /**
     * Acts only when no bank is chosen yet or the picked bank differs from the current selection.
     * For example, with index 0 selected, picking index 0 again changes nothing. The type check
     * relies on every item getting "04" in onCreate.
     */
    private void onBankPicked(int options1, int options2, int options3, View view) {
        //返回的分别是三个级别的选中位置
        if (bankList != null && bankList.size() > options1 && bankList.get(options1).getType() != null
                && (TextUtils.isEmpty(bankName)
                || options1 != selectedBankIndex)) {
            selectedBankIndex = options1;
            bankName = bankList.get(options1).getBankName();
            universalType = bankList.get(options1).getUniversalType();
            binding.tvBankName.setText(bankList.get(options1).getBankName());
            // Called after bankName and universalType are set, so the button reflects the new
            // bank.
            updateSubmitButton();
            Drawable[] d = new Drawable[1];
            new Thread(() -> loadIconAsync(options1, d)).start();
        }
    }

    /**
     * returnData delivers the highlighted row to onBankPicked before the picker closes.
     */
    private void onPickerConfirm(View view) {
        bankPicker.returnData();
        bankPicker.dismiss();
    }

    private void onPickerCancel(View view) {
        bankPicker.dismiss();
    }

    /**
     * Request code 1 is the one onActivityResult handles.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Enables or disables the button from isFormValid, which shows no messages.
     */
    private void updateSubmitButton() {
        boolean btnStatus = isFormValid();
        binding.btnSubmit.setEnabled(btnStatus);
    }

    /**
     * Request code 100 is matched in onRequestPermissionsResult; if all three permissions are
     * already held, the gallery opens at once.
     */
    private void requestStoragePermission() {
        String[] requstPermission = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!PermissionCheckUtil.checkPermissions(this, requstPermission)) {
            PermissionCheckUtil.requestPermissions(this, requstPermission, 100);
        } else {
            openGalleryPicker();
        }
    }

    @SuppressLint("CheckResult")
    private void initForm() {
        // A saved name is masked except for its last character, e.g. "abc" shows as "**c"; a
        // one-character name shows as "*".
        accountName = AppConfig.preference.getAccountName(this);
        if (!TextUtils.isEmpty(accountName)) {
            ViewAnimUtils.setVisibleOrGone(binding.etAccountName, false);
            ViewAnimUtils.setVisibleOrGone(binding.tvAccountName, true);
            if (accountName.length() > 1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < accountName.length() - 1; i++) {
                    stringBuilder.append("*");
                }
                stringBuilder.append(accountName.substring(accountName.length() - 1));
                binding.tvAccountName.setText(stringBuilder.toString());
            } else {
                binding.tvAccountName.setText("*");
            }
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.etAccountName, true);
            ViewAnimUtils.setVisibleOrGone(binding.tvAccountName, false);
        }
        // Extended input mode allows 30 characters in the account number, compared with 19
        // otherwise, and filters names through NameInputFilter. Both modes apply the same
        // character pattern through InputFormatWatcher.
        if (DeviceUtils2.isExtendedInputMode(this)) {
            binding.etAccountNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            binding.etAccountNo.addTextChangedListener(new InputFormatWatcher(binding.etAccountNo, "[^a-zA-Z0-9\u4E00-\u9FA5|^\u2022|^\u00b7|^\u00B7]", this));
            binding.etAccountName.setFilters(new InputFilter[]{new NameInputFilter()});
            binding.etAccountName.addTextChangedListener(new AccountNameWatcher());
        } else {
            binding.etAccountNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
            binding.etAccountNo.addTextChangedListener(new InputFormatWatcher(binding.etAccountNo, "[^a-zA-Z0-9\u4E00-\u9FA5|^\u2022|^\u00b7|^\u00B7]", this));
            binding.etAccountName.addTextChangedListener(new InputFormatWatcher(binding.etAccountName, this));
        }

        // Ticking or unticking the agreement rechecks the form so the button state follows the
        // checkbox.
        binding.cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementChecked(buttonView, isChecked));
        RxView.clicks(binding.llUploadImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::previewImage);
        RxView.clicks(binding.llSelectBank)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onBankSelectClicked);
    }

    /**
     * Requires, in order, an account name, a non-empty number of at most 40 characters, a chosen
     * bank and its universal type, and the agreement ticked. With a saved name, the masked text is
     * never empty, so that check passes.
     */
    private boolean isFormValid() {
        //账号
        if (!TextUtils.isEmpty(accountName)) {
            if (TextUtils.isEmpty(binding.tvAccountName.getText())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(binding.etAccountName.getText())) {
                return false;
            }
        }
        //卡号
        if (TextUtils.isEmpty(binding.etAccountNo.getText())) {
            return false;
        }
        //卡号位数
        if (binding.etAccountNo.length() > 40) {
            return false;
        }
        //银行名
        if (TextUtils.isEmpty(bankName)) {
            return false;
        }
        //银行类型
        if (TextUtils.isEmpty(universalType)) {
            return false;
        }
        //是否同意协议
        return binding.cbAgreement.isChecked();
    }

    /**
     * The trailing separator limits deletion to files strictly inside the cache directory.
     */
    private void deleteImageFile() {
        if (imageFile != null && imageFile.exists()
                && imageFile.getAbsolutePath().startsWith(getCacheDir().getAbsolutePath() + File.separator)) {
            imageFile.delete();
        }
    }

    private void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
    }

    /**
     * A new picker is built on each call, scrolled to the last chosen index; outside taps do not
     * close it.
     */
    public void showBankPicker() {
        AppUtils.hideKeyboard(this, binding.etAccountNo);
        bankPicker = new BankPickerBuilder(this, this::onBankPicked)
                .setLayoutRes(LayoutResIds.pickerBank, this::setupBankPickerView)
                .setOutSideCancelable(false)
                .setDecorView((ViewGroup) getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content))
                .setBgColor(ContextCompat.getColor(BindPaymentActivity.this, ColorRes.pickerBackground))
                .setTextColorCenter(ContextCompat.getColor(BindPaymentActivity.this, ColorRes.pickerCenterText))
                .setDividerColor(ContextCompat.getColor(BindPaymentActivity.this, ColorRes.pickerDivider))
                .build();
        bankPicker.setPicker(bankList);
        bankPicker.setSelectOptions(selectedBankIndex);
        bankPicker.show();
    }

    /**
     * Clears the upload state so the upload area shows again and the next tap picks a new image
     * rather than previewing.
     */
    @Override
    public void onImageCleared() {
        imageUrl = "";
        imageUri = null;
        ViewAnimUtils.setVisibleOrGone(binding.llUploadImage, true);
        ViewAnimUtils.setVisibleOrGone(binding.ivUploadedImage, false);
    }

    /**
     * InputFormatWatcher callback; each account number or name edit rechecks the form.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
    }

    /**
     * The cached image file is deleted off the main thread before the activity finishes with
     * RESULT_OK.
     */
    @Override
    public void onBindSuccess() {
        new Thread(() -> deleteImageFile()).start();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery results are handled; the image uploads as soon as it is picked, not at
        // submit.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String image = uri.toString();
                        if (!TextUtils.isEmpty(image)) {
                            String path = FileUtils.getPath(this, data.getData());
                            if (!TextUtils.isEmpty(path) && (path.toLowerCase().endsWith("png")
                                    || path.toLowerCase().endsWith("jpg")
                                    || path.toLowerCase().endsWith("jpeg"))) {
                                // A file URI for the path lets previewImage show this image later.
                                imageUri = Uri.fromFile(new File(path));
                                imageFile = new File(path);
                                Glide.with(this).load(image)
                                        .into(binding.ivUploadedImage);
                                presenter.uploadImage(path);
                            } else {
                                ToastUtils.showTextRes(StringRes.imageFormatError, this);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivBack.getId()) {
            finish();
        } else if (v.getId() == binding.btnSubmit.getId()) {
            // No request is sent unless isFormValid passes, even though the button state already
            // tracks it.
            if (isFormValid()) {
                BindCardRequest request = new BindCardRequest();
                if (!TextUtils.isEmpty(accountName)) {
                    request.setAccountName(accountName);
                } else {
                    request.setAccountName(binding.etAccountName.getText().toString());
                }
                request.setBankNo(binding.etAccountNo.getText().toString());
                request.setBankName(bankName);
                // The image URL and note are added only when non-empty.
                if (!TextUtils.isEmpty(imageUrl)) {
                    request.setImgUrl(imageUrl);
                }
                if (!TextUtils.isEmpty(binding.etAccountMsg.getText().toString())) {
                    request.setAccountMsg(binding.etAccountMsg.getText().toString());
                }
                request.setType("04");
                request.setUniversalType(universalType);
                presenter.bindPayment(request);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission shows a dialog offering the settings screen. An empty grantResults
        // array leaves result true, so the gallery opens.
        if (requestCode == 100) {
            boolean result = true;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
            if (result) {
                openGalleryPicker();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(StringRes.permissionDenied);
                builder.setPositiveButton(StringRes.goSettings, this::openAppSettings);
                builder.setNegativeButton(StringRes.cancel, null);
                builder.show();
            }
        }
    }

    /**
     * Stores the server URL for submit and replaces the upload area with a success icon.
     */
    @Override
    public void onImageUploaded(String imageUrl) {
        this.imageUrl = imageUrl;
        ViewAnimUtils.setVisibleOrGone(binding.llUploadImage, false);
        ViewAnimUtils.setVisibleOrGone(binding.ivUploadedImage, true);
        binding.ivUploadedImage.setImageResource(DrawableRes2.icUploadSuccess);
    }

    /**
     * Used only in extended input mode, where the name field has NameInputFilter instead of an
     * InputFormatWatcher, so this keeps the button in step with name edits.
     */
    private class AccountNameWatcher implements TextWatcher {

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
