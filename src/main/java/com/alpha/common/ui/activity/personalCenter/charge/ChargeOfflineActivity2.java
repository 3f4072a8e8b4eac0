/*
 * Shows an offline payment screen with an amount, order text and QR code taken from the Intent,
 * plus actions to copy, save a screenshot, show an explanation dialog and continue. The boolean
 * "value" extra chooses between two modes. With it, the user enters a remitter name and
 * submitOfflineRecharge posts a request before the success screen opens. Without it, the account
 * and tip areas show and submit opens the success screen directly. A "format" amount that parses,
 * is positive and differs from the "data" amount replaces it and opens the explanation dialog at
 * once. The screenshot and request subscriptions go into a CompositeDisposable cleared in
 * onDestroy.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.obrovan.test.BaseActivity2;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.obrovan.test.RegexTextWatcher;
import com.obrovan.test.ActivityChargeOffline2Binding;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.obrovan.test.ImageLoader;
import com.obrovan.test.QrCodeUtils;
import com.obrovan.test.DecimalUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.obrovan.test.RegexInputFilter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.RechargeResult;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.RequestParams;
import io.reactivex.rxjava3.core.Observable;
import com.obrovan.test.AppUtils;
import com.obrovan.test.ApiClient;
import com.obrovan.test.RechargeRequest;
import com.obrovan.test.LoadingDialog;
import com.obrovan.test.ChargeExplainDialog;
import com.obrovan.test.DeviceUtils2;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.BaseRequestObserver;

import java.util.Locale;

public class ChargeOfflineActivity2 extends BaseActivity2 implements View.OnClickListener {

    private ActivityChargeOffline2Binding binding; // 视图绑定对象
    private LoadingDialog loadingDialog; // 加载弹框
    private CompositeDisposable disposables; // 请求生命周期管理

    /**
     * Set from the boolean "value" extra, which defaults to false. It chooses the layout in
     * onCreate and the submit action in onClick.
     */
    private boolean uploadRequired; // 是否需填写汇款人并提交充值
    /**
     * Read from the "id" extra and sent as the request's company account ID.
     */
    private String orderId; // 提交时作为公司账户ID
    /**
     * Starts as the "data" extra (0 when absent) and may be replaced by the parsed "format"
     * amount. This is the value that is submitted and passed to the success screen.
     */
    private double amount; // 充值金额
    /**
     * Kept so the explain button can reopen the dialog with the same text.
     */
    private String formatText; // 格式化金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeOffline2Binding.inflate(getLayoutInflater()); // 绑定布局
        setContentView(binding.getRoot()); // 设置内容视图
        binding.backButton.setOnClickListener(this); // 设置返回点击事件
        binding.copyAmountButton.setOnClickListener(this); // 设置复制金额点击事件
        binding.copyOrderButton.setOnClickListener(this); // 设置复制订单点击事件
        binding.saveImageButton.setOnClickListener(this); // 设置保存图片点击事件
        binding.submitButton.setOnClickListener(this); // 设置提交点击事件
        binding.explainButton.setOnClickListener(this); // 设置说明点击事件
        disposables = new CompositeDisposable(); // 创建请求管理器
        // Created before any click can reach the save branch, which uses it without a null check.
        initLoadingDialog(); // 创建加载弹框

        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("id"); // 取 id 参数
            String category = getIntent().getStringExtra("type"); // 取账户分类
            binding.titleText.setText(getIntent().getStringExtra("title")); // 设置标题
            amount = getIntent().getDoubleExtra("data", 0D); // 取充值金额
            // %s prints the double as Double.toString does, so 100 shows as "100.0".
            binding.amountText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", amount)); // 显示金额
            binding.orderText.setText(getIntent().getStringExtra("order")); // 显示订单信息
            formatText = getIntent().getStringExtra("format"); // 取格式化金额文案

            // Only international devices set a symbol. On other devices the text view keeps its
            // layout value.
            if (DeviceUtils2.isInternational(ChargeOfflineActivity2.this)) {
                String moneyCurrency = getIntent().getStringExtra("Currency_symbol_key");
                binding.currencySymbolText.setText(moneyCurrency); // 显示币种标识
            }

            // Any exception here, including a "format" that fails to parse, is printed and
            // ignored, leaving the original amount shown.
            try {
                if (!TextUtils.isEmpty(formatText)) {
                    double formatDouble = Double.parseDouble(formatText); // 解析金额
                    // Worked case: with "data" 100.0 and "format" "100.50", the parsed 100.5
                    // differs, so 100.5 becomes the amount, "100.50" is shown and the dialog
                    // opens. A format of "100" or "0" changes nothing.
                    if (formatDouble > 0 && formatDouble != amount) {
                        ViewAnimUtils.setVisible(binding.explainButton, true); // 显示说明入口
                        amount = formatDouble; // 使用格式化金额
                        binding.amountText.setText(formatText); // 更新显示金额

                        ChargeExplainDialog fragment;
                        // International devices pass an empty unit. Other devices pass the
                        // configured currency unit.
                        if (DeviceUtils2.isInternational(ChargeOfflineActivity2.this)) {
                            fragment = ChargeExplainDialog.newInstance(
                                    getString(StringRes.charge_explain_title),
                                    getString(StringRes.charge_explain_content),
                                    formatText,
                                    "",
                                    false);
                        } else {
                            fragment = ChargeExplainDialog.newInstance(
                                    getString(StringRes.charge_explain_title),
                                    getString(StringRes.charge_explain_content),
                                    formatText,
                                    AppConfig.CURRENCY_UNIT.get(ChargeOfflineActivity2.this),
                                    false);
                        }
                        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                        tx.add(fragment, "tg_charge_offline_explain");
                        // commitAllowingStateLoss lets the dialog be added even after the
                        // activity's state has been saved.
                        tx.commitAllowingStateLoss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace(); // 解析失败打印异常
            }

            String url = getIntent().getStringExtra("url"); // 取二维码内容
            String pic = getIntent().getStringExtra("pic"); // 取二维码图片
            String remark = getIntent().getStringExtra("remark"); // 取备注
            uploadRequired = getIntent().getBooleanExtra("value", false); // 取是否需填写汇款人

            // A picture URL takes precedence over QR content. See loadQrImage.
            loadQrImage(pic, url); // 加载二维码

            // Upload mode replaces the account info and tips with the remitter-name input.
            if (uploadRequired) {
                ViewAnimUtils.setVisible(binding.usernameLayout, true); // 显示输入区域
                ViewAnimUtils.setVisible(binding.accountInfoLayout, false); // 隐藏账户区域
                ViewAnimUtils.setVisible(binding.tipsLayout, false); // 隐藏提示区域

                if (!TextUtils.isEmpty(remark)) {
                    binding.rechargeUsernameEdit.setHint(remark); // 设置备注提示
                }

                // These are the same two region-dependent filters that ChargeBankActivity puts on
                // its remitter name.
                if (DeviceUtils2.isInternational(ChargeOfflineActivity2.this)) {
                    binding.rechargeUsernameEdit.setFilters(new InputFilter[]{new RegexInputFilter("['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/\uff01\uff20\uff03\uff04\uff05\ufe3f\uff06\uff0a\uff08\uff09\uff3f\uff0b\uff0f\uff1f\u2019\uff02\uff5c\uff3b\uff3d\uff5b\uff5d\u3002\uff0c\uff1e\uff1c\\\\]")}); // 设置过滤
                } else {
                    binding.rechargeUsernameEdit.addTextChangedListener(new RegexTextWatcher(binding.rechargeUsernameEdit, "[^\u4e00-\u9fa5|^A-Z|^a-z|^0-9|^\u2022|^\u00b7|^\u00b7|^_]")); // 设置过滤
                }
                // Only upload mode changes the button text. The other mode keeps the layout text.
                binding.submitButton.setText(StringRes.submit); // 设置提交文本
            } else {
                ViewAnimUtils.setVisible(binding.usernameLayout, false); // 隐藏输入区域
                ViewAnimUtils.setVisible(binding.accountInfoLayout, true); // 显示账户区域
                ViewAnimUtils.setVisible(binding.tipsLayout, true); // 显示提示区域

                // Only the first character of the type picks the icon, so "21" shows the type 2
                // icon. Other first characters leave the icon as laid out.
                if (!TextUtils.isEmpty(category)) {
                    switch (category.substring(0, 1)) {
                        case "1":
                            binding.typeIcon.setImageResource(DrawableRes2.ic_account_type_1);
                            break;
                        case "2":
                            binding.typeIcon.setImageResource(DrawableRes2.ic_account_type_2);
                            break;
                        case "3":
                            binding.typeIcon.setImageResource(DrawableRes2.ic_account_type_3);
                            break;
                        case "6":
                            binding.typeIcon.setImageResource(DrawableRes2.ic_account_type_6);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish(); // 关闭当前页
        } else if (v.getId() == binding.copyAmountButton.getId()) {
            AppUtils.copyText(this, binding.amountText.getText().toString(), true); // 复制金额
        } else if (v.getId() == binding.copyOrderButton.getId()) {
            AppUtils.copyText(this, binding.orderText.getText().toString(), true); // 复制订单信息
        } else if (v.getId() == binding.saveImageButton.getId()) {
            // The loading dialog is shown before the capture starts, and both onNext and onError
            // close it.
            loadingDialog.showLoading(StringRes.saving_image, true); // 显示保存提示

            // Capture and save run on a new thread. The result comes back on the main thread,
            // where the dialogs can be touched.
            Observable.create((ObservableEmitter<Boolean> emitter) -> saveScreenshot(emitter))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onError(Throwable e) {
                            // On failure the loading dialog is closed and the failure toast shown.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss(); // 关闭加载
                            }
                            ToastUtils.showRes(StringRes.save_image_failed, ChargeOfflineActivity2.this);
                        }

                        @Override
                        public void onComplete() {
                            // empty
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss(); // 关闭加载
                            }
                            // A true result from saveBitmapToGallery shows a confirmation dialog.
                            // A false result shows the same toast as an error.
                            if (aBoolean) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ChargeOfflineActivity2.this);
                                builder.setTitle(StringRes.save_image_success);
                                builder.setPositiveButton(
                                        StringRes.confirm,
                                        ChargeOfflineActivity2.this::dismissDialog);
                                builder.setCancelable(true);
                                builder.show();
                            } else {
                                ToastUtils.showRes(StringRes.save_image_failed, ChargeOfflineActivity2.this);
                            }
                        }
                    });
        } else if (v.getId() == binding.submitButton.getId()) {
            if (uploadRequired) { // 需填写汇款人时提交充值
                if (!TextUtils.isEmpty(binding.rechargeUsernameEdit.getText())) {
                    // Sends the trimmed name with the amount, which may already have been replaced
                    // by the "format" value.
                    submitOfflineRecharge(
                            amount,
                            orderId,
                            binding.rechargeUsernameEdit.getText().toString().trim()); // 提交充值
                } else {
                    ToastUtils.showRes(StringRes.enter_remitter_name, ChargeOfflineActivity2.this); // 提示汇款人姓名
                }
            } else {
                Bundle bundle = new Bundle();
                // Without upload mode no request is made. The amount goes to the success screen as
                // text, for example "100.5".
                bundle.putString("value", "" + amount);
                startActivityWithBundle(BankChargeSuccessActivity.class, bundle); // 跳转成功页
                finish(); // 关闭当前页
            }
        } else if (v.getId() == binding.explainButton.getId()) {
            // Reuses formatText, so the dialog shows the same values as the one opened from
            // onCreate.
            ChargeExplainDialog fragment;
            if (DeviceUtils2.isInternational(ChargeOfflineActivity2.this)) {
                fragment = ChargeExplainDialog.newInstance(
                        getString(StringRes.charge_explain_title),
                        getString(StringRes.charge_explain_content),
                        formatText,
                        "",
                        false);
            } else {
                fragment = ChargeExplainDialog.newInstance(
                        getString(StringRes.charge_explain_title),
                        getString(StringRes.charge_explain_content),
                        formatText,
                        AppConfig.CURRENCY_UNIT.get(ChargeOfflineActivity2.this),
                        false);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(fragment, "tg_charge_offline_explain"); // 添加说明弹框
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the screenshot and recharge subscriptions that are still running.
        disposables.clear(); // 取消请求
        super.onDestroy();
    }

    // 关闭弹框
    private void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss(); // 取消弹框
    }

    // 初始化加载弹框
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    // 保存当前页面为图片
    private void saveScreenshot(ObservableEmitter<Boolean> emitter) throws Throwable {
        // Captures the screen, saves it, and emits whether the save worked. Anything thrown here
        // reaches the observer's onError through Observable.create.
        emitter.onNext(AppUtils.saveBitmapToGallery(this, AppUtils.captureScreen(this)));
        emitter.onComplete();
    }

    // 提交线下充值
    private void submitOfflineRecharge(double totalFee, String companyAccountId, String chargeUser) {
        RechargeRequest request = new RechargeRequest();
        // The amount passes through DecimalUtils.formatAmount, and the recharge type is fixed to
        // "01" on this path.
        request.setTotalFee(DecimalUtils.formatAmount(totalFee));
        request.setRechargeType("01");
        request.setCompanyAccountId(companyAccountId);
        // An empty name leaves the field unset in the request.
        if (!TextUtils.isEmpty(chargeUser)) {
            request.setRechargeUsername(chargeUser);
        }

        ApiClient.getInstance().getService().recharge(
                        getString(StringRes.api_base_url),
                        RequestParams.buildBasic(ChargeOfflineActivity2.this),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<RechargeResult>(false, ChargeOfflineActivity2.this) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(RechargeResult data) {
                        Bundle bundle = new Bundle();
                        // The success screen receives the submitted amount, with 100.5 becoming
                        // "100.5", not a value from the response.
                        bundle.putString("value", "" + totalFee);
                        startActivityWithBundle(BankChargeSuccessActivity.class, bundle); // 跳转成功页
                        finish(); // 关闭当前页
                    }

                    @Override
                    public void onRequestFinished() {
                        // empty
                    }

                    @Override
                    public void showMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.request_failed, ChargeOfflineActivity2.this); // 兜底提示
                        } else {
                            ToastUtils.showText(message, ChargeOfflineActivity2.this); // 错误提示
                        }
                    }
                });
    }

    // 加载二维码图片
    @SuppressLint("CheckResult")
    private void loadQrImage(String pic, String url) {
        // A picture URL is loaded directly. Otherwise a QR code is generated from the url text.
        // With neither, the image stays as laid out.
        if (!TextUtils.isEmpty(pic)) {
            ImageLoader.load(binding.qrCodeImage, pic, ChargeOfflineActivity2.this); // 加载图片
        } else if (!TextUtils.isEmpty(url)) {
            // The Disposable from subscribe is not kept, hence the CheckResult suppression.
            Observable.create((ObservableEmitter<Bitmap> emitter) -> createQrBitmap(url, emitter))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showQrCode);
        }
    }

    // 生成二维码位图
    private void createQrBitmap(String url, ObservableEmitter<Bitmap> emitter) throws Throwable {
        // The bitmap size is 280dp converted to pixels for this screen, and it is generated on the
        // computation scheduler.
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(
                url,
                (int) ViewAnimUtils.dpToPx(280.0F, ChargeOfflineActivity2.this));
        // Emits a single bitmap and no onComplete.
        emitter.onNext(qrCodeBitmap);
    }

    // 展示二维码
    private void showQrCode(Bitmap bitmap) throws Throwable {
        // Runs on the main thread because of observeOn, so it can set the image directly.
        binding.qrCodeImage.setImageBitmap(bitmap);
    }
}
