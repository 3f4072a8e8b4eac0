package com.obrovan.test;

import android.view.View;

import com.alpha.origin.entity.homepage.CurrencyInfo;

/** Currencies by code, the picked one marked; a tap reports its position. */
public class CurrencyAdapter extends TwoLineAdapter<CurrencyInfo> {
    private final boolean tablet;

    public CurrencyAdapter(boolean tablet) {
        this.tablet = tablet;
    }

    public void setOnItemClickListener(IndexCallback listener) {
        setIndexCallback(listener);
    }

    @Override
    protected void bindRow(ItemTwoLineBinding binding, CurrencyInfo info, int position) {
        binding.titleText.setText(info.getCur());
        binding.subText.setText("\u2713");
        binding.subText.setVisibility(info.isPick() ? View.VISIBLE : View.GONE);
        binding.titleText.setTextSize(tablet ? 18 : 15);
    }
}
