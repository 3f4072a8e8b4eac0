/*
 * Drives a withdrawal screen. loadPaymentMethods fetches account info and gives the view the
 * accounts for one payment type, a tip about code quantity or a time window, and the fee rate.
 * checkBalance decides whether to go to the password step, and withdraw and recharge submit
 * requests. Network calls run on the io scheduler, report on the main thread, and add their
 * subscriptions to disposables. After a successful withdrawal, loadBalance refreshes the stored
 * balance and posts it on the default EventBus.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;
import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class WithdrawPresenter implements WithdrawPresenterContract {

    private final Context context;
    private WithdrawView view;
    private CompositeDisposable disposables;
    /**
     * Fee settings from the latest loadPaymentMethods response. When a later response turns the
     * fee off, percent and max keep their old values.
     */
    private boolean poundageEnabled;
    private double poundagePercent;
    private double poundageMax;

    public WithdrawPresenter(Context context, @NonNull WithdrawView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * Builds a five-part tip whose parts alternate in color, with the two amounts in red_e12b2b:
     * the current quantity and before minus now. With before 500 and now 200, the highlighted
     * parts are formatted from 200 and 300, each followed by the currency unit.
     */
    private SpannableStringBuilder buildQuantityTip(Context context, double beforeCodeQuantity, double nowCodeQuantity) {
        String currency = AppConfig.CURRENCY_UNIT.get(context);
        String[] strList = new String[5];
        strList[0] = context.getString(R.string.charge_quantity_tip1);
        strList[1] = DecimalUtils.format(nowCodeQuantity) + " " + currency;
        strList[2] = context.getString(R.string.charge_quantity_tip2);
        strList[3] = DecimalUtils.format(beforeCodeQuantity - nowCodeQuantity) + " " + currency;
        strList[4] = context.getString(R.string.charge_quantity_tip3);
        int[] textColors = {R.color.black_989899, R.color.red_e12b2b,
                R.color.black_989899, R.color.red_e12b2b,
                R.color.black_989899};
        ArrayList<TextItem> dataList = new ArrayList<>();
        TextItem textItem;
        for (int i = 0; i < 5; i++) {
            textItem = new TextItem();
            textItem.setStr(strList[i]);
            textItem.setTextColorId(textColors[i]);
            dataList.add(textItem);
        }
        return SpannableBuilder.build(dataList, context);
    }

    /**
     * Same five-part layout as buildQuantityTip, with the start and end times highlighted around
     * the localized "to" string.
     */
    private SpannableStringBuilder buildOverTimeTip(Context context, String startTime, String endTime) {
        String[] strList = new String[5];
        strList[0] = context.getString(R.string.charge_over_time_tip1);
        strList[1] = startTime;
        strList[2] = context.getString(R.string.to);
        strList[3] = endTime;
        strList[4] = context.getString(R.string.charge_over_time_tip2);
        int[] textColors = {R.color.black_989899, R.color.red_e12b2b,
                R.color.black_989899, R.color.red_e12b2b,
                R.color.black_989899};
        ArrayList<TextItem> dataList = new ArrayList<>();
        TextItem textItem;
        for (int i = 0; i < 5; i++) {
            textItem = new TextItem();
            textItem.setStr(strList[i]);
            textItem.setTextColorId(textColors[i]);
            dataList.add(textItem);
        }
        return SpannableBuilder.build(dataList, context);
    }

    /**
     * A null list clears the view's accounts by passing null, while a non-null list is passed
     * through even when it is empty.
     */
    private void updateRecordList(List<DigitalWithdrawChannel> recordList) {
        if (recordList != null) {
            showRecordList(recordList);
        } else {
            showEmptyRecordList();
        }
    }

    private void showRecordList(List<DigitalWithdrawChannel> recordList) {
        view.setAccountList(recordList);
    }

    private void showEmptyRecordList() {
        view.setAccountList(null);
    }

    /**
     * The password is encoded with TextParseUtils before it is put in the request, and the type is
     * always "1". On success the balance reload is started before the view is told, but it
     * completes later on its own subscription.
     */
    @Override
    public void withdraw(String accountId, String amount, String password, String method) {
        WithdrawRequest request = new WithdrawRequest();
        request.setUserBankId(accountId);
        request.setTotalFee(amount);
        request.setPayPwd(TextParseUtils.encode(password));
        request.setType("1");
        request.setTakeType(method);

        ApiClient.getInstance().getService()
                .withdraw(context.getString(R.string.root_path), RequestParams.create(context), request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(false, context) {
                    @Override
                    public void onData(BaseResponse response) {
                        loadBalance();
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void showMessage(String msg) {
                        // Server text is shown as it is; an empty message falls back to the
                        // network error string.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.network_error, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /** After a withdrawal: the balance the server now holds is stored and posted, for the screens that show it. */
    private void loadBalance() {
        ApiClient.getInstance().getService().getUserInfo(context.getString(R.string.root_path), RequestParams.create(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<UserInfo2>(context, true, false, disposables, 0) {
                    @Override
                    public void onData(UserInfo2 data) {
                        if (data != null) {
                            // The formatted balance is stored first and the event reads it back,
                            // so subscribers get exactly the stored string.
                            AppConfig.balance.set(DecimalUtils.format(data.getBalance()), context);
                            BalanceEvent event = new BalanceEvent();
                            event.setBalance(AppConfig.balance.get(context));
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    /**
     * Nothing is sent unless view.canSubmit() is true. The amount goes through DecimalUtils.format
     * and is parsed back into a double, so the request carries the formatted value rather than the
     * raw total. The type is fixed at "02".
     */
    @Override
    public void recharge(double total, String password) {
        if (!view.canSubmit()) {
            return;
        }
        RechargeRequest request = new RechargeRequest();
        request.setType("02");
        request.setMoney(Double.parseDouble(DecimalUtils.format(total)));
        request.setPassword(TextParseUtils.encode(password));
        ApiClient.getInstance().getService()
                .transferBalance(context.getString(R.string.root_path), RequestParams.create(context), request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(context) {
                    @Override
                    public void onData(BaseResponse response) {
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.network_error, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    /**
     * An amount equal to the balance passes, such as "100" against 100; only a larger amount shows
     * the insufficient toast. A passing amount opens password entry, or password setup when
     * AppConfig records no pay password. A non-numeric amount makes Double.parseDouble throw.
     */
    @Override
    public void checkBalance(String amount, double balance) {
        if (!(Double.parseDouble(amount) > balance)) {
            if (AppConfig.HAS_PAY_PASSWORD.get(context)) {
                view.showPayPasswordInput();
            } else {
                view.showSetPayPassword();
            }

        } else {
            ToastUtils.showRes(R.string.yubao_total_amount_insufficient, context);
        }
    }

    @Override
    public void loadPaymentMethods(String type) {
        ApiClient.getInstance().getService()
                .getWithdrawInfo(context.getString(R.string.root_path), RequestParams.create(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<AccountInfo>(context) {

                    @Override
                    public void onData(AccountInfo info) {
                        if (info != null) {
                            // type picks the account list by getter: "00" takes
                            // getLotUserBankList, "01" getLotUserWechatList and "02"
                            // getLotUserAlipayList. Any other value leaves the shown list as it
                            // is.
                            switch (type) {
                                case "02":
                                    updateRecordList(info.getLotUserAlipayList());
                                    break;
                                case "01":
                                    updateRecordList(info.getLotUserWechatList());
                                    break;
                                case "00":
                                    updateRecordList(info.getLotUserBankList());
                                    break;
                                default:
                                    break;
                            }

                            // The tip is chosen in order. Without getLutfcWeb data it is hidden.
                            // With code-quantity status "1" and a recharge quantity above zero and
                            // above the play quantity, the quantity tip wins. Otherwise the
                            // time-window tip is used when both window bounds are set.
                            if (info.getLutfcWeb() != null) {
                                if ("1".equals(info.getLutfcWeb().getCodeQuantityStatus())) {
                                    if (info.getRechargeCodeQuantity() > 0 &&
                                            info.getRechargeCodeQuantity() > info.getPlayCodeQuantity()) {
                                        view.showTip(true, buildQuantityTip(context, info.getRechargeCodeQuantity(), info.getPlayCodeQuantity()));
                                    } else {
                                        // The window counts only strictly between start and end:
                                        // with start 1000 and end 5000, current 3000 shows the tip
                                        // while current 5000 hides it. A bound of zero or less
                                        // hides it.
                                        if (info.getLutfcWeb().getStartTime() > 0 && info.getLutfcWeb().getEndTime() > 0) {
                                            if (info.getCurrentTime() > info.getLutfcWeb().getStartTime() &&
                                                    info.getCurrentTime() < info.getLutfcWeb().getEndTime()) {
                                                view.showTip(true, buildOverTimeTip(
                                                        context,
                                                        DateFormatUtil.format(new Date(info.getLutfcWeb().getStartTime()), "HH:mm:ss"),
                                                        DateFormatUtil.format(new Date(info.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                            } else {
                                                view.showTip(false, null);
                                            }
                                        } else {
                                            view.showTip(false, null);
                                        }
                                    }
                                } else {
                                    // Without code-quantity status "1", only the time window
                                    // decides, by the same strict bounds.
                                    if (info.getLutfcWeb().getStartTime() > 0 && info.getLutfcWeb().getEndTime() > 0) {
                                        if (info.getCurrentTime() > info.getLutfcWeb().getStartTime() &&
                                                info.getCurrentTime() < info.getLutfcWeb().getEndTime()) {
                                            view.showTip(true, buildOverTimeTip(
                                                    context,
                                                    DateFormatUtil.format(new Date(info.getLutfcWeb().getStartTime()), "HH:mm:ss"),
                                                    DateFormatUtil.format(new Date(info.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                        } else {
                                            view.showTip(false, null);
                                        }
                                    } else {
                                        view.showTip(false, null);
                                    }
                                }
                            } else {
                                view.showTip(false, null);
                            }

                            // Fee text appears only when isPoundage is "1". The rate is multiplied
                            // by 100 before formatting, so 0.02 is shown from 2 and followed by %.
                            poundageEnabled = "1".equals(info.getIsPoundage());
                            if (poundageEnabled) {
                                poundagePercent = info.getPoundagePercent();
                                poundageMax = info.getPoundageMax();

                                view.showPoundageTip("（" + context.getString(R.string.take_cash_take) + DecimalUtils.format(poundagePercent * 100) + "%" + context.getString(R.string.take_cash_poundage) + "）");
                            }
                        } else {
                            // A null body is reported as no data and leaves the list, the tip and
                            // the fee untouched.
                            ToastUtils.showRes(R.string.no_data_respond, context);
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.network_error, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }
}
