package com.obrovan.test;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.personal.CashLimitInfo;

/**
 * Presenter contract of the withdraw screens (WithdrawFragment, WithdrawDigitalActivity): it loads
 * user info, accounts and the exchange rate, submits withdrawals, and holds the currency, digiccy
 * mode, exchange rate, cash limits and code quantities the screens read back. Extends
 * BasePresenter, so any implementer must also satisfy that contract.
 */
public interface TextStyleView extends BasePresenter {

  void loadUserInfo(boolean visible);

  AccountInfo getAccountInfo();

  void setCurrency(String currency);

  void loadAccounts(boolean visible);

  double getRechargeQuantity();

  SpannableStringBuilder buildStyledText(Context context, double height, double verticalScale, String deadline);

  double getPlayCny();

  void loadExchangeRate();

  void setExchangeRate(double exchangeRate);

  double getRechargeCny();

  void loadAccountInfo(String type);

  void onAmountChanged(Editable editable);

  void submitWithdraw(WithdrawRequest request);

  CashLimitInfo getCashLimitInfo();

  boolean isDigiccyMode();

  double getPlayQuantity();

  void loadCurrentAccount();

  void setDigiccyMode(boolean enabled);

  void onStart();

  void onResume();

  void onPause();

  void onStop();

  void onDestroy();
}
