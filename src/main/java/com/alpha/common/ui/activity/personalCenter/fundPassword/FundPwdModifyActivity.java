/*
 * Lets the user change the fund password with three four-character grids: passwordView3's value
 * becomes the first argument to the presenter, while passwordView2 and passwordView1 must match
 * and passwordView2's value becomes the second. A grid reporting finished input recomputes the
 * confirm button's background through isInputValid. The throttled confirm click re-checks all
 * three, compares the pair and passes both TextParseUtils.encrypt results to
 * presenter.modifyFundPassword. The presenter reports success through onFundPasswordModified,
 * which closes the screen without setting a result, and lifecycle callbacks are forwarded to the
 * presenter.
 */
package com.alpha.common.ui.activity.personalCenter.fundPassword;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.FundPwdModifyPresenter;
import com.obrovan.test.FundPwdModifyPresenterImpl;
import com.obrovan.test.FundPwdModifyView;
import com.obrovan.test.GridPasswordLayoutBinding;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StringRes;
import com.obrovan.test.TextParseUtils;
import com.obrovan.test.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * <p/>
 * 功能:  修改资金密码
 *
 */

public class FundPwdModifyActivity extends BaseActivity2 implements FundPwdModifyView, View.OnClickListener {

    private FundPwdModifyPresenter presenter;

    private GridPasswordLayoutBinding binding;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GridPasswordLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.passwordView3.setOnClickListener(this);
        binding.passwordView2.setOnClickListener(this);
        binding.passwordView1.setOnClickListener(this);
        // Created before the click stream subscribes, since submitPassword calls into it.
        presenter = new FundPwdModifyPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        setPasswordListeners();
        // The first click passes and any more within 1000 ms are dropped, so a quick double tap
        // submits once; invalid input is filtered inside submitPassword, not by disabling the
        // button.
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> submitPassword(o));

    }

    /**
     * All three grids must hold exactly four characters; the emptiness checks run first and also
     * cover null, so length() is never called on null. Grids holding "1234", "5678", "5678" pass;
     * any grid holding "567" fails.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(binding.passwordView3.getPassWord())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.passwordView2.getPassWord())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.passwordView1.getPassWord())) {
            return false;
        }
        if (binding.passwordView3.getPassWord().length() != 4) {
            return false;
        }
        if (binding.passwordView2.getPassWord().length() != 4) {
            return false;
        }
        if (binding.passwordView1.getPassWord().length() != 4) {
            return false;
        }
        return true;
    }

    private void updateNextButton() {
        if (isInputValid()) {
            binding.confirmButton.setBackgroundResource(DrawableRes2.buttonBackgroundEnabled);
        } else {
            binding.confirmButton.setBackgroundResource(DrawableRes2.buttonBackgroundDisabled);
        }
    }

    /**
     * Here the background is recomputed only when a grid reports finished input, not on every
     * keystroke; each onTextChanged does nothing.
     */
    private void setPasswordListeners() {
        binding.passwordView3.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                updateNextButton();
            }
        });
        binding.passwordView2.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                updateNextButton();
            }
        });
        binding.passwordView1.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                updateNextButton();
            }
        });
    }

    /**
     * Clears all three highlights, then returns silently on invalid input. If passwordView2 and
     * passwordView1 differ a toast is shown and nothing is sent; otherwise passwordView3's and
     * passwordView2's values each go through TextParseUtils.encrypt, in that argument order.
     */
    private void submitPassword(Object o) throws Exception {
        binding.passwordView3.setSelectedState(false);
        binding.passwordView2.setSelectedState(false);
        binding.passwordView1.setSelectedState(false);
        if (isInputValid()) {
            if (!binding.passwordView2.getPassWord().equals(binding.passwordView1.getPassWord())) {
                ToastUtils.show(StringRes.passwordsNotMatch,
                        this);
                return;
            }
            presenter.modifyFundPassword(TextParseUtils.encrypt(binding.passwordView3.getPassWord()), TextParseUtils.encrypt(binding.passwordView2.getPassWord()));
        }
    }

    /**
     * Called by the presenter on success; no result code is set before finishing.
     */
    @Override
    public void onFundPasswordModified() {
        finish();
    }

    /**
     * Presenter calls follow super while starting and resuming, and precede super while pausing,
     * stopping and destroying.
     */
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

    /**
     * Back closes the screen; tapping one grid highlights it alone and gives it input focus, so a
     * single grid stays selected.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.passwordView3.getId()) {
            binding.passwordView3.setSelectedState(true);
            binding.passwordView2.setSelectedState(false);
            binding.passwordView1.setSelectedState(false);
            binding.passwordView3.requestInputFocus();
        } else if (v.getId() == binding.passwordView2.getId()) {
            binding.passwordView3.setSelectedState(false);
            binding.passwordView2.setSelectedState(true);
            binding.passwordView1.setSelectedState(false);
            binding.passwordView2.requestInputFocus();
        } else if (v.getId() == binding.passwordView1.getId()) {
            binding.passwordView3.setSelectedState(false);
            binding.passwordView2.setSelectedState(false);
            binding.passwordView1.setSelectedState(true);
            binding.passwordView1.requestInputFocus();
        }
    }

}
