/*
 * Lets the user bind a digital-currency address, with an optional image attached. The currency
 * list comes in the "data" intent extra and fills a single-level options picker; picking an entry
 * stores its name in tvDigiccyName and its config id in digiccyConfigId. The throttled submit
 * button validates the form. If a gallery image was picked, the presenter uploads it first and its
 * onImageUploaded callback builds and sends the BindCardRequest; with no image, onImageUploaded
 * runs at once with an empty URL. Request code 1 brings back the gallery image and request code 2
 * returns from the bank card screen.
 */
package com.alpha.common.ui.activity.personalCenter.bindBankCard;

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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.homepage.DigiccyInfo;
import com.bumptech.glide.Glide;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BindCardRequest;
import com.obrovan.test.BindDigitalPresenter;
import com.obrovan.test.BindDigitalPresenterImpl;
import com.obrovan.test.BindDigitalView;
import com.obrovan.test.ActivityBindDigitalBinding;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DigiccyPickerBuilder;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.FileUtils;
import com.obrovan.test.IdRes;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.OptionsPicker;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BindDigitalActivity extends BaseActivity2 implements View.OnClickListener, BindDigitalView, TextWatcher {
    private ActivityBindDigitalBinding binding;
    private BindDigitalPresenter presenter;
    private OptionsPicker<DigiccyInfo> pickerView;
    private ArrayList<DigiccyInfo> digiccyList;
    /**
     * Set only in onDigiccyPicked, together with tvDigiccyName, and sent as the take-fee config
     * id.
     */
    private String digiccyConfigId;
    /**
     * Gallery file chosen for upload; while it is null, submitting skips the upload step.
     */
    private File imageFile;//图片文件
    private final int bindType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindDigitalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        StatusBarUtils.setupTitleBar(this, binding.titleBar, binding.statusBar);
    }

    /**
     * An account name saved in preferences hides the "no account" tip and the underlined link to
     * the bank card screen; without one, both are shown.
     */
    private void updateAccountViews() {
        if (!TextUtils.isEmpty(AppConfig.preference.getAccountName(this))) {
            ViewAnimUtils.setVisibleOrGone(binding.tvNoAccountTip, false);
            ViewAnimUtils.setVisibleOrGone(binding.tvGoBind, false);
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.tvNoAccountTip, true);
            ViewAnimUtils.setVisibleOrGone(binding.tvGoBind, true);
            binding.tvGoBind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Only swaps the background drawable and never disables the button. checkInputs also shows a
     * toast, so each address edit made while an earlier field is still empty shows one.
     */
    private void updateButtonBackground() {
        if (checkInputs())
            binding.btnSubmit.setBackground(ContextCompat.getDrawable(this, DrawableRes2.bgSubmitEnabled));
        else
            binding.btnSubmit.setBackground(ContextCompat.getDrawable(this, DrawableRes2.bgSubmitDisabled));
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // The activity serves as both the context and the BindDigitalView that the presenter calls
        // back.
        presenter = new BindDigitalPresenterImpl(this, this);
        binding.ivBack.setOnClickListener(this);
        binding.tvDigiccyName.setOnClickListener(this);
        binding.ivDigiccyArrow.setOnClickListener(this);
        binding.etAddress.addTextChangedListener(this);
        updateAccountViews();
        // The picker is built only for a non-empty list; otherwise pickerView stays null and
        // onClick ignores taps on the currency row.
        if (getIntent() != null) {
            digiccyList = getIntent().getParcelableArrayListExtra("data");
            if (digiccyList != null && digiccyList.size() > 0) {
                showDigiccyPicker();
            }
        }
        // throttleFirst passes the first tap and drops any others within 500 ms, so a quick double
        // tap submits only once.
        RxView.clicks(binding.btnSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::submitBinding);
        RxView.clicks(binding.ivAddImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::pickImage);
        RxView.clicks(binding.tvGoBind)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openBankCardPage);
    }

    private void showDigiccyPicker() {
        // The custom layout is wired by setupPickerView, and the chosen row is reported to
        // onDigiccyPicked.
        pickerView = new DigiccyPickerBuilder(this, this::onDigiccyPicked)
                .setLayoutRes(LayoutResIds.pickerDigiccy, this::setupPickerView)
                .setBgColor(ContextCompat.getColor(this, ColorRes.pickerBackground))
                .setTextColorCenter(ContextCompat.getColor(this, ColorRes.pickerHighlight))
                .setContentTextSize(17).setCancelText(getString(StringRes.cancel))
                .setCancelColor(ContextCompat.getColor(this, ColorRes.pickerCancel)).setSubmitColor(ContextCompat.getColor(this, ColorRes.pickerHighlight))
                .setSubmitText(getString(StringRes.confirm)).build();
        pickerView.setPicker(digiccyList);
    }

    /**
     * Checks currency, then address, then the saved account name, and stops at the first empty one
     * with its own toast; for example, an empty address with a currency chosen shows only the
     * address tip.
     */
    private boolean checkInputs() {
        if (TextUtils.isEmpty(binding.tvDigiccyName.getText().toString())) {
            ToastUtils.showText(getString(StringRes.selectDigiccyTip), this);
            return false;
        }
        if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
            ToastUtils.showText(getString(StringRes.inputAddressTip), this);
            return false;
        }
        if (TextUtils.isEmpty(AppConfig.preference.getAccountName(this))) {
            ToastUtils.showText(getString(StringRes.bindBankCardTip), this);
            return false;
        }
        return true;
    }

    /**
     * Deletes only a file under the app cache directory, so gallery originals outside it are left
     * in place.
     */
    private void deleteImageFile() {
        if (imageFile != null && imageFile.exists()
                && imageFile.getAbsolutePath().startsWith(getCacheDir().getAbsolutePath())) {
            imageFile.delete();
        }
    }

    /**
     * Only the first level is used; options1 indexes straight into digiccyList.
     */
    private void onDigiccyPicked(int options1, int options2, int options3, View view) {
        binding.tvDigiccyName.setText(digiccyList.get(options1).getDigiccyName());
        digiccyConfigId = digiccyList.get(options1).getTakeFeeDigiccyConfigId();
    }

    /**
     * Confirm calls returnData so the current selection reaches onDigiccyPicked, then closes the
     * picker.
     */
    private void onPickerConfirm(View view) {
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View view) {
        pickerView.dismiss();
    }

    private void setupPickerView(View v) {
        TextView tvTitle = v.findViewById(IdRes.tvTitle);
        Button btnSubmit = v.findViewById(IdRes.btnSubmit);
        Button btnCancel = v.findViewById(IdRes.btnCancel);
        tvTitle.setText(getString(StringRes.selectDigiccyTitle));
        btnSubmit.setOnClickListener(this::onPickerConfirm);
        btnCancel.setOnClickListener(this::onPickerCancel);
    }

    /**
     * Upload and bind are chained: uploadImage leads to onImageUploaded, and that method sends the
     * bind request.
     */
    private void submitBinding(Object o) throws Exception {
        if (checkInputs()) {
            if (imageFile != null && !TextUtils.isEmpty(imageFile.getAbsolutePath())) {
                presenter.uploadImage(imageFile.getAbsolutePath());
            } else {
                onImageUploaded("");
            }
        }
    }

    private void pickImage(Object o) throws Exception {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 is handled in onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void openBankCardPage(Object o) throws Exception {
        Intent intent = new Intent(this, BindBankCardActivity.class);
        // Request code 2 makes onActivityResult refresh the account views.
        startActivityForResultWithTransition(intent, 2);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonBackground();
    }

    /**
     * The file is deleted on a background thread, and RESULT_OK tells the caller the binding
     * succeeded.
     */
    @Override
    public void onBindSuccess() {
        new Thread(() -> deleteImageFile()).start();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the screen unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String image = uri.toString();
                        if (!TextUtils.isEmpty(image)) {
                            // The URI is resolved to a file path and the extension is checked
                            // without regard to case: "photo.JPG" is accepted, while "photo.gif"
                            // shows the format toast. A null path does nothing.
                            String path = FileUtils.getPath(this, data.getData());
                            if (path != null) {
                                if (!TextUtils.isEmpty(path) && (path.toLowerCase().endsWith("png")
                                        || path.toLowerCase().endsWith("jpg")
                                        || path.toLowerCase().endsWith("jpeg"))) {
                                    imageFile = new File(path);
                                    // Glide shows the URI string, while imageFile keeps the file
                                    // path that is later uploaded.
                                    Glide.with(this)
                                            .load(image)
                                            .into(binding.ivImage);
                                    binding.ivAddImage.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes2.icImageSelected));
                                } else {
                                    ToastUtils.showTextRes(StringRes.imageFormatError, this);
                                }
                            }
                        }
                    }
                }
                // Runs after every gallery result, so a toast points to the first field still
                // missing.
                checkInputs();
                break;
            case 2:
                // An account may have been bound on that screen, so the tip and button are
                // refreshed. RESULT_OK is set even if the user then leaves without submitting.
                updateAccountViews();
                updateButtonBackground();
                setResult(RESULT_OK);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivBack.getId()) {
            finish();
        } else if (v.getId() == binding.tvDigiccyName.getId() || v.getId() == binding.ivDigiccyArrow.getId()) {
            if (pickerView != null) {
                pickerView.show();
            }
        }
    }

    /**
     * imageUrl is empty when no image was picked. The account name is set only when one is saved,
     * and type "03" marks this request as a digital-currency binding.
     */
    @Override
    public void onImageUploaded(String imageUrl) {
        BindCardRequest request = new BindCardRequest();
        if (!TextUtils.isEmpty(AppConfig.preference.getAccountName(this)))
            request.setAccountName(AppConfig.preference.getAccountName(this));
        request.setTakeFeeDigiccyConfigId(digiccyConfigId);
        request.setBankNo(TextUtils.isEmpty(binding.etAddress.getText()) ? "" :
                binding.etAddress.getText().toString());
        request.setBankName(getString(StringRes.digiccyBankName));
        request.setType("03");
        request.setImgUrl(imageUrl);
        presenter.bindDigital(request, getString(StringRes.digiccyBankName));
    }
}
