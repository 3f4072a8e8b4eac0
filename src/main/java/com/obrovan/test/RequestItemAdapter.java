/*
 * Lists packet menu items, each showing an icon and a label, and reports taps as item positions.
 * Binding tags each row root with its position and routes clicks to dispatchClick. dispatchClick
 * passes that tag to the callback set through setListener.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.reqPacket.PacketMenuItem;

public class RequestItemAdapter extends BaseListAdapter<PacketMenuItem, PacketMenuViewHolder>
        implements View.OnClickListener {
    private IndexCallback listener;

    public RequestItemAdapter() {
        // Stable ids are the positions themselves, as getItemId returns.
        setHasStableIds(true);
    }

    private void dispatchClick(View v) {
        // A listener must be set before rows are tapped; the tag holds the row position written in
        // onBindViewHolder.
        listener.onIndexChanged((Integer) v.getTag());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull PacketMenuViewHolder holder, int position) {
        ViewHolderUtils.verify(holder);
        PacketMenuItem item = getItem(position);
        // The item's id is used directly as a drawable resource.
        holder.icon.setImageResource(item.getId());
        holder.label.setText(item.getLabel());
        holder.root.setTag(position);
        holder.root.setOnClickListener(v -> dispatchClick(v));
        // Recycled holders may still carry a gray filter, so enabled items clear it explicitly.
        if(item.isDisable()){
            ImageLoader.setGray(holder.icon);
        } else {
            holder.icon.clearColorFilter();
        }
    }

    @NonNull
    @Override
    public PacketMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PacketMenuViewHolder(ItemPacketMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull PacketMenuViewHolder holder) {
        super.onViewRecycled(holder);

    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onIndexChanged((Integer) v.getTag());
        }
    }

}
