package com.obrovan.test;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * List of tappable text rows with one selected position (-1 for none); a tap reports the position
 * to the callback, which decides what to select.
 */
public abstract class ChoiceListAdapter<T> extends BaseListAdapter<T, ChoiceTextHolder> {
    private int selectedPosition = -1;
    private IndexCallback callback;

    /** The text a row shows for its item. */
    protected abstract CharSequence textOf(T item);

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setIndexCallback(IndexCallback callback) {
        this.callback = callback;
    }

    public void setOnItemClickListener(IndexCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ChoiceTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChoiceTextHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceTextHolder holder, int position) {
        holder.bind(textOf(getItem(position)), position == selectedPosition, callback);
    }
}
