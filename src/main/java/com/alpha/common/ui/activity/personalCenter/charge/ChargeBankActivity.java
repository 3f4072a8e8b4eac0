/*
 * Shows one company bank account to pay into and collects a payer type, an amount, a remitter name
 * and, for some payer types, a remittance time, then submits a recharge request and opens the
 * success screen. onCreate reads the account, currency and amount from the Intent and starts
 * loading payer types. Tapping a list item goes through onIndexChanged, which decides whether the
 * time row is shown. Submit runs validateInput, then a confirm dialog, then validateInput again
 * before submitRecharge sends the request. Every request's Disposable goes into one
 * CompositeDisposable that onDestroy clears, which stops the callbacks of requests still running.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.charge.ChargeAccount;
import com.obrovan.test.ActivityChargeBankBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BaseRequestObserver;
import com.obrovan.test.DateFormatUtil;
import com.obrovan.test.DatePickerBuilder;
import com.obrovan.test.DatePickerDialog;
import com.obrovan.test.DecimalUtils;
import com.obrovan.test.DictInfo;
import com.obrovan.test.DictItemAdapter;
import com.obrovan.test.DictResponse;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.ColorRes;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.obrovan.test.OnDateSelectListener;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.Logger;
import com.obrovan.test.AppUtils;
import com.obrovan.test.ApiClient;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.RequestParams;
import com.obrovan.test.RegexInputFilter;
import com.obrovan.test.RegexTextWatcher;
import com.obrovan.test.RechargeResult;
import com.obrovan.test.RechargeRequest;

import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the click listener for every button and as the IndexCallback that the payer-type adapter
 * reports selections to.
 */
public class ChargeBankActivity extends BaseActivity2 implements View.OnClickListener, IndexCallback {

    private ActivityChargeBankBinding binding; // 页面绑定器
    private DictItemAdapter adapter; // 用户类型适配器
    private CompositeDisposable disposables; // 请求生命周期管理

    /**
     * Stays null when the Intent carries no "data" account, and is then passed to the request as
     * null.
     */
    private String companyAccountId; // 公司账户ID
    /**
     * Holds the account's getOnOrOff value, which is sent as the request's recharge type.
     */
    private String rechargeType; // 充值类型
    /**
     * Read from the Intent or, when empty, from AppConfig. It is passed to
     * RequestParams.buildWithCurrency when submitting.
     */
    private String currencyKey; // 币种key
    private String currencySymbol; // 币种符号

    /**
     * Starts at the moment the screen is created and changes only through the picker. It is the
     * picker's starting position, and it is formatted into the request on every submit, whether or
     * not the time row is visible.
     */
    private Date selectedDate; // 当前选中的日期时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeBankBinding.inflate(getLayoutInflater()); // 绑定布局
        setContentView(binding.getRoot()); // 显示布局

        currencyKey = getIntent().getStringExtra("Currency_key"); // 取货币key
        currencySymbol = getIntent().getStringExtra("Currency_symbol_key"); // 取货币符号

        // Both fallbacks are taken together, and only when the key is missing. A key from the
        // Intent with no symbol leaves currencySymbol null.
        if (TextUtils.isEmpty(currencyKey)) {
            currencyKey = AppConfig.CURRENCY_KEY.get(this); // 兜底币种key
            currencySymbol = AppConfig.CURRENCY_SYMBOL.get(this); // 兜底币种符号
        }

        binding.backButton.setOnClickListener(this); // 设置返回点击
        binding.rechargeTimeLayout.setOnClickListener(this); // 设置日期点击
        binding.submitButton.setOnClickListener(this); // 设置提交点击
        binding.copyBankNameButton.setOnClickListener(this); // 设置复制银行名称点击
        binding.copyAccountNameButton.setOnClickListener(this); // 设置复制持卡人点击
        binding.copyBankNoButton.setOnClickListener(this); // 设置复制卡号点击
        binding.copyOpenBankNameButton.setOnClickListener(this); // 设置复制开户行点击

        disposables = new CompositeDisposable(); // 创建请求管理器

        // Without an account, the bank fields keep their layout text and companyAccountId and
        // rechargeType stay null.
        ChargeAccount account = getIntent().getParcelableExtra("data"); // 取充值账户数据
        if (account != null) {
            companyAccountId = account.getCompanyAccountId(); // 记录账户ID
            binding.bankNameText.setText(account.getBankName()); // 显示银行名称
            binding.accountNameText.setText(account.getAccountName()); // 显示持卡人
            binding.bankNoText.setText(account.getBankNo()); // 显示卡号
            binding.openBankNameText.setText(account.getOpenBankName()); // 显示开户行
            rechargeType = account.getOnOrOff(); // 记录充值类型
        }

