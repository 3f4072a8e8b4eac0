/*
 * Form to register a sub-user or sub-agent, working with an AgentPresenter that loads the bonus
 * range, turns seek bar positions into a bonus group and rate, and submits the form. The presenter
 * reports back through the view methods: showBonusRange sizes the bar, showSelectedBonus fills the
 * bonus text, setSelectedPosition moves the bar, and onRegisterSuccess closes the screen. The
 * presenter has to exist before the seek bar listener is set, because that listener calls it on
 * every change.
 */
package com.alpha.common.ui.activity.agentCenter.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.alpha.origin.entity.agent.AgentBonusRange;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityAgentRegisterBinding;
import com.obrovan.test.AgentPresenter;
import com.obrovan.test.AgentRegisterContract;
import com.obrovan.test.AgentRegisterView;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastUtils;

import java.util.List;
import java.util.Locale;

/**
 * Registers a sub-user ("1") or, with the switch on, a sub-agent ("2"). The seek bar picks the
 * bonus group in steps of 2 inside the range the presenter loads.
 */
public class AgentRegisterActivity extends BaseActivity2 implements AgentRegisterView {
    private ActivityAgentRegisterBinding binding;
    private AgentRegisterContract presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgentRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(R.string.misc_agent_register);
        binding.backButton.setOnClickListener(v -> finish());
        presenter = new AgentPresenter(this, this);
        // The presenter gets the saved state here; loadAgents runs only at the end of onCreate,
        // once the listeners are set, so its results reach a ready form.
        presenter.onCreate(savedInstanceState);
        binding.bonusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so drags and setProgress calls alike reach the
                // presenter, each time with true as the second argument.
                presenter.onBonusSelected(progress, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.submitButton.setOnClickListener(v -> submit());
        presenter.loadAgents();
    }

    private void submit() {
        String userId = binding.userIdInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();
        // Failures are checked in order (presenter not ready, empty account, empty password) and
        // the first one picks the single toast; e.g. a ready presenter with both fields empty
        // shows the account message.
        if (!presenter.isReady() || TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            ToastUtils.show(!presenter.isReady() ? StringRes.request_failed : TextUtils.isEmpty(userId)
                    ? R.string.misc_agent_register_account_empty : R.string.misc_agent_register_password_empty, this);
            return;
        }
        // Type is "2" with the switch on and "1" otherwise; the raw bar position goes to the
        // presenter, and the trailing arguments are fixed as an empty string, two false and two
        // null.
        presenter.submitRegister(binding.agentSwitch.isChecked() ? "2" : "1", userId,
                binding.bonusSeekBar.getProgress(), password,
                binding.nameInput.getText().toString().trim(), binding.phoneInput.getText().toString().trim(),
                "", false, false, null, null);
    }

    @Override
    public void onRegisterSuccess() {
        finish();
    }

    @Override
    public void showSelectedBonus(int bonusGroup, double bonusRate) {
        // The rate is a fraction shown as a percent with one decimal, followed by the group in
        // full-width brackets; e.g. rate 0.018 and group 1936 give 1.8%（1936）. The fixed locale
        // keeps the decimal point a point.
        binding.bonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%.1f%%（%d）", bonusRate * 100, bonusGroup));
    }

    @Override
    public void setSelectedPosition(int position) {
        // Only a different position is set; the change that follows triggers the listener, which
        // passes the position back to presenter.onBonusSelected.
        if (binding.bonusSeekBar.getProgress() != position) {
            binding.bonusSeekBar.setProgress(position);
        }
    }

    @Override
    public void showBonusRange(AgentBonusRange min, AgentBonusRange max, int bonusOffset) {
        // The bar has half as many steps as the offset, with integer division dropping any
        // remainder: an offset of 20 or 21 both give a maximum of 10.
        binding.bonusSeekBar.setMax(bonusOffset / 2);
        binding.bonusSeekBar.setProgress(0);
        // Selected explicitly because setProgress(0) fires no change when the bar was already at
        // 0.
        presenter.onBonusSelected(0, true);
    }

    @Override
    public void setBonusOptionList(List<String> options) {
        // The first option is shown only while the bonus text is empty, so it never replaces a
        // bonus already shown by showSelectedBonus.
        if (!options.isEmpty() && TextUtils.isEmpty(binding.bonusText.getText())) {
            binding.bonusText.setText(options.get(0));
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while this view is still alive.
        presenter.onDestroy();
        super.onDestroy();
    }
}
