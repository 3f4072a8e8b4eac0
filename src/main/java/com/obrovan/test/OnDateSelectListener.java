package com.obrovan.test;

import android.view.View;

import java.util.Date;

/** Receives the date and time confirmed in a DatePickerDialog. */
public interface OnDateSelectListener {
    void onDateSelect(Date date, View view);
}
