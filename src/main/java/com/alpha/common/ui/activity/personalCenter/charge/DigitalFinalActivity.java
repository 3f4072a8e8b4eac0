/*
 * Runs the last step of a digital-currency recharge: it reads the account details from the
 * launching Intent, shows the deposit address with copy, an optional tutorial link and an optional
 * QR code that can be saved to storage, and collects the payer's name. Confirming computes the
 * total as multiple × rate and hands it to the ChargePresenter, which reports back through
 * onRechargeSuccess. That callback opens the recharge record screen and closes this one. onCreate
 * must inflate the binding and build the presenter before bindIntentData runs, because the click
 * handlers set up there use both. Every lifecycle callback is forwarded to the presenter.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.origin.entity.charge.ChargeAccount;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ActivityDigitalFinalBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.obrovan.test.ChargePresenter;
import com.obrovan.test.ChargePresenterImpl;
import com.obrovan.test.ChargeView;
import com.obrovan.test.DeviceUtils2;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import com.obrovan.test.ImageLoader;
import com.obrovan.test.InputFormatWatcher;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.obrovan.test.MoneyFormatter;
import com.obrovan.test.NameInputFilter;
import io.reactivex.rxjava3.core.Observer;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StringRes;
import com.obrovan.test.ThemeColors;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewSizeUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the ChargeView that the presenter calls back into, and handles the back button through
 * onClick.
 */
public class DigitalFinalActivity extends BaseActivity2 implements ChargeView, View.OnClickListener {
    /**
     * Inflated in onCreate; every view on this screen is reached through it.
     */
    private ActivityDigitalFinalBinding binding;
    private ChargePresenter presenter;

    @SuppressLint("CheckResult")
    private void bindIntentData() {
        // Without an Intent, none of the fields are filled and no click handlers are attached, so
        // the copy, save and confirm buttons do nothing.
        if (getIntent() != null) {
            String name = getIntent().getStringExtra("name"); //名称
            final String subtitle = getIntent().getStringExtra("subtitle");
            final String address = getIntent().getStringExtra("address"); //地址
            String type = getIntent().getStringExtra("type");
            String value = getIntent().getStringExtra("value");
            String id = getIntent().getStringExtra("id");
            String multiple = getIntent().getStringExtra("multiple");//倍率
            // A missing "rates" extra defaults to 0, which makes the submitted total 0.
            final double rate = getIntent().getDoubleExtra("rates", 0);//汇率
            String pic = getIntent().getStringExtra("pic"); //图片url

            binding.title.setText(getString(StringRes.digitalRechargeTitle));


            // The subtitle string is used as the tutorial URL, so the link is shown only when one
            // was passed.
            if (!TextUtils.isEmpty(subtitle)) binding.subtitle.setVisibility(View.VISIBLE);
            else binding.subtitle.setVisibility(View.GONE);
            // throttleFirst lets only the first click in each one-second window through, so a
            // double tap opens one web page, not two.
            RxView.clicks(binding.subtitle).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
                Bundle b = new Bundle();
                b.putString("title", getString(StringRes.tutorial));
                b.putString("url", subtitle);
                startActivityWithBundle(CommonWebViewActivity.class, b);
            });

