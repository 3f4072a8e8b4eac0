package com.obrovan.test;

/** Long press on the row at {@code position}. */
public interface OnItemLongClickListener {
    void onItemLongClick(int position);
}
