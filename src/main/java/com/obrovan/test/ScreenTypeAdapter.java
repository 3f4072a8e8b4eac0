/*
 * Shows each dictionary entry as a tickable text row, using its name or, when the name is null,
 * its value. A tap flips the entry's checked flag in place and redraws that row.
 */
package com.obrovan.test;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.QuickTalkUser;

/** Filter types of a record list; a tap ticks or unticks the type. */
public class ScreenTypeAdapter extends BaseListAdapter<QuickTalkUser, ChoiceTextHolder> {

    @NonNull
    @Override
    public ChoiceTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChoiceTextHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceTextHolder holder, int position) {
        QuickTalkUser item = getItem(position);
        holder.bind(item.getItemName() != null ? item.getItemName() : item.getItemValue(), item.isChecked(), index -> {
            // Uses the index the holder reports and changes the item itself, so the checked state
            // lives in the data and survives rebinding.
            getItem(index).setChecked(!getItem(index).isChecked());
            notifyItemChanged(index);
        });
    }
}