        String value = getIntent().getStringExtra("value"); // 取金额值
        // Prefilled from the "value" extra but still editable; the only check before submit is
        // that it is a non-empty number.
        binding.amountEdit.setText(value); // 显示充值金额
        // International devices get a RegexInputFilter and other devices a RegexTextWatcher on the
        // same field. Each uses its own pattern, so the names each path accepts can differ.
        if (DeviceUtils2.isInternational(ChargeBankActivity.this)) {
            binding.rechargeUsernameEdit.setFilters(new InputFilter[]{new RegexInputFilter("['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/\uff01\uff20\uff03\uff04\uff05\ufe3f\uff06\uff0a\uff08\uff09\uff3f\uff0b\uff0f\uff1f\u2019\uff02\uff5c\uff3b\uff3d\uff5b\uff5d\u3002\uff0c\uff1e\uff1c\\\\]")}); // 设置汇款人姓名过滤
        } else {
            binding.rechargeUsernameEdit.addTextChangedListener(new RegexTextWatcher(binding.rechargeUsernameEdit, "[^\u4e00-\u9fa5|^A-Z|^a-z|^0-9|^\u2022|^\u00b7|^\u00b7|^_]")); // 设置汇款人姓名过滤
        }
        selectedDate = new Date(); // 初始化当前日期
        // The adapter starts empty until loadUserTypes fills it. Until then validateInput skips
        // the time check and onRechargeConfirmed does not submit.
        adapter = new DictItemAdapter(); // 创建类型适配器
        adapter.setIndexCallback(this); // 绑定选择回调
        binding.userTypeList.setAdapter(adapter); // 设置列表适配器

