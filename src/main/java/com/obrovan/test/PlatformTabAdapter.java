package com.obrovan.test;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.chess.ChessPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-column grid of platform tabs. With more than 8 platforms, tab 8 is an empty cell that ends
 * the first two rows, so platform i sits at tab i below 8 and at tab i + 1 from 8 on (the mapping
 * ElectronicGameActivityNew applies). -1 means no tab is selected.
 */
public class PlatformTabAdapter extends RecyclerView.Adapter<PlatformTabAdapter.Holder> {
    private final List<ChessPlatform> platforms = new ArrayList<>();
    private IndexCallback indexCallback;
    private int selected = -1;

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void setData(List<ChessPlatform> data) {
        platforms.clear();
        if (data != null) {
            platforms.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void resetSelection() {
        setSelectedPosition(-1);
    }

    private boolean hasGap() {
        return platforms.size() > 8;
    }

    @Override
    public int getItemCount() {
        return platforms.size() + (hasGap() ? 1 : 0);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new AppCompatTextView(parent.getContext()); // shrinks text on every API level
        text.setGravity(Gravity.CENTER);
        int pad = ViewAnimUtils.dpToPxRounded(2f, parent.getContext());
        text.setPadding(pad, pad, pad, pad);
        // a row of the strip ElectronicGameActivityNew sizes (36.7dp at three rows); a long name shrinks to fit it
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewAnimUtils.dpToPxRounded(36f, parent.getContext())));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text, 6, 14, 1, TypedValue.COMPLEX_UNIT_SP);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView text = (TextView) holder.itemView;
        if (hasGap() && position == 8) {
            text.setText("");
            text.setBackgroundColor(Color.TRANSPARENT);
            text.setOnClickListener(null);
            return;
        }
        ChessPlatform platform = platforms.get(hasGap() && position > 8 ? position - 1 : position);
        text.setText(platform.getPlatformName());
        boolean isSelected = position == selected;
        text.setBackgroundColor(isSelected ? Color.parseColor("#1976D2") : Color.parseColor("#EEEEEE"));
        text.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
        text.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (indexCallback != null && at != RecyclerView.NO_POSITION) {
                indexCallback.onIndexChanged(at);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
