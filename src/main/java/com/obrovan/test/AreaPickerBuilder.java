package com.obrovan.test;

import android.content.Context;

/** Builds the register screen's area-code OptionsPicker. */
public class AreaPickerBuilder {
    private final Context context;
    private final OptionsPicker.OnOptionsSelectListener listener;
    private int layoutRes;
    private OptionsPicker.CustomListener customListener;
    private int textColorCenter;
    private int bgColor;

    public AreaPickerBuilder(Context context, OptionsPicker.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A custom picker layout (it must hold the wheel R.id.options1) and its set-up callback. */
    public AreaPickerBuilder setLayoutRes(int layoutRes, OptionsPicker.CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** The picker's wheel has no title, divider or outer rows to colour; these keep the builder chain. */
    public AreaPickerBuilder setTitleText(String title) {
        return this;
    }

    public AreaPickerBuilder setDividerColor(int color) {
        return this;
    }

    public AreaPickerBuilder setTextColorOut(int color) {
        return this;
    }

    public AreaPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public AreaPickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public <T> OptionsPicker<T> build() {
        return new OptionsPicker<>(context, listener, layoutRes, customListener, textColorCenter, bgColor);
    }
}