        loadUserTypes(); // 拉取用户类型
    }

    @Override
    protected void onDestroy() {
        // Disposes the dictionary and recharge requests still running, so their callbacks do not
        // reach the views of a destroyed screen.
        disposables.clear(); // 取消请求
        super.onDestroy();
    }

    // 加载充值用户类型列表
    private void loadUserTypes() {
        DictInfo info = new DictInfo(); // 创建请求体
        info.setDictName("RECHARGE_USER_TYPE"); // 设置字典名称
        // Runs on the io scheduler and delivers on the main thread, because onData updates the
        // adapter.
        ApiClient.getInstance().getService().getDictList(
                        getString(StringRes.api_base_url),
                        RequestParams.build(ChargeBankActivity.this),
                        info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<DictResponse>(ChargeBankActivity.this) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d); // 添加订阅
                    }

                    @Override
                    public void onData(DictResponse response) {
                        // A null response or item list leaves the list empty, and an empty list
                        // later stops onRechargeConfirmed from submitting.
                        if (response != null
                                && response.getItemList() != null
                                && adapter != null) {
                            adapter.setData(response.getItemList()); // 填充数据
                            // Sets position 0 directly without calling onIndexChanged, so the time
                            // row keeps its layout visibility until the user taps an item.
                            adapter.setSelectedPosition(0); // 默认选中第一项
                            adapter.notifyDataSetChanged(); // 刷新
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                        // 请求结束
                    }

                    @Override
                    public void showMessage(String message) {
                        // An empty message falls back to the generic request_failed text.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.request_failed, ChargeBankActivity.this); // 兜底提示
                        } else {
                            ToastUtils.showText(message, ChargeBankActivity.this); // 错误提示
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view's ID with one of the registered buttons.
        if (v.getId() == binding.backButton.getId()) {
            finish(); // 关闭当前页
        } else if (v.getId() == binding.rechargeTimeLayout.getId()) {
            // Opens the picker at the last chosen time. The pick comes back through
            // onDateSelected.
            showDatePicker(selectedDate, (date1, v1) -> onDateSelected(date1, v1)); // 打开日期选择
        } else if (v.getId() == binding.submitButton.getId()) {
            // Checking here means the confirm dialog appears only for complete input.
            // onRechargeConfirmed checks the input again.
            if (validateInput()) {
                showConfirmDialog(); // 输入校验通过后再确认
            }
        } else if (v.getId() == binding.copyBankNameButton.getId()) {
            AppUtils.copyText(this, binding.bankNameText.getText().toString(), true); // 复制银行名称
        } else if (v.getId() == binding.copyAccountNameButton.getId()) {
            AppUtils.copyText(this, binding.accountNameText.getText().toString(), true); // 复制持卡人
        } else if (v.getId() == binding.copyBankNoButton.getId()) {
            AppUtils.copyText(this, binding.bankNoText.getText().toString(), true); // 复制卡号
        } else if (v.getId() == binding.copyOpenBankNameButton.getId()) {
            AppUtils.copyText(this, binding.openBankNameText.getText().toString(), true); // 复制开户行
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // Stores the new selection even when index is beyond the list. Only the visibility update
        // below is guarded by the size check.
        adapter.setSelectedPosition(index); // 更新选中位置
        adapter.notifyDataSetChanged(); // 刷新列表

        if (adapter.getItemCount() > index) {
            // Item values "06" and "07" need a remittance time, so the row is shown. For example,
            // tapping an item whose value is "06" reveals it. Any other value hides the row and
            // clears its text.
            if ("06".equals(adapter.getItem(index).getItemValue())
                    || "07".equals(adapter.getItem(index).getItemValue())) {
                ViewAnimUtils.setVisible(binding.rechargeTimeLayout, true); // 06/07 类型显示日期
            } else {
                ViewAnimUtils.setVisible(binding.rechargeTimeLayout, false); // 其他类型隐藏日期
                // Clearing the text matters because validateInput checks rechargeTimeText, not
                // selectedDate, so a time picked earlier is no longer required.
                binding.rechargeTimeText.setText(""); // 清空日期
            }
        }
    }

    // 输入参数校验
    private boolean validateInput() {
        // Reads the item only when the adapter exists and the selection lies inside the loaded
        // list. Otherwise the time check is skipped rather than failed.
        if (adapter != null
                && adapter.getSelectedPosition() > -1
                && adapter.getItemCount() > adapter.getSelectedPosition()) {
            if ("06".equals(adapter.getItem(adapter.getSelectedPosition()).getItemValue())
                    || "07".equals(adapter.getItem(adapter.getSelectedPosition()).getItemValue())) {
                // Only the shown text is checked. It stays empty until a date is picked, because
                // the initial selectedDate is never written to it.
                if (TextUtils.isEmpty(binding.rechargeTimeText.getText())) {
                    ToastUtils.showRes(StringRes.select_recharge_time, ChargeBankActivity.this); // 提示日期
                    return false;
                }
            }
        }

        // Checks run in a fixed order (time, amount, remitter name) and stop at the first failure,
        // so only one toast appears.
        if (TextUtils.isEmpty(binding.amountEdit.getText())) {
            ToastUtils.showRes(StringRes.enter_recharge_amount, ChargeBankActivity.this); // 提示充值金额
            return false;
        }
        // Only the number format is checked: "0", "-5" and "1e3" all parse and pass.
        try {
            Double.parseDouble(binding.amountEdit.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showRes(StringRes.enter_recharge_amount, ChargeBankActivity.this); // 提示充值金额
            return false;
        }

        if (TextUtils.isEmpty(binding.rechargeUsernameEdit.getText())) {
            ToastUtils.showRes(StringRes.enter_remitter_name, ChargeBankActivity.this); // 提示汇款人姓名
            return false;
        }
        return true; // 校验通过
    }

    // 日期选择回调
    private void onDateSelected(Date date, View v) {
        // The picked time replaces selectedDate, so the next picker opens at it and the next
        // submit sends it.
        selectedDate = date; // 记录日期
        showSelectedDate(); // 更新日期展示
    }

    // 显示当前选择日期
    private void showSelectedDate() {
        // The year is left out of the text. For example, 5 March at 14:07:09 shows as "03-05
        // 14:07:09".
        binding.rechargeTimeText.setText(DateFormatUtil.format(selectedDate, "MM-dd HH:mm:ss")); // 格式化显示
    }

    // 显示日期选择器
    private void showDatePicker(final Date date, final OnDateSelectListener listener) {
        // nowCalendar becomes the latest selectable moment. beginCalendar, set one year earlier,
        // becomes the earliest.
        final Calendar nowCalendar = Calendar.getInstance();
        final Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(date);
        Logger.log(DateFormatUtil.format(nowCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));

        final Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.add(Calendar.YEAR, -1);

        DatePickerBuilder builder = new DatePickerBuilder(this, listener);
        // The six type flags line up with the six labels below, from year to second, and only the
        // first flag is false.
        DatePickerDialog dialog =
                builder.setType(new boolean[]{false, true, true, true, true, true})
                        .setCancelText(getString(StringRes.cancel))
                        .setSubmitText(getString(StringRes.confirm))
                        .setTitleText(getString(StringRes.recharge_time_title))
                        .setOutSideCancelable(true)
                        .setCyclic(false)
                        .setTitleColorRes(ColorRes.picker_title)
                        .setSubmitColor(ContextCompat.getColor(ChargeBankActivity.this, ColorRes.picker_submit))
                        .setCancelColor(ContextCompat.getColor(ChargeBankActivity.this, ColorRes.picker_cancel))
                        .setTitleBgColor(ContextCompat.getColor(ChargeBankActivity.this, ColorRes.picker_background))
                        .setBackgroundColor(ContextCompat.getColor(ChargeBankActivity.this, ColorRes.picker_background))
                        .setDate(selectCalendar)
                        .setDateRange(beginCalendar, nowCalendar)
                        .setLabels(
                                getString(StringRes.label_year),
                                getString(StringRes.label_month),
                                getString(StringRes.label_day),
                                getString(StringRes.label_hour),
                                getString(StringRes.label_minute),
                                getString(StringRes.label_second))
                        .setCenterLabel(true)
                        .setDialog(false)
                        .build();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Sets the starting date on the built dialog again before showing it.
        dialog.setDate(calendar);
        dialog.show();
    }

    // 显示提交确认弹框
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChargeBankActivity.this);
        builder.setTitle(StringRes.confirm_recharge_title);
        builder.setMessage(StringRes.confirm_recharge_message);
        builder.setPositiveButton(
                StringRes.confirm,
                (dialog, which) -> onRechargeConfirmed(dialog, which));
        builder.setNegativeButton(
                StringRes.cancel,
                ChargeBankActivity::dismissDialog);
        builder.setCancelable(true);
        builder.show();
    }

    // 确认提交充值
    private void onRechargeConfirmed(DialogInterface dialog, int which) {
        // The dialog is closed first, so it goes away even when the checks below fail.
        dialog.dismiss(); // 关闭弹框

        // Validation runs again here. An empty type list stops the submit without any toast.
        if (validateInput() && adapter != null && adapter.getItemCount() > 0) {
            // This parse cannot throw, because validateInput has just parsed the same text.
            double amount = Double.parseDouble(binding.amountEdit.getText().toString()); // 充值金额
            // Holds the value stored from the account's getOnOrOff.
            String remark = rechargeType; // 充值类型
            String rechargeUsername = binding.rechargeUsernameEdit.getText().toString(); // 汇款人姓名
            // Uses the same year-less format as the screen. For types other than "06" and "07",
            // this is the creation time or a time picked before the type changed.
            String rechargeTime = DateFormatUtil.format(selectedDate, "MM-dd HH:mm:ss"); // 充值日期
            // Takes the value of the selected item, for example "06".
            String rechargeUserType = adapter.getItem(adapter.getSelectedPosition()).getItemValue(); // 充值账号类型

            submitRecharge(
                    amount,
                    remark,
                    rechargeUsername,
                    rechargeTime,
                    rechargeUserType,
                    companyAccountId,
                    currencyKey);
        }
    }

    // 调用提交充值接口
    private void submitRecharge(
            double amount,
            String rechargeType,
            String rechargeUsername,
            String rechargeTime,
            String rechargeUserType,
            String companyAccountId,
            String currencyKey) {
        // The currency goes into the request parameters, not into this body.
        RechargeRequest request = new RechargeRequest();
        // The amount passes through DecimalUtils.formatAmount before it is set.
        request.setTotalFee(DecimalUtils.formatAmount(amount));
        request.setRechargeType(rechargeType);
        request.setRechargeUsername(rechargeUsername);
        request.setRechargeTime(rechargeTime);
        request.setRechargeUserType(rechargeUserType);
        request.setCompanyAccountId(companyAccountId);

        ApiClient.getInstance().getService().recharge(
                        getString(StringRes.api_base_url),
                        RequestParams.buildWithCurrency(ChargeBankActivity.this, currencyKey),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<RechargeResult>(false, ChargeBankActivity.this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(RechargeResult data) {
                        Bundle bundle = new Bundle();
                        // The success screen receives the order money returned by the server, not
                        // the amount typed here.
                        bundle.putString("value", data.getOrderMoney());
                        startActivityWithBundle(BankChargeSuccessActivity.class, bundle); // 提交成功后跳转
                        // Finishing removes this screen, so going back from the success screen
                        // does not return to the form.
                        finish(); // 关闭当前页
                    }

                    @Override
                    public void onRequestFinished() {
                        // empty
                    }

                    @Override
                    public void showMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.request_failed, ChargeBankActivity.this); // 兜底提示
                        } else {
                            ToastUtils.showText(message, ChargeBankActivity.this); // 错误提示
                        }
                    }
                });
    }

    // 关闭弹框
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss(); // 取消弹框
    }
}
