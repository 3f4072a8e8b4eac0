/*
 * Holds a row's icon, name and description views, which the caller finds and passes in itself; the
 * holder does no lookup and does not check that they lie inside itemView.
 */
package com.obrovan.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the lottery list: icon, name and draw description. */
public class LotteryViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvDesc;

    public LotteryViewHolder2(View itemView, ImageView ivIcon, TextView tvName, TextView tvDesc) {
        super(itemView);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
    }
}
