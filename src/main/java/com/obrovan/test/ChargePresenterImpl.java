/*
 * Drives the deposit screens through one request pattern: each call builds its parameters with
 * RequestParams, runs on the io scheduler, observes on the main thread and adds its subscription
 * to disposables so reset can drop it. Loading pay types chains into a user-info load, which
 * stores the balance before telling the view. Orders go through payOrder for channel deposits or
 * recharge for the digital path. Each callback checks that a view is attached before calling it. A
 * local copy of the company accounts feeds the account picker.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alpha.origin.entity.charge.ChargeAccount;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Deposit presenter for ChargeFragment, ChargeActivity, DigitalChargeActivity and DigitalFinalActivity:
 * loads the usable pay types of a currency (then the balance), the exchange rate, and places the
 * deposit orders.
 */
public class ChargePresenterImpl extends BasePresenterImpl<ChargeView> implements ChargePresenter {
    /**
     * The presenter's own list for the picker; setAccounts replaces its contents instead of
     * keeping the caller's list object.
     */
    private final ArrayList<ChargeAccount> accounts = new ArrayList<>();

    public ChargePresenterImpl(Context context, ChargeView view) {
        super(context, view);
    }

    @Override
    public void reset() {
        // Cancels the requests tracked in disposables, including a balance load chained from
        // loadChargeTypes.
        disposables.clear();
    }

    @Override
    public void loadChargeTypes(boolean showDialog, String currencyCode) {
        ApiClient.getInstance().getService().getUsablePayTypes(
                        context.getString(StringRes.api_base_url),
                        RequestParams.buildWithCurrency(context, currencyCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<List<PayTopType>>(context, false, showDialog,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(List<PayTopType> data) {
                        if (view != null) {
                            // A null list becomes empty, so the view can iterate it. The balance
                            // is fetched only after pay types arrive and a view is attached, so a
                            // failed pay-type load leaves the balance unrefreshed.
                            view.onChargeTypesLoaded(data != null ? data : new ArrayList<>());
                            loadUserInfo();
                        }
                    }
                });
    }

    /** The account's balance as the server has it now, stored and shown on the deposit page. */
    private void loadUserInfo() {
        ApiClient.getInstance().getService().getUserInfo(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<UserInfo2>(context, true, false, disposables, 0) {
                    @Override
                    public void onData(UserInfo2 data) {
                        if (data != null) {
                            // The balance is stored in AppConfig before the view check, so it is
                            // updated even when the screen has gone.
                            AppConfig.balance.set(DecimalUtils.format(data.getBalance()), context);
                            if (view != null) {
                                view.onUserInfoLoaded(data);
                            }
                        }
                    }

                    // Overrides the parent with nothing, so failures of this background balance
                    // refresh produce no message.
                    @Override
                    public void showMessage(String msg) {
                    }
                });
    }

    @Override
    public void loadExchangeRate(String currencyCode) {
        // ExchangeRateRequest is sent empty; the currency travels only in the parameters from
        // buildWithCurrency.
        ApiClient.getInstance().getService().getExchangeRate(
                        context.getString(StringRes.api_base_url),
                        RequestParams.buildWithCurrency(context, currencyCode),
                        new ExchangeRateRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<ExchangeRateResponse>(context, false, false,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(ExchangeRateResponse data) {
                        if (view != null) {
                            view.onExchangeRateLoaded(data);
                        }
                    }
                });
    }

    @Override
    public void submitCharge(double money, String onOrOff, String channelId, String payTypeCode, String companyAccountId,
                             String bankCode, String remark, String currencyCode) {
        RechargeRequest request = new RechargeRequest();
        // The double is turned into the amount string the request holds by
        // DecimalUtils.formatAmount.
        request.setTotalFee(DecimalUtils.formatAmount(money));
        request.setRechargeType(onOrOff);
        request.setChannelId(channelId);
        request.setPayTypeCode(payTypeCode);
        request.setCompanyAccountId(companyAccountId);
        request.setBankCode(bankCode);
        request.setRemark(remark);
        // Channel deposits attach the currency through buildWithCurrency, while recharge uses
        // plain build parameters.
        ApiClient.getInstance().getService().payOrder(
                        context.getString(StringRes.api_base_url),
                        RequestParams.buildWithCurrency(context, currencyCode),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<PayOrderResult>(false, context,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(PayOrderResult data) {
                        if (view != null) {
                            // The view gets back the original money, channel id and pay type code
                            // along with the server's result, so it can show the order without
                            // keeping its own copy; payTypeCode arrives as the view's accountType.
                            view.onPayChannelResult(onOrOff, data, money, channelId, payTypeCode);
                        }
                    }
                });
    }

    @Override
    public void submitRecharge(double money, String onOrOff, String companyAccountId, String multiple, String rechargeUsername) {
        recharge(money, onOrOff, companyAccountId, multiple, rechargeUsername);
    }

    @Override
    public void submitDigitalRecharge(double money, String onOrOff, String companyAccountId, String multiple, String rechargeUsername) {
        recharge(money, onOrOff, companyAccountId, multiple, rechargeUsername);
    }

    /** A digital-currency order: the amount is the coin multiple times its rate, credited once accepted. */
    private void recharge(double money, String onOrOff, String companyAccountId, String multiple, String rechargeUsername) {
        RechargeRequest request = new RechargeRequest();
        request.setTotalFee(DecimalUtils.formatAmount(money));
        request.setRechargeType(onOrOff);
        request.setCompanyAccountId(companyAccountId);
        request.setMultiple(multiple);
        request.setRechargeUsername(rechargeUsername);
        // No currency, channel, pay type or bank is sent here, only the account, multiple and
        // recharging username with the amount.
        ApiClient.getInstance().getService().recharge(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<RechargeResult>(false, context,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(RechargeResult data) {
                        if (view != null) {
                            // The result data is not inspected, and any reply reaching onData
                            // counts as success for the view.
                            view.onRechargeSuccess();
                        }
                    }
                });
    }

    /** A type 10 order carries a link into a payment app: open it, or say it cannot be opened. */
    @Override
    public void handlePayContent(Activity activity, String content) {
        // Empty or null content returns without any message.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // Any failure to start the activity, such as no installed app handling the link, ends
            // in a request_failed toast instead of a crash.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
        } catch (Exception e) {
            ToastUtils.showRes(StringRes.request_failed, activity);
        }
    }

    @Override
    public void setAccounts(ArrayList<ChargeAccount> list) {
        // A null list leaves the accounts empty.
        accounts.clear();
        if (list != null) {
            accounts.addAll(list);
        }
    }

    @Override
    public void onSelectAccount() {
        if (view != null) {
            // The view receives the presenter's own list object, so changes the view makes to it
            // appear in the next onSelectAccount.
            view.onChargeListLoaded(accounts);
        }
    }
}
