package com.obrovan.test;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds a one-column OptionsPicker (withdraw account, bank and digital-currency pickers). The wheel
 * shows each option's text and takes the centre text and background colours; title, divider,
 * button and outer-row colours, text size and dialog/decor placement have nothing to act on in this
 * picker and only keep the builder chain.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OptionsPicker.OnOptionsSelectListener listener;
    private int layoutRes;
    private OptionsPicker.CustomListener customListener;
    private int textColorCenter;
    private int bgColor;

    public OptionsPickerBuilder(Context context, OptionsPicker.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A custom picker layout (it must hold the wheel R.id.options1) and its set-up callback. */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, OptionsPicker.CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setCenterTextColor(int color) {
        return setTextColorCenter(color);
    }

    public OptionsPickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBackgroundColor(int color) {
        return setBgColor(color);
    }

    public OptionsPickerBuilder setOuterTextColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setDialog(boolean dialog) {
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        return this;
    }

    public <T> OptionsPicker<T> build() {
        return new OptionsPicker<>(context, listener, layoutRes, customListener, textColorCenter, bgColor);
    }
}
