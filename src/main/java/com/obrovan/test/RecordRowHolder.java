/*
 * One row of the money record lists. create inflates item_pay_record and the constructor looks up
 * its four text views once. Adapters then call bind for each position to set the texts and attach
 * the tap handler.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.R;

/** Row of the money record lists (deposits, withdrawals, money flow, borrow records): title, amount, time, status. */
public class RecordRowHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView amountText;
    public final TextView timeText;
    public final TextView statusText;

    public RecordRowHolder(@NonNull View itemView) {
        super(itemView);
        // The ids are looked up in item_pay_record; if one is missing its field is null and bind
        // fails when it sets text on it.
        titleText = itemView.findViewById(R.id.record_title);
        amountText = itemView.findViewById(R.id.record_amount);
        timeText = itemView.findViewById(R.id.record_time);
        statusText = itemView.findViewById(R.id.record_status);
    }

    public static RecordRowHolder create(ViewGroup parent) {
        return new RecordRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_record, parent, false));
    }

    public void bind(CharSequence title, CharSequence amount, CharSequence time, CharSequence status, IndexCallback callback) {
        titleText.setText(title);
        amountText.setText(amount);
        timeText.setText(time);
        statusText.setText(status);
        // The listener is replaced on every bind, so a recycled row never reports taps through an
        // earlier callback, and a null callback removes the listener completely.
        itemView.setOnClickListener(callback == null ? null : v -> {
            // The position is read when the tap happens rather than captured at bind time, so the
            // index is correct after rows move. While a row is being removed it is NO_POSITION and
            // the tap is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                callback.onIndexChanged(position);
            }
        });
    }
}
