/*
 * Holds the views of one pay-type row. They are looked up once when the holder is built, so
 * binding in ChargeListAdapter does not search the tree again.
 */
package com.obrovan.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.R;

/** Row of one pay type in ChargeListAdapter: header (icon, name, arrow) and the container of its accounts. */
public class ChargeViewHolder extends RecyclerView.ViewHolder {
    public final View headerLayout;
    public final ImageView iconView;
    public final TextView nameView;
    public final ImageView arrowView;
    /**
     * Account rows of this pay type go into this container. Each field is null if the row layout
     * lacks the matching id, because findViewById returns null.
     */
    public final LinearLayout childContainer;
    public final View childDivider;

    public ChargeViewHolder(@NonNull View itemView) {
        super(itemView);
        headerLayout = itemView.findViewById(R.id.header_layout);
        iconView = itemView.findViewById(R.id.icon_view);
        nameView = itemView.findViewById(R.id.name_view);
        arrowView = itemView.findViewById(R.id.arrow_view);
        childContainer = itemView.findViewById(R.id.child_container);
        childDivider = itemView.findViewById(R.id.child_divider);
    }
}
