package com.obrovan.test;

import com.alpha.origin.entity.charge.BankListItem;

/** Banks a quick-pay channel accepts, shown in the bank pick dialog of ChargeActivity. */
public class BankListAdapter extends ChoiceListAdapter<BankListItem> {
    @Override
    protected CharSequence textOf(BankListItem item) {
        return item.getItemValue() != null ? item.getItemValue() : item.getItemKey();
    }
}