            binding.addressTitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", name, getString(StringRes.addressSuffix)));
            binding.address.setText(address);
            // Copies whatever the address view currently shows, and does nothing when it is empty.
            RxView.clicks(binding.copy).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
                if (!TextUtils.isEmpty(binding.address.getText()))
                    ThemeColors.copyText(this, binding.address.getText().toString(), true);
            });
            // The QR block, including its save button, is wired only when an image URL was passed;
            // otherwise the whole layout is hidden.
            if (!TextUtils.isEmpty(pic)) {
                binding.qrLayout.setVisibility(View.VISIBLE);
                binding.qrTitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s%s", name, getString(StringRes.addressSuffix), getString(StringRes.qrCodeSuffix)));
                ImageLoader.load(binding.qrCode, pic, this);
                RxView.clicks(binding.saveQr).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onSaveQrClick);
            } else
                binding.qrLayout.setVisibility(View.GONE);


            // The type tip is visible only when the "type" extra is exactly "0".
            ViewSizeUtils.setVisibleOrGone(binding.typeTip, "0".equals(type));
            // Overseas builds reject a fixed set of punctuation through NameInputFilter; other
            // builds instead pass InputFormatWatcher a pattern for characters outside CJK
            // ideographs, Latin letters, digits, middle dots and underscore.
            if (DeviceUtils2.isOverseas(this))
                binding.nameInput.setFilters(new InputFilter[]{new NameInputFilter("['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/！＠＃＄％︿＆＊（）＿＋／？’＂｜［］｛｝。，＞＜\\\\]")});
            else
                binding.nameInput.addTextChangedListener(new InputFormatWatcher(binding.nameInput, "[^\u4e00-\u9fa5|^A-Z|^a-z|^0-9|^•|^·|^·|^_]"));
            //确认充值
            RxView.clicks(binding.confirm).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
                // An empty name blocks submission and shows a prompt instead.
                if (!TextUtils.isEmpty(binding.nameInput.getText())) {
                    try {
                        // Example: multiple "2" and rate 6.5 give 13.0, which goes through
                        // MoneyFormatter.format(…, 2, 1) and is parsed back to a double. A null or
                        // non-numeric multiple throws here; the catch only prints the trace, so
                        // nothing is submitted and no message is shown.
                        double total = Double.parseDouble(MoneyFormatter.format(Double.parseDouble(multiple) * rate, 2, 1));
                        presenter.submitDigitalRecharge(total, value, id, multiple, binding.nameInput.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else ToastUtils.show(StringRes.pleaseEnterName, this);
            });
        }
    }

    /**
     * Adapts the click event to the no-argument save routine so it can be used as a method
     * reference.
     */
    private void onSaveQrClick(Object o) {
        requestSaveQr();
    }

    /**
     * Emits at most one Boolean, taken from saveBitmap. If there is no drawable or no bitmap, it
     * only completes, so no toast appears. A drawable that is not a BitmapDrawable throws on the
     * cast, and Observable.create turns that into onError.
     */
    private void writeQrImage(final ObservableEmitter emitter) throws Throwable {
        if (binding.qrCode.getDrawable() != null) {
            Bitmap bitmap = ((BitmapDrawable) binding.qrCode.getDrawable()).getBitmap();
            if (bitmap != null)
                emitter.onNext(ThemeColors.saveBitmap(this, bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(StringRes.imageDir)));
        }
        // Completion is required even after onNext so the stream ends in every non-throwing path.
        emitter.onComplete();
    }

    /**
     * 后台保存图片并提示结果
     */
    private void requestSaveQr() {
        // The file write runs on the io scheduler and the result is delivered on the main thread,
        // where the toasts must be shown.
        Observable.<Boolean>create(this::writeQrImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // True means saveBitmap reported success; false shows the failure toast.
                        if (isSuccess)
                            ToastUtils.showText(getString(StringRes.saveSuccess), DigitalFinalActivity.this);
                        else
                            ToastUtils.show(StringRes.saveFailed, DigitalFinalActivity.this);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any exception while reading the drawable or writing the file ends up
                        // here as a save failure.
                        ToastUtils.show(StringRes.saveFailed, DigitalFinalActivity.this);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called by the presenter after the submission succeeds; finish() removes this screen, so
     * going back from the record list skips it.
     */
    @Override
    public void onRechargeSuccess() {
        ToastUtils.show(StringRes.rechargeSubmitted, this);
        startActivityClassWithTransition(RechargeRecordActivity.class);
        finish();
    }

    @Override
    public void onChargeListLoaded(List<ChargeAccount> data) {
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if (v.getId() == binding.back.getId()) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before the back listener and bindIntentData, which dereference
        // binding.
        binding = ActivityDigitalFinalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(this);
        // The presenter must exist before bindIntentData, whose confirm handler calls
        // submitDigitalRecharge.
        presenter = new ChargePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        bindIntentData();
    }

    @Override
    public void onDestroy() {
        // On the way down the presenter is notified before super; on the way up, after super.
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
}
