package com.obrovan.test;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Small helpers for list view holders.
 */
public final class ViewHolderUtils {

    private ViewHolderUtils() {
    }

    public static Context getContext(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    /** Fails at once on a missing holder. */
    public static void verify(RecyclerView.ViewHolder holder) {
        Objects.requireNonNull(holder, "holder");
    }

    /** Clears the row state a reused holder may carry (selected, activated, faded). */
    public static void resetHolder(RecyclerView.ViewHolder holder) {
        verify(holder);
        holder.itemView.setSelected(false);
        holder.itemView.setActivated(false);
        holder.itemView.setAlpha(1f);
    }
}
