/*
 * Changes the stored phone number in two server calls. sendCode asks for an SMS code for the typed
 * number, and confirm sends that number with the code to updatePhone. Both requests run on the IO
 * scheduler and report back on the main thread through the shared Observer base, which shows
 * R.string.pay_request_failed on failure. Only a successful confirm writes AppConfig.phoneNumber,
 * sets RESULT_OK and closes the screen.
 */
package com.alpha.common.ui.activity.personalCenter.personalInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alpha.tg0519.R;
import com.obrovan.test.ActivityMyPhoneNumberBinding;
import com.obrovan.test.ApiClient;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BaseResponse;
import com.obrovan.test.RequestParams;
import com.obrovan.test.SmsRequest;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastRequestObserver;
import com.obrovan.test.UpdatePhoneRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Binds (or changes) the user's phone number: an SMS code (type 2, phone binding) goes to the typed
 * number, and user/updatePhone takes the number with the code. On success the number is stored and
 * the caller gets RESULT_OK.
 */
public class MyPhoneNumberActivity extends BaseActivity2 {
    /**
     * Sent as the SMS type of the code request in sendCode.
     */
    static final String SMS_TYPE_BIND_PHONE = "2";
    private ActivityMyPhoneNumberBinding binding;
    /**
     * Passed to every Observer through its constructor; onDestroy clears it, disposing whatever
     * the observers added.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyPhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(R.string.pay_bind_phone_title);
        // Shows the number stored before this change, not the one being typed.
        binding.currentPhoneText.setText(AppConfig.phoneNumber.get(this));
        binding.sendCodeButton.setOnClickListener(v -> sendCode());
        binding.confirmButton.setOnClickListener(v -> confirm());
    }

    private void sendCode() {
        String phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.pay_phone_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        SmsRequest request = new SmsRequest();
        request.setPhoneNumber(phone);
        request.setSmsType(SMS_TYPE_BIND_PHONE);
        // The base URL comes from a string resource and the common parameters from RequestParams,
        // the same as in confirm.
        ApiClient.getInstance().getService().sendSmsYunXinPhone(getString(StringRes.api_base_url), RequestParams.build(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onData(BaseResponse data) {
                        // Disabled only after the server accepted the request, and nothing on this
                        // screen enables it again.
                        binding.sendCodeButton.setEnabled(false);
                        Toast.makeText(MyPhoneNumberActivity.this, R.string.pay_code_sent, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void confirm() {
        String phone = binding.phoneInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();
        // Both fields are required, and either one missing shows the same phone-empty toast.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.pay_phone_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        UpdatePhoneRequest request = new UpdatePhoneRequest();
        request.setPhoneNumber(phone);
        request.setCode(code);
        ApiClient.getInstance().getService().updatePhone(getString(StringRes.api_base_url), RequestParams.build(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onData(BaseResponse data) {
                        // Saved only after the server accepted the code, using the phone captured
                        // when confirm was tapped rather than a fresh read of the input.
                        AppConfig.phoneNumber.set(phone, MyPhoneNumberActivity.this);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Base for both requests, so each anonymous subclass only supplies onData; error toasts and
     * the disposables come from this constructor.
     */
    private abstract class Observer extends ToastRequestObserver<BaseResponse> {
        Observer() {
            super(false, MyPhoneNumberActivity.this, disposables, R.string.pay_request_failed);
        }
    }
}
