package com.obrovan.test;

import android.content.Context;

/** Builds the digital-currency picker of the address binding screen (an OptionsPicker of currencies). */
public class DigiccyPickerBuilder extends OptionsPickerBuilder {
    public DigiccyPickerBuilder(Context context, OptionsPicker.OnOptionsSelectListener listener) {
        super(context, listener);
    }
}
