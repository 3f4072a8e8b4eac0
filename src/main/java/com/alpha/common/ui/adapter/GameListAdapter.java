/*
 * Binds GameItem rows for a RecyclerView; each row is built in code as an icon followed by the
 * game name, with 10 dp padding. The icon is 48 dp high, and its width depends on the orientation
 * value; setOrientation rebinds every row. A tap reads the game at the holder's current position
 * and hands its platform, game, type and terminal fields to the Callback. Without a callback a tap
 * does nothing.
 */
package com.alpha.common.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.game.GameItem;
import com.obrovan.test.BaseListAdapter;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.ImageLoader;
import com.obrovan.test.ViewAnimUtils;

/**
 * Rows of found games (icon and name) for the game search screen; a tap asks the callback to launch
 * the game. The orientation (1 video, 2 ball, 4 other) sets the icon's shape: wide for 1, square
 * otherwise.
 */
public class GameListAdapter extends BaseListAdapter<GameItem, GameListAdapter.Holder> {

    /**
     * Receives the fields needed to start the tapped game.
     */
    public interface Callback {
        void onLaunchGame(String platformId, String gameId, String gameName, String platformCode, String typeCode, String terminal);
    }

    private Callback callback;
    /**
     * Defaults to 4, which gives square icons until setOrientation changes it.
     */
    private int orientation = 4;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // Rebinds all rows, so icons already on screen take the new shape.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ViewAnimUtils.dpToPxRounded(10f, context);
        row.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        row.addView(icon);
        TextView name = new TextView(context);
        name.setPadding(pad, 0, 0, 0);
        row.addView(name);
        return new Holder(row, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Context context = holder.itemView.getContext();
        GameItem item = getItem(position);
        int height = ViewAnimUtils.dpToPxRounded(48f, context);
        // Orientation 1 gives a 16:9 icon: if 48 dp is 144 px, the width is 144*16/9 = 256 px. Any
        // other value gives a square icon.
        int width = orientation == 1 ? height * 16 / 9 : height;
        holder.icon.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // The placeholder shows while the icon loads.
        ImageLoader.load(holder.icon, item.getGameIcon(), DrawableRes2.gamePlaceholder, context);
        holder.name.setText(item.getGameName());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so rows inserted
            // or removed after binding still launch the right game. NO_POSITION, a row being
            // removed, is ignored.
            int at = holder.getAdapterPosition();
            if (callback != null && at != RecyclerView.NO_POSITION) {
                GameItem game = getItem(at);
                callback.onLaunchGame(game.getPlatformId(), game.getGameId(), game.getGameName(), game.getPlatformCode(), game.getTypeCode(), game.getGameTerminal());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
