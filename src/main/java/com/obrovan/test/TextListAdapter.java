package com.obrovan.test;

import android.view.View;

/** Rows of plain text, the checked row marked; a tap reports its position. */
public class TextListAdapter extends TwoLineAdapter<String> {
    private int checked = -1;

    public void setChecked(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @Override
    protected void bindRow(ItemTwoLineBinding binding, String item, int position) {
        binding.titleText.setText(item);
        binding.subText.setText("\u2713");
        binding.subText.setVisibility(position == checked ? View.VISIBLE : View.GONE);
    }
}
