/*
 * Holds the views of one countdown row in a RecyclerView: the title, subtitle and time text views
 * passed in, plus a timer slot.
 */
package com.obrovan.test;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CountdownViewHolder extends RecyclerView.ViewHolder {


    public TextView titleView;

    public TextView subtitleView;

    /**
     * The constructor does not set this, so it stays null until a caller assigns a timer.
     */
    public CountDownTimer timer;

    public TextView timeView;

    public CountdownViewHolder(View itemView, TextView titleView, TextView subtitleView, TextView timeView) {
        super(itemView);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;

    }

}
