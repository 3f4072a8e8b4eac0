package com.obrovan.test;

import android.content.Context;

/** Builds the e-wallet screen's bank picker (an OptionsPicker of bank cards). */
public class BankPickerBuilder extends OptionsPickerBuilder {
    public BankPickerBuilder(Context context, OptionsPicker.OnOptionsSelectListener listener) {
        super(context, listener);
    }
}
