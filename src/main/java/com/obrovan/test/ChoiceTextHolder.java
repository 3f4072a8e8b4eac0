package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.R;

/** Row of the deposit and withdraw choice lists: one text that shows its selected state. */
public class ChoiceTextHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public ChoiceTextHolder(@NonNull TextView itemView) {
        super(itemView);
        textView = itemView;
    }

    public static ChoiceTextHolder create(ViewGroup parent) {
        return new ChoiceTextHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_text, parent, false));
    }

    /** Shows the text, marks the row selected or not and reports taps by adapter position. */
    public void bind(CharSequence text, boolean selected, IndexCallback callback) {
        textView.setText(text);
        textView.setSelected(selected);
        textView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (callback != null && position != RecyclerView.NO_POSITION) {
                callback.onIndexChanged(position);
            }
        });
    }
}
