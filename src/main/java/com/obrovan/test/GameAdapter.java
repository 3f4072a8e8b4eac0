/*
 * Shows HomeGameEntity items as plain padded TextViews, with listMode deciding the label text and
 * the grid flag passed on click. setData stores the mode before passing the items to the base
 * adapter. A tap reports the holder's current position to the listener, if one is set.
 */
package com.obrovan.test;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The home page's game types, as rows (list) or tiles (grid); a tap reports its position. */
public class GameAdapter extends BaseListAdapter<HomeGameEntity, RecyclerView.ViewHolder> {
    private GameClickListener clickListener;
    /**
     * False means grid. In grid mode, labels omit the English name and clicks report grid as true.
     */
    private boolean listMode;

    public interface GameClickListener {
        void onGameItemClick(int position, boolean grid);

        void openGameFromList(String name, String type, String code);
    }

    public void setClickListener(GameClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The mode is stored before the base setData runs, so any binding it triggers already uses the
     * new mode.
     */
    public void setData(List<HomeGameEntity> data, boolean listMode) {
        this.listMode = listMode;
        setData(data);
    }

    /** Replaces the items with a copy of {@code data}. */
    public void updateData(List<HomeGameEntity> data, boolean listMode) {
        // Copies the list so that later changes to the caller's list don't reach the adapter. A
        // null list is passed on as null.
        setData(data == null ? null : new ArrayList<>(data), listMode);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // setPadding takes pixels, so the spacing does not scale with screen density.
        view.setPadding(24, 32, 24, 32);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeGameEntity game = getItem(position);
        TextView view = (TextView) holder.itemView;
        // For example, typeName "Slots" with typeEnName "SLOT" reads "Slots  SLOT" in list mode
        // and "Slots" in grid mode. An empty or null English name always gives the plain typeName.
        boolean enName = listMode && game.getTypeEnName() != null && !game.getTypeEnName().isEmpty();
        view.setText(enName ? game.getTypeName() + "  " + game.getTypeEnName() : game.getTypeName());
        view.setOnClickListener(v -> {
            // The position is read at click time, so it follows moves made after binding. It can
            // be RecyclerView.NO_POSITION (-1) while the item is being removed.
            if (clickListener != null) clickListener.onGameItemClick(holder.getAdapterPosition(), !listMode);
        });
    }
}
