package com.obrovan.test;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.personal.CashLimitInfo;

/**
 * Extends BasePresenter, so any implementer must also satisfy that contract alongside these view
 * queries and callbacks.
 */
public interface TextStyleView extends BasePresenter {

  void setSubmitEnabled(boolean enabled);

  AccountInfo getStyle();

  void setText(String tip);

  void showLoading(boolean show);

  double getAmount();

  SpannableStringBuilder buildStyledText(Context context, double height, double verticalScale, String deadline);

  double getBalance();

  void reset();

  void setAmount(double amount);

  double getMinAmount();

  void showMessage(String message);

  void onAmountChanged(Editable editable);

  void selectPaymentOption(PaymentOption option);

  CashLimitInfo getCashLimitInfo();

  boolean isAmountValid();

  double getMaxAmount();

  void updateViews();

  void setInputEnabled(boolean enabled);
}
