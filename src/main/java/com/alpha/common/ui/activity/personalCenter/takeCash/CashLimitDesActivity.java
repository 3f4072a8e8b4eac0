/*
 * Fills a withdrawal-limit description screen from a CashLimitInfo passed in the launching intent
 * under "data", and colours the header according to a "type" extra. All the work happens in
 * onCreate. It sizes a placeholder view to the status bar, then writes the per-transaction range,
 * the daily amount, the daily count and an optional time window into the bound text views. Finally
 * it picks the header colour. The back arrow is the only click target and closes the screen.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alpha.origin.entity.personal.CashLimitInfo;
import com.obrovan.test.ActivityCashLimitDesBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DateFormatUtil;
import com.obrovan.test.DecimalUtils;
import com.obrovan.test.ScreenUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.ViewAnimUtils;

import java.util.Date;
import java.util.Locale;

public class CashLimitDesActivity extends BaseActivity2 implements View.OnClickListener {

    private ActivityCashLimitDesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenUtils.setImmersiveStatusBar(this, true);
        super.onCreate(savedInstanceState);
        binding = ActivityCashLimitDesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        // statusBarView gets the same background as layoutHeader in the switch below, so matching
        // its height to the status bar makes the header colour reach up behind the status bar.
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);
        if (getIntent() != null) {
            final String type = getIntent().getStringExtra("type");
            final CashLimitInfo limitInfo = getIntent().getParcelableExtra("data");
            // Without a limit object every text view keeps its layout default, but the header
            // colour below is still applied because the type switch sits outside this check.
            if (limitInfo != null) {
                binding.tvSingleLimit.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.cash_limit_single_amount), DecimalUtils.formatMoney(limitInfo.getFeeMin()), DecimalUtils.formatMoney(limitInfo.getFeeMax())));
                binding.tvDayLimit.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.cash_limit_day_amount), DecimalUtils.formatMoney(limitInfo.getDayFeeMax())));
                // When the daily maximum count equals the free count, a one-argument string is
                // used. For example, max 5 and free 5 gives the free variant with 5, while max 10
                // and free 3 passes both numbers to the two-argument string.
                if (limitInfo.getDayFeeNumberMax() == limitInfo.getFreeNumber()) {
                    binding.tvDayCount.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.cash_limit_day_count_free), limitInfo.getDayFeeNumberMax()));
                } else {
                    binding.tvDayCount.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.cash_limit_day_count),
                            limitInfo.getDayFeeNumberMax(), limitInfo.getFreeNumber()));
                }
                binding.tvTips.setText(StringRes.cash_limit_tips);
                // The time window is shown only when both ends are positive and differ. A zero
                // end, or equal start and end, hides the whole row.
                if (limitInfo.getStartTime() > 0 && limitInfo.getEndTime() > 0) {
                    if (limitInfo.getStartTime() == limitInfo.getEndTime()) {
                        ViewAnimUtils.setVisibleOrGone(binding.layoutTimeRange, false);
                    } else {
                        ViewAnimUtils.setVisibleOrGone(binding.layoutTimeRange, true);
                        // Both ends are read as epoch milliseconds and only the HH:mm:ss time of
                        // day is kept. They are joined in the order prefix, start, separator, end,
                        // suffix.
                        binding.tvTimeRange.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s%s%s%s",
                                getString(StringRes.cash_time_prefix),
                                DateFormatUtil.format(new Date(limitInfo.getStartTime()), "HH:mm:ss"),
                                getString(StringRes.time_range_separator),
                                DateFormatUtil.format(new Date(limitInfo.getEndTime()), "HH:mm:ss"),
                                getString(StringRes.cash_time_suffix)));
                    }
                } else {
                    ViewAnimUtils.setVisibleOrGone(binding.layoutTimeRange, false);
                }
            }
            // A missing type falls back to "00". Any value other than "00" to "03" leaves both
            // backgrounds as the layout set them.
            switch (type != null ? type : "00") {
                case "00":
                    binding.statusBarView.setBackgroundResource(ColorRes.bg_cash_type_00);
                    binding.layoutHeader.setBackgroundResource(ColorRes.bg_cash_type_00);
                    break;
                case "01":
                    binding.statusBarView.setBackgroundResource(ColorRes.bg_cash_type_01);
                    binding.layoutHeader.setBackgroundResource(ColorRes.bg_cash_type_01);
                    break;
                case "02":
                    binding.statusBarView.setBackgroundResource(ColorRes.bg_cash_type_02);
                    binding.layoutHeader.setBackgroundResource(ColorRes.bg_cash_type_02);
                    break;
                case "03":
                    binding.statusBarView.setBackgroundResource(ColorRes.bg_cash_type_03);
                    binding.layoutHeader.setBackgroundResource(ColorRes.bg_cash_type_03);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so clicks on any other id do
        // nothing.
        if (v.getId() == binding.ivBack.getId()) {
            finish();
        }
    }
}
