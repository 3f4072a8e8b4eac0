/*
 * Fluent builder for a date picker dialog: each setter writes one field of a single PickerOptions
 * object and returns this, and build passes that object to a new DatePickerDialog. The constructor
 * stores the context and the selection listener, which the ...Res colour setters then need in
 * order to resolve resources. The builder holds only that one options object. Every dialog it
 * builds therefore receives the same instance, and setters called after build change that
 * instance.
 */
package com.obrovan.test;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

/**
 * @desc DatePicker builder
 */
public class DatePickerBuilder {

    /**
     * Created once per builder and never reassigned, so every setter and build share it.
     */
    private PickerOptions mPickerOptions = new PickerOptions(2);

    /**
     * setBgColorRes and setTitleColorRes resolve colours through this context, so it must not be
     * null when they are called.
     */
    public DatePickerBuilder(Context context, OnDateSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.dateSelectListener = listener;
    }


    public DatePickerDialog build() {
        return new DatePickerDialog(mPickerOptions);
    }


    public DatePickerBuilder setLunarMode(boolean isLunar) {
        mPickerOptions.isLunarCalendar = isLunar;
        return this;
    }

    public DatePickerBuilder setCyclic(boolean cyclic) {
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    public DatePickerBuilder setHighlightToday(boolean highlight) {
        mPickerOptions.highlightToday = highlight;
        return this;
    }

    /**
     * Writes the same field as setBgColorRes; whichever is called last wins.
     */
    public DatePickerBuilder setBackgroundColor(@ColorInt int backgroundColor) {
        mPickerOptions.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Writes the same field as setTitleColorRes; whichever is called last wins.
     */
    public DatePickerBuilder setTitleColor(@ColorInt int titleColor) {
        mPickerOptions.titleColor = titleColor;
        return this;
    }

    public DatePickerBuilder setTitleText(String text) {
        mPickerOptions.titleText = text;
        return this;
    }

    /**
     * The Calendar is stored by reference, so later changes the caller makes to it show up in the
     * options.
     */
    public DatePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    /**
     * Sets all six unit labels at once; each is stored as given, null included.
     */
    public DatePickerBuilder setLabels(String year, String month, String day, String hour, String minute, String second) {
        mPickerOptions.labelYear = year;
        mPickerOptions.labelMonth = month;
        mPickerOptions.labelDay = day;
        mPickerOptions.labelHour = hour;
        mPickerOptions.labelMinute = minute;
        mPickerOptions.labelSecond = second;
        return this;
    }

    public DatePickerBuilder setEnabledAll(boolean isAll) {
        mPickerOptions.enabledAll = isAll;
        return this;
    }


    /**
     * Both ends are stored as given; nothing here checks their order.
     */
    public DatePickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public DatePickerBuilder setTitleSize(int textSize) {
        mPickerOptions.titleSize = textSize;
        return this;
    }

    public DatePickerBuilder setCancelText(String text) {
        mPickerOptions.cancelText = text;
        return this;
    }

    public DatePickerBuilder setSubmitColor(@ColorInt int textColorConfirm) {
        mPickerOptions.submitColor = textColorConfirm;
        return this;
    }

    public DatePickerBuilder setCancelColor(@ColorInt int textColorCancel) {
        mPickerOptions.cancelColor = textColorCancel;
        return this;
    }

    public DatePickerBuilder setSubmitText(String text) {
        mPickerOptions.submitText = text;
        return this;
    }

    /**
     * The array is stored as given, not copied.
     */
    public DatePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public DatePickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * Resolves the colour right away through the context passed to the constructor.
     */
    public DatePickerBuilder setBgColorRes(int colorRes) {
        mPickerOptions.backgroundColor = ContextCompat.getColor(mPickerOptions.context, colorRes);
        return this;
    }

    public DatePickerBuilder setTitleColorRes(int colorRes) {
        mPickerOptions.titleColor = ContextCompat.getColor(mPickerOptions.context, colorRes);
        return this;
    }

    public DatePickerBuilder setTitleBgColor(@ColorInt int titleBgColor) {
        mPickerOptions.titleBgColor = titleBgColor;
        return this;
    }

    /** Kept with the options; this picker always shows each unit label beside its wheel. */
    public DatePickerBuilder setCenterLabel(boolean centerLabel) {
        mPickerOptions.centerLabel = centerLabel;
        return this;
    }

    public DatePickerBuilder setDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }
}
