/*
 * Gives list subclasses a ready row: onCreateViewHolder wraps a padded, full-width TextView in a
 * plain holder. Subclasses only implement binding, and they reach the text by casting
 * holder.itemView to TextView.
 */
package com.obrovan.test;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A list whose rows are single padded TextViews (holder.itemView), filled by onBindViewHolder. */
public abstract class TextRowAdapter<T> extends BaseListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * The padding is in raw pixels. The width matches the list and the height follows the text.
     */
    static TextView row(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row(parent)) {
        };
    }
}
