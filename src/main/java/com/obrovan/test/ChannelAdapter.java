package com.obrovan.test;

import com.alpha.origin.entity.charge.ChargeAccount;

/** Digital-currency channels offered in the popup of DigitalChargeActivity. */
public class ChannelAdapter extends ChoiceListAdapter<ChargeAccount> {
    @Override
    protected CharSequence textOf(ChargeAccount item) {
        return item.getBankName() != null ? item.getBankName() : item.getChannelName();
    }
}
