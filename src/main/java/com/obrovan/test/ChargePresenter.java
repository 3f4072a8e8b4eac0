/*
 * Contract the deposit screens call, with results coming back through ChargeView. setAccounts
 * stores the list that onSelectAccount later hands to the view, so it must be called first, and
 * reset cancels whatever loads or orders are still pending.
 */
package com.obrovan.test;

import android.app.Activity;

import com.alpha.origin.entity.charge.ChargeAccount;

import java.util.ArrayList;

/** Deposit presenter: pay types, exchange rate and the deposit orders. */
public interface ChargePresenter extends BasePresenter {
    /** Drops the requests still running. */
    void reset();

    void loadChargeTypes(boolean showDialog, String currencyCode);

    void loadExchangeRate(String currencyCode);

    void submitCharge(double money, String onOrOff, String channelId, String payTypeCode, String companyAccountId,
                      String bankCode, String remark, String currencyCode);

    /**
     * submitRecharge and submitDigitalRecharge take the same arguments, and the implementation
     * sends both through one path.
     */
    void submitRecharge(double money, String onOrOff, String companyAccountId, String multiple, String rechargeUsername);

    void submitDigitalRecharge(double money, String onOrOff, String companyAccountId, String multiple, String rechargeUsername);

    void handlePayContent(Activity activity, String content);

    void setAccounts(ArrayList<ChargeAccount> accounts);

    void onSelectAccount();
}
