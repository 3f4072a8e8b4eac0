package com.obrovan.test;

import com.alpha.origin.entity.homepage.QuickTalkUser;

/** Dictionary entries to choose from (the remitter types of ChargeBankActivity). */
public class DictItemAdapter extends ChoiceListAdapter<QuickTalkUser> {
    @Override
    protected CharSequence textOf(QuickTalkUser item) {
        return item.getItemName() != null ? item.getItemName() : item.getItemValue();
    }
}
