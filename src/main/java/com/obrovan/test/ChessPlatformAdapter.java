/*
 * Builds each grid cell in code with no layout file: a vertical, full-width cell holding a square
 * icon above a centred name. Binding loads the icon with a placeholder, colours the name by
 * platform status and installs a click handler. The handler reads the listener and the holder's
 * current position only at the moment of the tap.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.chess.ChessPlatform;

/**
 * Grid cells of game platforms (icon and name); platforms not open ("2" coming soon, "3"
 * maintenance) are greyed. A tap reports the position.
 */
public class ChessPlatformAdapter extends BaseListAdapter<ChessPlatform, ChessPlatformAdapter.Holder> {
    private IndexCallback listener;

    public void setOnItemClickListener(IndexCallback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 dp of padding on every side and a 40 dp square icon, both converted to pixels for this
        // context's density.
        int pad = ViewAnimUtils.dpToPxRounded(8f, context);
        cell.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        int size = ViewAnimUtils.dpToPxRounded(40f, context);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        return new Holder(cell, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChessPlatform item = getItem(position);
        ImageLoader.load(holder.icon, item.getPlatformIcon(), DrawableRes2.gamePlaceholder, holder.itemView.getContext());
        holder.name.setText(item.getPlatformName());
        // "1" is compared first, so a null status gets the grey colour instead of throwing. Any
        // value other than "1" is greyed.
        holder.name.setTextColor("1".equals(item.getPlatformStatus()) ? Color.parseColor("#333333") : Color.parseColor("#9E9E9E"));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bind, so it stays
            // correct after items move. NO_POSITION, which occurs while the item is being removed
            // or laid out, is skipped, and so is a tap made before a listener is set.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onIndexChanged(at);
            }
        });
    }

    /**
     * Keeps direct references to the icon and the name, so binding never has to search the cell
     * for them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(LinearLayout itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
