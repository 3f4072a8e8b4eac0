/*
 * Dialog for resetting a password with an SMS code: the user enters a phone number, a new password
 * twice, and the received code. Text watchers recolour the submit button from isInputValid, and
 * throttled clicks call the presenter to send the code or to reset the password. The dialog passes
 * itself to the presenter as its view, so onCodeSent starts a five-minute countdown that blocks
 * the send button. initView reads the arguments stored by newInstance, and onDestroyView releases
 * the presenter and stops the timer.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class VerifyCodeDialog extends BaseDialogFragment<DialogVerifyCodeBinding> implements PhoneVerifyView, View.OnClickListener{

    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener listener;
    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards to the listener set through setListener; if none was set, nothing happens.
     */
    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * userId, address and code are filled from the arguments in initView and stay null when there
     * are none.
     */
    private String userId;
    private String address;
    private String code;

    private PhoneVerifyContract presenter;

    /**
     * A single instance is shared by the password, confirm and code fields, and PhoneWatcher
     * extends it for the phone field.
     */
    class ButtonStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshButton();
        }
    }

    private void refreshButton() {
        updateButtonBackground();
    }

    /**
     * Only the look changes; the button stays clickable, and submit checks isInputValid again
     * itself.
     */
    private void updateButtonBackground() {
        if (isInputValid()) {
            binding.submitButton.setBackgroundResource(DrawableRes.bg_submit_enabled);
        } else {
            binding.submitButton.setBackgroundResource(DrawableRes.bg_submit_disabled);
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showTextToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.code_sent_format),
                binding.phoneEdit.getText().toString()), requireContext());
        // The send button is blocked and greyed until onFinish undoes all three changes.
        countDownTimer.start();
        binding.sendCodeButton.setEnabled(false);
        binding.sendCodeButton.setClickable(false);
        binding.sendCodeButton.setBackgroundResource(DrawableRes.bg_send_code_disabled);
    }

    // Re-enables the send button after five minutes, updating the remaining seconds every second.
    private final CountDownTimer countDownTimer = new CountDownTimer(300000, 1000) {
        @Override
        public void onFinish() {
            binding.sendCodeButton.setBackgroundResource(DrawableRes.bg_send_code_enabled);
            binding.sendCodeText.setText(StringRes.get_verify_code);
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 299500 ms left shows as "299S".
            long seconds = millisUntilFinished / 1000;
            binding.sendCodeText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%dS", seconds));
        }
    };

    @Override
    protected DialogVerifyCodeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return DialogVerifyCodeBinding.inflate(inflater, parent, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // A new presenter is built on each initView and is given this dialog as the view it calls
        // back.
        presenter = new PhoneVerifyPresenter(requireActivity(), this);
        binding.closeButton.setOnClickListener(this);
        if (getArguments() != null) {
            userId = getArguments().getString("id");
            code = getArguments().getString("code");
            address = getArguments().getString("address");
        }
        binding.addressText.setText(address);
        // The address line is shown only on overseas devices.
        ViewAnimUtils.setVisible(binding.addressText, DeviceUtils2.isOverseas(requireContext()));

        ButtonStateWatcher watcher = new ButtonStateWatcher();

        binding.phoneEdit.addTextChangedListener(new PhoneWatcher(this));
        binding.passwordEdit.addTextChangedListener(watcher);
        binding.confirmPasswordEdit.addTextChangedListener(watcher);
        binding.codeEdit.addTextChangedListener(watcher);
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap sends one request.
        RxView.clicks(binding.sendCodeButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::sendVerifyCode);
        RxView.clicks(binding.submitButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::submit);
    }

    /**
     * Uses the same phone rules as PhoneWatcher, but shows a toast when input is empty or not 11
     * characters outside overseas mode.
     */
    private void sendVerifyCode(Object o) throws Exception {
        if (!TextUtils.isEmpty(binding.phoneEdit.getText())) {
            if (!DeviceUtils2.isOverseas(requireContext())) {
                if (binding.phoneEdit.getText().toString().length() == 11) {
                    presenter.sendSmsCode(userId, binding.phoneEdit.getText().toString(), address);
                } else {
                    ToastUtils.showResToast(StringRes.phone_format_error, requireContext());
                }
            } else {
                presenter.sendSmsCode(userId, binding.phoneEdit.getText().toString(), address);
            }
        } else {
            ToastUtils.showResToast(StringRes.phone_empty, requireContext());
        }
    }

    private void submit(Object o) throws Exception {
        if (isInputValid()) {
            // Both passwords go through Utils.encrypt before sending, while the phone number and
            // the typed code are passed as entered, followed by the code from the arguments.
            presenter.resetPassword(binding.phoneEdit.getText().toString(), Utils.encrypt(binding.passwordEdit.getText().toString()), Utils.encrypt(binding.confirmPasswordEdit.getText().toString()), binding.codeEdit.getText().toString(), code);
        }
    }

    /**
     * The argument keys must match the ones read in initView.
     */
    public static VerifyCodeDialog newInstance(String userId, String address, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("id", userId);
        bundle.putString("code", code);
        VerifyCodeDialog fragment = new VerifyCodeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when no dialog or window exists, so the layout settings below are skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Colour 0 gives a transparent window background, and the layout is full width (-1,
        // MATCH_PARENT) with height fitted to the content (-2, WRAP_CONTENT).
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(-1, -2);
    }

    @Override
    public void onClick(View v) {
        // The close button is the only view that uses this click listener, since the other buttons
        // go through RxView.
        if (v.getId() == binding.closeButton.getId()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Needs all four fields filled and each password at least 6 characters; outside overseas mode
     * the phone number must also be exactly 11 characters. For example, a 5-character password
     * fails here.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(binding.phoneEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.passwordEdit.getText())) {
            return false;
        }
        if (binding.passwordEdit.getText().length() < 6) {
            return false;
        }
        if (TextUtils.isEmpty(binding.confirmPasswordEdit.getText())) {
            return false;
        }
        if (binding.confirmPasswordEdit.getText().length() < 6) {
            return false;
        }
        if (TextUtils.isEmpty(binding.codeEdit.getText())) {
            return false;
        }

        if (!DeviceUtils2.isOverseas(requireContext())) {
            return binding.phoneEdit.getText().toString().length() == 11;
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Cancelling stops later ticks or onFinish from writing to the binding after the view is
        // gone.
        countDownTimer.cancel();
        super.onDestroyView();
    }
}
