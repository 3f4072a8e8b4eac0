/*
 * Runs a dialog where the user requests a verification code and confirms it, handing the work to a
 * BindDigitalPresenter that calls back into onCodeSent and openBindActivity. The DigiccyInfo list
 * given to newInstance is stored in the fragment arguments and read back in onCreate. It is then
 * passed unchanged to BindDigitalActivity once the presenter accepts the code. onAttach must run
 * before initView, because the stored context builds the presenter and shows toasts. initView
 * masks the shown phone number, and onCodeSent reuses that masked text in its toast.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivity;
import com.alpha.origin.entity.homepage.DigiccyInfo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class BindDigitalDialog extends BaseDialogFragment<BindDigitalDialogBinding> implements View.OnClickListener, BindDigitalView {

    private Context context;

    private ArrayList<DigiccyInfo> dataList;

    private BindDigitalPresenter presenter;

    /**
     * Puts the list in the arguments Bundle under "data", the key onCreate reads, so the list
     * survives the fragment being recreated.
     */
    public static BindDigitalDialog newInstance(ArrayList<DigiccyInfo> data) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        BindDigitalDialog fragment = new BindDigitalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BindDigitalDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return BindDigitalDialogBinding.inflate(inflater, container, false);
    }

    /**
     * Presenter callback after a code is sent: it unlocks the code field and disables and greys
     * out the send button, so no further code can be requested from this dialog. The toast shows
     * the masked number from phoneText and is skipped when that text is empty.
     */
    @Override
    public void onCodeSent() {
        if (!TextUtils.isEmpty(binding.phoneText.getText().toString())) {
            ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.codeSentFormat),
                    binding.phoneText.getText().toString()), requireContext());
        }
        binding.codeInput.setEnabled(true);
        binding.sendCodeButton.setEnabled(false);
        binding.sendCodeButton.setBackgroundResource(DrawableRes.grayButtonBackground);
    }

    private void onSendCodeClick(Object o) throws Exception {
        presenter.sendCode();
    }

    /**
     * An empty code shows a hint toast and never reaches the presenter; any other text is passed
     * as is, without trimming.
     */
    private void onConfirmClick(Object o) throws Exception {
        if (TextUtils.isEmpty(binding.codeInput.getText().toString())) {
            Toast.makeText(context, StringRes.codeEmptyHint, Toast.LENGTH_SHORT).show();
        } else {
            presenter.confirmCode(binding.codeInput.getText().toString());
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // Needs the context stored by onAttach; the presenter keeps this dialog as its view for
        // the callbacks.
        presenter = new BindDigitalPresenterImpl(context, this);
        binding.backButton.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        String phoneNumber = AppConfig.userInfo.getValue(requireContext());
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Mask the phone number: keep the first 3 and last 4 digits when long enough
            StringBuilder phoneNumberStringBuilder;
            if (!TextUtils.isEmpty(phoneNumber)) {
                // For "13812345678" (11 characters) this keeps "138", adds 11 - 7 = 4 stars and
                // then the last four "5678", giving "138****5678".
                if (phoneNumber.length() > 7) {
                    phoneNumberStringBuilder = new StringBuilder(phoneNumber.substring(0, 3));
                    for (int i = 0; i < phoneNumber.length() - 7; i++) {
                        phoneNumberStringBuilder.append("*");
                    }
                    phoneNumberStringBuilder.append(phoneNumber.substring(phoneNumber.length() - 4));
                } else {
                    // Seven characters or fewer keep no digits: "12345" becomes "****", one star
                    // fewer than its length.
                    phoneNumberStringBuilder = new StringBuilder();
                    for (int i = 0; i < phoneNumber.length() - 1; i++) {
                        phoneNumberStringBuilder.append("*");
                    }
                }
                phoneNumber = phoneNumberStringBuilder.toString();
            } else {
                phoneNumber = "";
            }
            binding.phoneText.setText(phoneNumber);
        }
        // throttleFirst passes the first tap and drops further taps for the next 500 ms, so a
        // double tap sends one request.
        RxView.clicks(binding.sendCodeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onSendCodeClick);
        RxView.clicks(binding.confirmButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClick);
    }

    @Override
    public void openBindActivity() {
        try {
            Intent intent = new Intent(requireContext(), BindDigitalActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", dataList);
            intent.putExtras(bundle);
            // The host activity, not this fragment, starts BindDigitalActivity and receives its
            // result under request code 101. The dialog then closes, and dismissAllowingStateLoss
            // does not fail if the state was already saved.
            requireActivity().startActivityForResult(intent, 101);
            requireActivity().overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim);
            dismissAllowingStateLoss();
        } catch (Exception e) {
            // Errors are only logged, for example requireContext or requireActivity throwing once
            // the fragment is detached; the dialog then stays open.
            Logger.error(e.toString());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.backButton.getId() || id == binding.closeIcon.getId() ||
                id == binding.cancelButton.getId()) {
            // Back, close and cancel all dismiss the dialog and then hide the keyboard that the
            // code field may hold.
            dismiss();
            AppUtils.hideKeyboard(context, binding.codeInput);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, used here with the dialog theme from StyleRes.
        setStyle(0, StyleRes.dialogTheme);
        // Starts empty so the list is not null when no arguments were set; with arguments, a
        // missing "data" key yields null instead.
        dataList = new ArrayList<>();
        if (getArguments() != null) {
            dataList = getArguments().getParcelableArrayList("data");
        }
    }

}
