/*
 * Binds each AppUtils.ThemeColor into a SwitchThemeItemBinding row. The selection is held as a
 * theme code, not a position: a row is marked when its code equals selectedTheme and it is not the
 * MORE entry, which shows an arrow instead. A tap reports the row's current position through
 * IndexCallback, and the caller maps that position back to a theme.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of preset themes: icon and name, the selected one marked. A tap reports its position.
 */
public class ThemeAdapter extends BaseListAdapter<AppUtils.ThemeColor, ThemeAdapter.Holder> {
    /**
     * This is a theme code compared with ThemeColor.getCode(). Setting it does not redraw any
     * rows, so the caller must notify the adapter afterwards.
     */
    private int selectedTheme;
    private IndexCallback listener;

    public void setSelectedTheme(int code) {
        selectedTheme = code;
    }

    public int getSelectedTheme() {
        return selectedTheme;
    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SwitchThemeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppUtils.ThemeColor theme = getItem(position);
        holder.binding.image.setImageResource(theme.getIconRes());
        holder.binding.nameText.setText(theme.getNameRes());
        holder.binding.nameText.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), theme.getTextColorRes()));
        // The MORE entry shows the arrow and never the selection marks, even if its code happens
        // to equal selectedTheme.
        boolean more = theme == AppUtils.ThemeColor.MORE;
        holder.binding.arrowImage.setImageResource(DrawableRes2.iconMore);
        holder.binding.arrowImage.setVisibility(more ? View.VISIBLE : View.INVISIBLE);
        holder.binding.cornerIcon.setImageResource(theme.getIconRes());
        holder.binding.cornerIcon.setVisibility(!more && theme.getCode() == selectedTheme ? View.VISIBLE : View.INVISIBLE);
        // A selected row's frame is filled with the theme's own colour and every other frame is
        // transparent. The 0.15 alpha set next applies to all rows, so the fill shows as a light
        // tint.
        holder.binding.frameView.setBackgroundResource(!more && theme.getCode() == selectedTheme ? theme.getTextColorRes() : android.R.color.transparent);
        holder.binding.frameView.setAlpha(0.15f);
        holder.binding.container.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it stays correct after items move. It can
                // be NO_POSITION (-1) while the row is being removed.
                listener.onIndexChanged(holder.getAdapterPosition());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final SwitchThemeItemBinding binding;

        Holder(SwitchThemeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
