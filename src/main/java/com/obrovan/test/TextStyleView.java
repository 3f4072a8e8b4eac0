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

  void setEnabled(boolean enabled);

  AccountInfo getStyle();

  void setText(String tip);

  void setExpanded(boolean show);

  double getSpacing();

  SpannableStringBuilder buildStyledText(Context context, double height, double verticalScale, String deadline);

  double getScale();

  void reset();

  void setSize(double amount);

  double getWidth();

  void setLabel(String message);

  void setInputText(Editable editable);

  void setListener(WithdrawRequest option);

  CashLimitInfo getProfile();

  boolean isSelected();

  double getRatio();

  void refresh();

  void setChecked(boolean enabled);

  void onStart();

  void onResume();

  void onPause();

  void onStop();

  void onDestroy();
}
