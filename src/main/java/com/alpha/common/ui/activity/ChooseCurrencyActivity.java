/*
 * Lets the user pick one currency from the supported list stored in app config, with a live search
 * box. onCreate parses the JSON list and marks the currency passed in, or one derived from the app
 * language, as picked. It then shows the list through CurrencyAdapter. Typing narrows a second
 * list, and clearing restores the full one. Each tap moves the picked mark and sets the activity
 * result to the chosen item, which is returned when the screen closes.
 */
package com.alpha.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.homepage.CurrencyInfo;
import com.google.gson.reflect.TypeToken;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChooseCurrencyBinding;
import com.obrovan.test.ColorIds;
import com.obrovan.test.CurrencyAdapter;
import com.obrovan.test.CurrencyUtils;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.DimenIds;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.DrawableRes2;
import com.google.gson.Gson;
import com.obrovan.test.StringIds;

import java.util.ArrayList;
import java.util.List;

public class ChooseCurrencyActivity extends BaseActivity2  implements TextWatcher {

  private CurrencyAdapter adapter;
  /**
   * The full parsed list; filteredCurrencies holds references to the same objects, so a pick flag
   * set through either list shows in both.
   */
  private List<CurrencyInfo> currencies;
  ChooseCurrencyBinding binding;
  private CurrencyInfo selectedCurrency;
  private InputMethodManager inputMethodManager;
  /**
   * Final and reused: filtering clears and refills it instead of creating a new list.
   */
  private final List<CurrencyInfo> filteredCurrencies = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ChooseCurrencyBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.searchEdit.addTextChangedListener(this);

    binding.backButton.setOnClickListener(this::onBackClick);
    binding.clearButton.setOnClickListener(this::onClearClick);
    boolean isTablet = DeviceUtils2.isTablet(this);
    if (!isTablet) {
      binding.searchEdit.setBackgroundResource(DrawableRes2.searchBackgroundPhone);
      binding.searchEdit.setTextColor(ContextCompat.getColor(this, ColorIds.searchTextPhone));
      binding.titleBar.setBackgroundColor(ContextCompat.getColor(this, ColorIds.titleBarPhone));
      binding.searchBar.setBackgroundColor(ContextCompat.getColor(this, ColorIds.listBackgroundPhone));
      binding.currencyList.setBackgroundColor(ContextCompat.getColor(this, ColorIds.listBackgroundPhone));
    }

    String allSupportCurr = AppConfig.supportedCurrencies.get(this);
    this.currencies = new Gson().fromJson(allSupportCurr,
        new TypeToken<List<CurrencyInfo>>() {
        }.getType());

    String currencyPick = getIntent().getStringExtra("Currency_key");
    // Without a passed code, the default is CNY for the Chinese language setting; otherwise it is
    // whatever CurrencyUtils maps the language to.
    if (TextUtils.isEmpty(currencyPick)) {
      if (AppConfig.language.get(this).equals(getString(StringIds.chineseLanguage))) {
        currencyPick = "CNY";
      } else {
        currencyPick = CurrencyUtils.toCurrency(AppConfig.language.get(this));
      }
    }

    filteredCurrencies.addAll(currencies);
    // Only the first item whose code equals the pick is marked; if none matches, selectedCurrency
    // stays null until the first tap.
    for (CurrencyInfo currencyInfo : filteredCurrencies) {
      if (currencyInfo.getCur().equals(currencyPick)) {
        currencyInfo.setPick(true);
        this.selectedCurrency = currencyInfo;
        break;
      }
    }
    adapter = new CurrencyAdapter(isTablet);
    adapter.setData(filteredCurrencies);
    binding.currencyList.setLayoutManager(new LinearLayoutManager(this));
    binding.currencyList.setAdapter(adapter);
    binding.currencyList.addItemDecoration(new DividerDecoration.Builder(this)
        .colorRes(isTablet ? ColorIds.dividerTablet : ColorIds.dividerPhone)
        .heightRes(DimenIds.dividerHeight)
        .marginRes(DimenIds.dividerMargin, DimenIds.dividerMargin)
        .build());
    adapter.setOnItemClickListener(position -> onItemSelected(position));
  }

  private void clearSearch() {
    if (inputMethodManager == null) {
      inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    // The keyboard is hidden before the text is cleared; clearing the text also fires
    // afterTextChanged, which shows the full list again.
    inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
    binding.searchEdit.setText("");
    showAllCurrencies();
  }

  private void filterCurrencies(String s) {
    filteredCurrencies.clear();
    for (CurrencyInfo currencyInfo : currencies) {
      // The match is a case-sensitive substring test on the code, so the query is uppercased
      // first: typing ny becomes NY and keeps CNY.
      if (currencyInfo.getCur().contains(s)) {
        filteredCurrencies.add(currencyInfo);
      }
    }
    adapter.setData(filteredCurrencies);
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onClearClick(View view) {
    clearSearch();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (editable.length() > 0) {
      binding.clearButton.setVisibility(View.VISIBLE);
      filterCurrencies(editable.toString().toUpperCase());
    } else {
      binding.clearButton.setVisibility(View.GONE);
      showAllCurrencies();
    }
  }

  private void showAllCurrencies() {
    // The adapter gets the full list, so positions from later taps refer to it rather than to the
    // last filtered list.
    adapter.setData(currencies);
  }

  private void onItemSelected(int position) {
    // Clearing the old flag first keeps a single item marked at a time.
    if (selectedCurrency != null) {
      selectedCurrency.setPick(false);
    }
    selectedCurrency = adapter.getItem(position);
    selectedCurrency.setPick(true);
    adapter.notifyDataSetChanged();
    Intent intent = new Intent();
    intent.putExtra("Currency_key", selectedCurrency);
    // The screen stays open after a tap; each call replaces the previous result, so the last tap
    // before closing is what the caller receives.
    setResult(111, intent);
  }
}
