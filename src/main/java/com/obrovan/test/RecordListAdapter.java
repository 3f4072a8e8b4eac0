package com.obrovan.test;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** A paged money record list: pages are set or appended; a tap reports the row to the callback. */
public abstract class RecordListAdapter<T> extends BaseListAdapter<T, RecordRowHolder> {
    private IndexCallback callback;

    protected abstract void bindRow(RecordRowHolder holder, T item);

    public void setIndexCallback(IndexCallback callback) {
        this.callback = callback;
    }

    protected IndexCallback getIndexCallback() {
        return callback;
    }

    /** The word that the array holds at the status code's place, or the code as received when it holds none there. */
    protected static CharSequence statusWord(View view, int arrayId, String status) {
        String[] words = view.getResources().getStringArray(arrayId);
        try {
            return words[Integer.parseInt(status)];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return status;
        }
    }

    public void addData(List<T> more) {
        List<T> all = new ArrayList<>();
        if (getData() != null) {
            all.addAll(getData());
        }
        all.addAll(more);
        setData(all);
    }

    @NonNull
    @Override
    public RecordRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecordRowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordRowHolder holder, int position) {
        bindRow(holder, getItem(position));
    }
}
