/*
 * Shows lottery types as RecyclerView rows, each with the type name and a nested three-column grid
 * of that type's lotteries. The game code and the shared click listener pass unchanged to every
 * nested LotteryAdapter.
 */
package com.obrovan.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LotteryTypeAdapter extends RecyclerView.Adapter<LotteryTypeViewHolder> {

    /**
     * The list is held by reference, so getItemCount follows whatever the caller's list holds.
     */
    private final List<LotteryType> types;
    private final Context context;
    private final View.OnClickListener itemClickListener;
    private final String gameCode;

    public LotteryTypeAdapter(Context context, String gameCode, List<LotteryType> types, View.OnClickListener itemClickListener) {
        this.types = types;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.gameCode = gameCode;
    }


    @Override
    public void onBindViewHolder(@NonNull LotteryTypeViewHolder holder, int position) {

        holder.typeName.setText(types.get(position).getTypeName());
        // A new inner adapter and GridLayoutManager are created on every bind, including rebinds
        // of recycled rows, so the grid always shows the lotteries for the current position.
        LotteryAdapter adapter =
                new LotteryAdapter(context, gameCode, types.get(position).getLotterys(), itemClickListener);
        holder.lotteryList.setLayoutManager(new GridLayoutManager(context, 3));
        holder.lotteryList.setAdapter(adapter);

    }


    @Override
    public LotteryTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LotteryTypeItemBinding binding =
                LotteryTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LotteryTypeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
