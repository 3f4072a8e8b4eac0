package com.obrovan.test;

import android.view.View;

/** Essays of one guide by title; a tap reports its position. */
public class GuideEssayAdapter extends TwoLineAdapter<GuideEssay> {
    @Override
    protected void bindRow(ItemTwoLineBinding binding, GuideEssay item, int position) {
        binding.titleText.setText(item.getTitle());
        binding.subText.setVisibility(View.GONE);
    }
}
