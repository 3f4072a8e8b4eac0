package com.obrovan.test;

/**
 * The slips of a PC-egg bet; the delete button of a row reports its index.
 */
public class PcddSlipsAdapter extends SlipListAdapter {
    public void setItemListener(IndexCallback listener) {
        deleteListener = listener;
    }
}
