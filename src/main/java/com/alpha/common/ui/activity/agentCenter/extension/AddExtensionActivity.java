/*
 * Creates a new extension code or edits an existing one, acting as the view for a presenter that
 * does the loading and saving. The caller passes the allowed bonus range as the "min" and "max"
 * extras; for editing it also passes "type" = true and the entry under "data". The bonus is chosen
 * with a seek bar whose steps are 2 bonus units apart, mirrored by an options picker, and both
 * feed one preview text. Submitting hands the code, status, bonus and platform to the presenter,
 * which calls back into the view methods to fill options, platforms and random codes and to report
 * success.
 */
package com.alpha.common.ui.activity.agentCenter.extension;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.agent.AgentBonusRange;
import com.alpha.origin.entity.agent.AgentExpandInfo;
import com.obrovan.test.AddExtensionPresenterImpl;
import com.obrovan.test.AgentView;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AddExtensionView;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BetDialog;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.ExpandCodeInfo;
import com.obrovan.test.ActivityAddExtensionBinding;
import com.obrovan.test.IdRes;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.OptionsPicker;
import com.obrovan.test.PlatformItem;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.SpannableBuilder;
import com.obrovan.test.StringRes;
import com.obrovan.test.TextItem;
import com.obrovan.test.ThemeColors;
import com.obrovan.test.ViewSizeUtils;
import com.obrovan.test.OptionsPickerBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AddExtensionActivity extends BaseActivity2 implements AddExtensionView, View.OnClickListener {

    private ActivityAddExtensionBinding binding;
    private AgentView presenter;
    /**
     * Lower and upper bonus limits from the intent; every bonus shown or submitted is the lower
     * limit's value plus twice the seek bar progress.
     */
    private AgentBonusRange minLimit;
    private AgentBonusRange maxLimit;
    private OptionsPicker<String> picker;
    private List<String> options;
    /**
     * When false, the seek bar is disabled in edit mode; it is not consulted when creating.
     */
    private boolean seekEnabled;
    /**
     * Amount held back from the top of the range; stays 0 if the configured value is empty or not
     * an integer.
     */
    private int baseBonus = 0;
    /**
     * Width of the usable bonus range above the lower limit, in bonus units; the seek bar's max is
     * half of it.
     */
    private int maxProgress;

    /**
     * The lint suppression covers the click subscription below, whose returned Disposable is not
     * kept.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddExtensionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.randomCodeButton.setOnClickListener(this);
        binding.platformLayout.setOnClickListener(this);

        minLimit = getIntent().getParcelableExtra("min");
        maxLimit = getIntent().getParcelableExtra("max");
        boolean isModify = getIntent().getBooleanExtra("type", false);
        AgentExpandInfo info = getIntent().getParcelableExtra("data");

        seekEnabled = AppConfig.BONUS_ADJUSTABLE.get(this);
        String s = AppConfig.BONUS_RESERVE.get(this);
        if (!TextUtils.isEmpty(s)) {
            try {
                baseBonus = Integer.parseInt(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Must run after the limits and baseBonus are read, since it computes maxProgress from
        // them, and before anything touches picker or options, which it creates.
        initBonusViews();
        presenter = new AddExtensionPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        presenter.setBonusRange(minLimit, maxLimit, baseBonus);
        presenter.setModifyMode(isModify);
        presenter.setExpandInfo(info);

        // Edit mode shows the code as fixed text instead of the editable field and hides the
        // random code button. It still writes the code into the hidden field, because isFormValid
        // and the submit call read it from there.
        if (isModify) {
            binding.titleText.setText(StringRes.modify_extension_title);
            binding.submitButton.setText(StringRes.modify_confirm);
            ViewSizeUtils.setVisible(binding.randomCodeButton, false);
            ViewSizeUtils.setVisible(binding.codeInput, false);
            ViewSizeUtils.setVisible(binding.codeText, true);
            if (info != null) {
                binding.codeInput.setText(info.getExpandCode());
                binding.codeText.setText(info.getExpandCode());
                // Only status "1" counts as on; any other value, including null, shows the switch
                // off.
                if ("1".equals(info.getStatus())) {
                    binding.statusSwitch.setChecked(true);
                    binding.statusText.setText(StringRes.status_on);
                    binding.statusText.setTextColor(ContextCompat.getColor(this, ColorRes.status_on_color));
                } else {
                    binding.statusSwitch.setChecked(false);
                    binding.statusText.setText(StringRes.status_off);
                    binding.statusText.setTextColor(ContextCompat.getColor(this, ColorRes.status_off_color));
                }
                // Progress is the distance from the lower limit in steps of 2, e.g. bonus 1900
                // with a lower limit of 1800 gives progress 50; an odd distance rounds down.
                // Setting it fires the seek listener, which redraws the preview when maxProgress
                // is above 0.
                binding.bonusSeekBar.setProgress((info.getBonusGroupName() - minLimit.getBonusGroupName()) / 2);
                binding.bonusSeekBar.setEnabled(seekEnabled);
                syncPicker((info.getBonusGroupName() - minLimit.getBonusGroupName()) / 2);
                // Written directly so the preview also matches when maxProgress is 0 and the seek
                // listener leaves the text alone. For example, 1900 gives (1900 - 1800) / 2000 *
                // 100 = 5 through percent_format, then "%" and the bonus in full-width
                // parentheses.
                binding.bonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）",
                        String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.percent_format),
                                (info.getBonusGroupName() - 1800) * 1f / 2000 * 100),
                        info.getBonusGroupName()));

                // The platform code goes straight to the presenter; the name only replaces the
                // label when non-empty.
                presenter.setPlatformCode(info.getPlatformCode());
                if (!TextUtils.isEmpty(info.getPlatformName())) {
                    binding.platformText.setText(info.getPlatformName());
                }
            }
        } else {
            ViewSizeUtils.setVisible(binding.randomCodeButton, true);
            ViewSizeUtils.setVisible(binding.codeInput, true);
            ViewSizeUtils.setVisible(binding.codeText, false);
        }
        binding.agreementText.setText(buildAgreementText());
        // Called with false at startup, whereas a tap on the platform row passes true.
        presenter.loadPlatforms(false);

        // throttleFirst lets only the first tap in each 1000 ms window through, so rapid taps on
        // the confirm button submit at most once per second.
        RxView.clicks(binding.confirmButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ThemeColors.hideKeyboard(this, binding.codeInput);
                    presenter.submit();
                });
    }

    /**
     * Lifecycle calls are forwarded to the presenter: before super on the way down (pause, stop,
     * destroy) and after super on the way up (start, resume).
     */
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

    /**
     * Changes only the background; the button stays clickable, so onClick checks isFormValid again
     * before submitting.
     */
    @Override
    public void updateSubmitState() {
        if (isFormValid()) {
            binding.submitButton.setBackgroundResource(DrawableRes2.bg_button_enabled);
        } else {
            binding.submitButton.setBackgroundResource(DrawableRes2.bg_button_disabled);
        }
    }

    /**
     * RESULT_OK makes the list screen reload from its first page.
     */
    @Override
    public void onSaveSuccess() {
        setResult(RESULT_OK);
        finish();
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

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.submitButton.getId()) {
            if (isFormValid()) {
                // The bonus is sent as a string computed from the seek bar, e.g. lower limit 1800
                // and progress 50 give "1900". Status is "1" when the switch is on and "0"
                // otherwise.
                presenter.addExtension(binding.codeInput.getText().toString(), "10",
                        binding.statusSwitch.isChecked() ? "1" : "0", String.valueOf(minLimit.getBonusGroupName() + (binding.bonusSeekBar.getProgress() * 2)),
                        presenter.getPlatformCode());
            }
        } else if (v.getId() == binding.randomCodeButton.getId()) {
            presenter.requestRandomCode();
        } else if (v.getId() == binding.platformLayout.getId()) {
            ThemeColors.hideKeyboard(this, binding.codeInput);
            presenter.loadPlatforms(true);
        }
    }

    @Override
    public void showPlatformPicker(List<PlatformItem> items, int pos) {
        // The callback hands the chosen index to the presenter and only updates the label when the
        // index is within the list.
        OptionsPicker platformPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            presenter.selectPlatform(options1);
            if (items.size() > options1) {
                binding.platformText.setText(items.get(options1).getPlatformName());
            }
        })
                .setDividerColor(ContextCompat.getColor(this, ColorRes.divider_color))
                .setTextColorCenter(ContextCompat.getColor(this, ColorRes.picker_center_text))
                .setContentTextSize(17)
                .setCancelText(getString(StringRes.cancel))
                .setCancelColor(ContextCompat.getColor(this, ColorRes.cancel_text_color))
                .setSubmitColor(ContextCompat.getColor(this, ColorRes.submit_text_color))
                .setSubmitText(getString(StringRes.confirm))
                .build();
        platformPicker.setOptions(items);
        platformPicker.setSelectedOption(pos);
        platformPicker.showPicker();
    }

    @Override
    public void showCreatedDialog(String code) {
        // Outside touches do not close this dialog; its copy button copies the new code, closes
        // the dialog and returns RESULT_OK.
        BetDialog dialog = new BetDialog(AddExtensionActivity.this);
        View v = View.inflate(AddExtensionActivity.this, LayoutResIds.dialog_extension_created, null);
        ((TextView) v.findViewById(IdRes.tv_created_code)).setText(code);
        v.findViewById(IdRes.btn_created_copy).setOnClickListener(v1 -> {
            ThemeColors.copyText(this, code, true);
            dialog.dismissDialog();
            setResult(RESULT_OK);
            finish();
        });
        dialog.setContentLayout(v);
        dialog.setCancelOnTouch(false);
        dialog.showDialog();
    }

    /**
     * Appends to the list handed to the bonus picker in initPicker; requires initBonusViews to
     * have run, since options is null until then.
     */
    @Override
    public void addOptions(List<String> list) {
        options.addAll(list);
    }

    @Override
    public void setPlatformName(String name) {
        binding.platformText.setText(name);
    }

    @Override
    public void setRandomCode(ExpandCodeInfo info) {
        binding.codeInput.setText(info.getExpand());
        if (!TextUtils.isEmpty(info.getExpand())) {
            binding.codeInput.setSelection(info.getExpand().length());
        }
    }

    /**
     * Valid when the code has at least 5 characters and the presenter reports a non-empty selected
     * platform. An empty code fails before the presenter is asked.
     */
    private boolean isFormValid() {
        if (TextUtils.isEmpty(binding.codeInput.getText())) {
            return false;
        }
        if (binding.codeInput.getText().length() < 5) {
            return false;
        }
        return !TextUtils.isEmpty(presenter.getSelectedPlatform());
    }

    private SpannableStringBuilder buildAgreementText() {
        int themeColor = ThemeColors.getThemeColor(this);
        int rateColor = ContextCompat.getColor(this, ColorRes.hint_text_color);
        // Two segments in order: first the hint with the configured name in the hint color, then
        // the upper-limit line in the theme color. The loop below pairs texts[i] with colors[i].
        String[] texts = new String[]{
                String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.extension_hint_first),
                        AppConfig.EXTENSION_HINT_NAME.get(this)),
                String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.extension_hint_max_bonus),
                        maxLimit.getBonusGroupName())
        };
        int[] colors = new int[]{rateColor, themeColor};
        List<TextItem> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TextItem item = new TextItem();
            item.setStr(texts[i]);
            item.setTextColorId(colors[i]);
            items.add(item);
        }
        return SpannableBuilder.build(items, this);
    }

    private void syncPicker(int pos) {
        picker.setSelectedOption(pos);
    }

    private void initBonusViews() {
        // One watcher covers both the code field and the platform label, so typing a code or
        // picking a platform refreshes the submit button.
        InputWatcher watcher = new InputWatcher();
        binding.codeInput.addTextChangedListener(watcher);
        binding.platformText.addTextChangedListener(watcher);

        binding.statusSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                binding.statusText.setText(StringRes.status_on);
                binding.statusText.setTextColor(ContextCompat.getColor(this, ColorRes.status_on_color));
            } else {
                binding.statusText.setText(StringRes.status_off);
                binding.statusText.setTextColor(ContextCompat.getColor(this, ColorRes.status_off_color));
            }
        });

        // maxProgress is the range left after holding back baseBonus, clamped at 0. For example,
        // limits 1800 and 1960 with baseBonus 20 give 1960 - 1800 - 20 = 140, while a lower limit
        // above 1940 would give 0.
        if (minLimit.getBonusGroupName() > (maxLimit.getBonusGroupName() - baseBonus)) {
            maxProgress = 0;
        } else {
            maxProgress = maxLimit.getBonusGroupName() - minLimit.getBonusGroupName() - baseBonus;
        }
        // The picker and seek listener are set up before the progress is set below, so that
        // progress change reaches the listener.
        initPicker();
        initSeekBar();
        // With more than 20 units of room, the start sits about 20 below the top: 140 gives
        // progress (140 - 20) / 2 = 60 and bonus 1800 + 120 = 1920. Otherwise the bar starts at
        // the lower limit.
        if (maxProgress > 20) {
            binding.bonusSeekBar.setProgress((maxProgress - 20) / 2);
            binding.bonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）",
                    String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.percent_format),
                            (minLimit.getBonusGroupName() + (maxProgress - 20) / 2 * 2 - 1800) * 1f / 2000 * 100F),
                    minLimit.getBonusGroupName() + (maxProgress - 20) / 2 * 2));
        } else {
            binding.bonusSeekBar.setProgress(0);
            binding.bonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）",
                    String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.percent_format),
                            (minLimit.getBonusGroupName() - 1800) * 1f / 2000 * 100F),
                    minLimit.getBonusGroupName()));
        }
        // The seek bar counts steps of 2, so its max is half of maxProgress: 140 gives 70.
        binding.bonusSeekBar.setMax(maxProgress / 2);
        // The end labels show the lower limit and the lower limit plus maxProgress, each with its
        // rate from the same formula as the preview.
        binding.minBonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d",
                minLimit.getBonusGroupName()));
        binding.minRateText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%",
                String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.percent_format),
                        (minLimit.getBonusGroupName() - 1800) * 1f / 2000 * 100F)));
        binding.maxBonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d",
                minLimit.getBonusGroupName() + maxProgress));
        binding.maxRateText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%",
                String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.percent_format),
                        (minLimit.getBonusGroupName() + maxProgress - 1800) * 1f / 2000 * 100F)));
    }

    /**
     * Only afterTextChanged acts; it re-evaluates the submit button background after each edit.
     */
    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 忽略文本变化前回调
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 忽略文本变化中回调
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    }

    private void initPicker() {
        options = new ArrayList<>();
        // Picking an index updates the preview and moves the seek bar to the same index, whose
        // listener then repeats the preview update.
        picker = new OptionsPickerBuilder(this, (option1, option2, options3, v) -> {
            updateBonusPreview(option1);
            binding.bonusSeekBar.setProgress(option1);
        })
                .setDividerColor(ContextCompat.getColor(this, ColorRes.divider_color))
                .setTextColorCenter(ContextCompat.getColor(this, ColorRes.picker_center_text))
                .setContentTextSize(17)
                .setCancelText(getString(StringRes.cancel))
                .setCancelColor(ContextCompat.getColor(this, ColorRes.cancel_text_color))
                .setSubmitColor(ContextCompat.getColor(this, ColorRes.submit_text_color))
                .setSubmitText(getString(StringRes.confirm))
                .build();
        picker.setOptions(options);
    }

    private void initSeekBar() {
        // Reacts to user and programmatic changes alike, since fromUser is ignored.
        binding.bonusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateBonusPreview(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Does nothing when maxProgress is 0, leaving the text set in initBonusViews. Otherwise the
     * rate is rounded to 3 decimals half up before scaling. For example, lower limit 1800 and
     * progress 7 give diff 14, and 14 / 2000 = 0.007, shown as 0.7 through percent_format with
     * bonus 1814. The picker is then moved to the same index.
     */
    private void updateBonusPreview(int progress) {
        if (maxProgress > 0) {
            int diff = progress * 2;
            double value = BigDecimal.valueOf((minLimit.getBonusGroupName() + diff - 1800f)
                    / 2000f).setScale(3, RoundingMode.HALF_UP).doubleValue();
            binding.bonusText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）",
                    String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.percent_format),
                            value * 100),
                    minLimit.getBonusGroupName() + diff));
            syncPicker(progress);
        }
    }
}
