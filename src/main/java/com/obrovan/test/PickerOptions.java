package com.obrovan.test;

import android.content.Context;

import java.util.Calendar;

/** Everything a DatePickerBuilder sets, handed to the DatePickerDialog it builds. */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public OnDateSelectListener dateSelectListener;
    /** Which of year, month, day, hour, minute and second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public boolean isLunarCalendar;
    public boolean highlightToday;
    public boolean enabledAll;
    public boolean cancelable = true;
    public boolean centerLabel;
    public boolean isDialog;
    public String titleText;
    public String cancelText;
    public String submitText;
    public int titleSize;
    public int titleColor;
    public int titleBgColor;
    public int backgroundColor;
    public int submitColor;
    public int cancelColor;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
