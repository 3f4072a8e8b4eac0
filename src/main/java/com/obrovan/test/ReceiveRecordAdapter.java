/*
 * Shows ReceiveRecord items as rows holding an avatar, the receiving user code, the receive time
 * and the amount, with one RecordItemBinding per view holder.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

public class ReceiveRecordAdapter extends BaseListAdapter<ReceiveRecord, ReceiveRecordViewHolder> {

    /**
     * Stable ids come from getItemId, which here returns the row's position.
     */
    public ReceiveRecordAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a value taken from the record: whichever record sits at
        // position 3 gets id 3.
        return position;
    }

    @NonNull
    @Override
    public ReceiveRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceiveRecordViewHolder(RecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiveRecordViewHolder holder, int position) {
        Context context = ViewHolderUtils.getContext(holder);
        ReceiveRecord data = getItem(position);
        // An empty icon skips loading and clears the image. onViewRecycled clears the image, so a
        // reused holder does not keep the previous avatar.
        if (!TextUtils.isEmpty(data.getUserIcon())) {
            ImageLoader.load(holder.avatarImage, data.getUserIcon(), context);
        } else {
            holder.avatarImage.setImageDrawable(null);
        }
        holder.receiveUserCodeText.setText(data.getReceiveUserCode());
        holder.receiveTimeText.setText(data.getReceiveTime());
        // The money comes first and the currency text follows with no space, so money 12.5 with
        // currency "USD" shows as "12.5USD".
        holder.moneyText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", data.getMoney(), AppConfig.currency.getValue(context)));
    }

    @Override
    public void onViewRecycled(@NonNull ReceiveRecordViewHolder holder) {
        // Runs before super, releasing the drawable the holder kept while it waits in the pool.
        holder.avatarImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

}
