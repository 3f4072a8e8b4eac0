/*
 * Lists LotteryPlay rows, each showing a play name above a three-column grid of that play's
 * entries, driven by a new PlayItemAdapter on every bind. Selection is a row index plus a play
 * index: only the row equal to selectedIndex passes the play index to its grid. Taps in any grid
 * reach the listener as group index, row position and play index.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alpha.origin.entity.betting.LotteryPlay;

public class LotteryPlayAdapter2 extends ExpandableAdapter<LotteryPlay, LotteryPlayViewHolder> {

    private LotteryPlayAdapter2.OnPlaySelectedListener listener;

    public interface OnPlaySelectedListener {

        void onPlaySelected(int groupIndex, int index, int playIndex);
    }

    public LotteryPlayAdapter2() {
        setHasStableIds(true);
    }

    /**
     * The row position is read at tap time, so it reflects moves since binding; it is -1
     * (NO_POSITION) while the row is being removed.
     */
    private void dispatchSelection(LotteryPlayViewHolder holder, int playIndex) {
        if (listener != null) {
            listener.onPlaySelected(groupIndex, holder.getAdapterPosition(), playIndex);
        }
    }

    /**
     * Both start at 0, so row 0 with play 0 counts as selected until set. The setters don't
     * refresh rows, so new values show only after rows rebind.
     */
    private int selectedPlayIndex;
    private int selectedIndex;

    @Override
    public void onBindViewHolder(@NonNull LotteryPlayViewHolder holder, int position) {
        ViewHolderUtils.resetHolder(holder);
        LotteryPlay lotteryPlay = getItem(position);
        holder.nameText.setText(lotteryPlay.getPlayName());
        // A fresh grid adapter per bind carries no state across recycling; every row other than
        // selectedIndex is given -1.
        PlayItemAdapter itemAdapter = new PlayItemAdapter();
        if (selectedIndex == position) {
            itemAdapter.setSelectedPlayIndex(selectedPlayIndex);
        } else {
            itemAdapter.setSelectedPlayIndex(-1);
        }
        holder.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setIndexCallback(playIndex -> dispatchSelection(holder, playIndex));
        itemAdapter.setPlays(lotteryPlay.getLotteryPlayList());
    }

    public void setListener(LotteryPlayAdapter2.OnPlaySelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPlayIndex(int selectedPlayIndex) {
        this.selectedPlayIndex = selectedPlayIndex;
    }

    @NonNull
    @Override
    public LotteryPlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LotteryPlayViewHolder holder = new LotteryPlayViewHolder(PlayGroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // The layout manager and spacing are set once per holder here, because adding a decoration
        // on each bind would stack extra spacing.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        holder.recyclerView.addItemDecoration(new GridDividerDecoration(parent.getContext(), 3, 0, ViewSizeUtils.dpToPxRounded(10.0F, parent.getContext()), false));
        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull LotteryPlayViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Ids equal positions, so with stable ids enabled each id follows a slot, not a LotteryPlay.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private int groupIndex;

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }
}
