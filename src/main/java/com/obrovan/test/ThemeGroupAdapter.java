/*
 * Each ThemeGroup row gets a fresh inner ColorAdapter for its theme list on every bind.
 * ColorAdapter is an inner class, so both levels read the outer adapter's selectedColor and
 * listener. Because of that, a new selection only appears on the dots after the outer rows are
 * bound again. A dot tap reports the group position captured when the row was bound, together with
 * the dot's position at the moment of the tap.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Colour families, each a header and a row of colour dots. A dot tap reports (group, theme); the
 * dot whose theme code equals the selected colour is checked.
 */
public class ThemeGroupAdapter extends BaseListAdapter<ThemeGroup, ThemeGroupAdapter.Holder> {

    public interface ThemeSelectListener {
        void onThemeSelected(int groupIndex, int themeIndex);
    }

    /**
     * This is a theme code, not an index. Setting it redraws nothing by itself.
     */
    private int selectedColor;
    private ThemeSelectListener listener;

    public void setSelectedColor(int code) {
        selectedColor = code;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setListener(ThemeSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemThemeGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ThemeGroup group = getItem(position);
        holder.binding.flagView.setBackgroundResource(group.getFlagColorResId());
        holder.binding.nameText.setText(group.getMainColorName());
        holder.binding.describeText.setText(group.getColorDescribe());
        // A new inner adapter replaces the previous one on each bind. The group index is fixed at
        // this moment, so it is only refreshed when the row is bound again.
        holder.binding.themeList.setAdapter(new ColorAdapter(holder.getAdapterPosition(), group.getThemeList()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemThemeGroupBinding binding;

        Holder(ItemThemeGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Being an inner class, it reads the outer selectedColor and listener directly, with no copies
     * of its own.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorHolder> {
        private final int groupIndex;
        private final List<AppUtils.ThemeColor> themes;

        ColorAdapter(int groupIndex, List<AppUtils.ThemeColor> themes) {
            this.groupIndex = groupIndex;
            this.themes = themes;
        }

        @NonNull
        @Override
        public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorHolder(ThemeMoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
            AppUtils.ThemeColor theme = themes.get(position);
            // The dot is filled with the theme's text colour, resolved from its resource id.
            holder.binding.fillView.setCircleColor(ContextCompat.getColor(holder.itemView.getContext(), theme.getTextColorRes()));
            holder.binding.checkImage.setImageResource(DrawableRes2.iconMore);
            // GONE makes an unchecked dot's check image take no space.
            holder.binding.checkImage.setVisibility(theme.getCode() == selectedColor ? View.VISIBLE : View.GONE);
            holder.binding.itemLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onThemeSelected(groupIndex, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null theme list counts as empty, so that group shows no dots.
            return themes == null ? 0 : themes.size();
        }
    }

    static class ColorHolder extends RecyclerView.ViewHolder {
        final ThemeMoreItemBinding binding;

        ColorHolder(ThemeMoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
