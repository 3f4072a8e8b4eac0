/*
 * Builds each grid cell in code, a center-cropped cover 100dp high over a room-name line and a
 * host line, and fills them from a LiveItem on bind. addData appends a page by copying the current
 * items into a new list and passing that to setData, so the held list is replaced rather than
 * edited. A tap reads the holder's adapter position at click time and hands it to the
 * IndexCallback.
 */
package com.obrovan.test;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of live rooms: cover, room name, host and heat. A tap reports the position.
 */
public class LiveMenuAdapter extends BaseListAdapter<LiveItem, LiveMenuAdapter.Holder> {
    private IndexCallback listener;

    public void setOnItemListener(IndexCallback listener) {
        this.listener = listener;
    }

    /**
     * more must not be null, since ArrayList.addAll throws NullPointerException for it.
     */
    public void addData(List<LiveItem> more) {
        List<LiveItem> all = new ArrayList<>(getData());
        all.addAll(more);
        setData(all);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewAnimUtils.dpToPxRounded(100f, context)));
        TextView title = new TextView(context);
        cell.addView(title);
        TextView host = new TextView(context);
        cell.addView(host);
        return new Holder(cell, cover, title, host);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LiveItem item = getItem(position);
        ImageLoader.load(holder.cover, item.getCover(), DrawableRes2.gamePlaceholder, holder.itemView.getContext());
        holder.title.setText(item.getRoomName());
        // Gives "nickname  <hot label> hotNum"; a null nickname or hotNum shows as the text null
        // through string concatenation.
        holder.host.setText(item.getNickname() + "  " + holder.itemView.getContext().getString(R.string.misc_live_hot) + " " + item.getHotNum());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens instead of using the bound position, so
            // the index stays right after items shift; NO_POSITION, during a pending layout
            // change, drops the tap.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onIndexChanged(at);
            }
        });
    }

    /**
     * Keeps the three child views so binding needs no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView host;

        Holder(LinearLayout itemView, ImageView cover, TextView title, TextView host) {
            super(itemView);
            this.cover = cover;
            this.title = title;
            this.host = host;
        }
    }
}
