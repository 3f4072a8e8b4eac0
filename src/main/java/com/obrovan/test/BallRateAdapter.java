/*
 * Backs a list of selectable ball cells, each showing a BallEntity's text and, when showOdds is
 * on, its odds, styled from the entity's checked flag. getView binds and restyles recycled cells.
 * A tap runs onItemClicked, which in multi-choice mode keeps a running selectedCount, enforces the
 * optional maxSelect cap with a toast, restyles the tapped cell at once and reports its position
 * to the IndexCallback. In single-choice mode a tap only reports the position. The adapter never
 * changes the entity's checked flag, so the next getView styles each cell from whatever the
 * listener or caller set.
 */
package com.obrovan.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.betting.BallEntity;

import java.util.List;
import java.util.Locale;

public class BallRateAdapter extends BaseAdapter {
    private final Context context;
    private List<BallEntity> items;
    /**
     * Count of cells picked in multi-choice mode. Taps raise and lower it, setItems zeroes it, and
     * setSelectedCount overwrites it, so callers that pass in pre-checked entities must set it to
     * match. For example, with 2 pre-checked entities, a count left at 0 and maxSelect 3, three
     * more picks would be allowed.
     */
    private int selectedCount;
    /**
     * When true, taps skip counting, capping and restyling, and only report the position.
     */
    private boolean singleChoice;
    private IndexCallback selectionListener;
    /**
     * 最多选中几个，0表示不限制
     */
    private int maxSelect;
    private boolean showOdds = false;
    /**
     * Theme colour resolved once in the constructor and used for the odds text of unselected
     * cells, instead of the normal-text colour resource.
     */
    private final int unselectedTextColor;

    public BallRateAdapter(Context context) {
        this.context = context;
        unselectedTextColor = ThemeColors.getThemeColor(context);
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public BallEntity getItem(int position) {
        return items.get(position);
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * The new list comes with a count reset to 0, and notifyDataSetChanged is not called here.
     */
    public void setItems(List<BallEntity> items) {
        this.selectedCount = 0;
        this.items = items;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    @Override
    public int getCount() {
        // A null list, as before setItems is first called, counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BallRateViewHolder viewHolder;
        // New cells are inflated without a parent, and their holder is stored as the view's tag so
        // recycled cells can get it back.
        if (convertView == null) {
            BallRateItemBinding binding = BallRateItemBinding.inflate(LayoutInflater.from(context), null, false);
            viewHolder = new BallRateViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BallRateViewHolder) convertView.getTag();
        }
        final BallEntity entity = getItem(position);
        // onItemClicked reads the index from this tag. The listener is reattached on every bind
        // because a recycled cell now shows a different entity.
        viewHolder.clickView.setTag(position);
        viewHolder.clickView.setOnClickListener(v -> {
            onItemClicked(entity, viewHolder, v);
        });
        viewHolder.textView.setText(entity.getText());

        if (showOdds) {
            ViewSizeUtils.setVisibleOrGone(viewHolder.oddsView, true);
            viewHolder.oddsView.setText(entity.getOdds());
        } else {
            ViewSizeUtils.setVisibleOrGone(viewHolder.oddsView, false);
        }
        // Both branches set every colour, so a recycled cell never keeps the styling of the entity
        // it showed before.
        if (entity.isChecked()) {
            viewHolder.container.setBackgroundResource(DrawableIds.ballSelected);
            viewHolder.textView.setTextColor(ContextCompat.getColor(context, ColorIds.ballSelectedText));
            viewHolder.oddsView.setTextColor(ContextCompat.getColor(context, ColorIds.ballSelectedText));
        } else {
            viewHolder.container.setBackgroundResource(DrawableIds.ballUnselected);
            viewHolder.textView.setTextColor(ContextCompat.getColor(context, ColorIds.ballNormalText));
            viewHolder.oddsView.setTextColor(unselectedTextColor);
        }
        return convertView;
    }

    private void onItemClicked(BallEntity entity, BallRateViewHolder viewHolder, View view) {
        if (!singleChoice) {
            if (!entity.isChecked()) {//正选
                // With maxSelect 3 and selectedCount 3, the tap only shows the tip with 3
                // formatted in. With maxSelect 0 the first test fails, so any number may be
                // picked.
                if (maxSelect > 0 && selectedCount >= maxSelect) {
                    ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(StringIds.maxSelectTip), maxSelect), context);
                } else {
                    this.selectedCount++;
                    viewHolder.container.setBackgroundResource(DrawableIds.ballSelected);
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, ColorIds.ballSelectedText));
                    viewHolder.oddsView.setTextColor(ContextCompat.getColor(context, ColorIds.ballSelectedText));
                    if (selectionListener != null) {
                        selectionListener.onIndexChanged((Integer) view.getTag());
                    }
                }
            } else {//反选
                // A tap on an already checked entity counts as deselection and is never capped.
                this.selectedCount--;
                viewHolder.container.setBackgroundResource(DrawableIds.ballUnselected);
                viewHolder.textView.setTextColor(ContextCompat.getColor(context, ColorIds.ballNormalText));
                viewHolder.oddsView.setTextColor(unselectedTextColor);
                if (selectionListener != null) {
                    selectionListener.onIndexChanged((Integer) view.getTag());
                }
            }
        } else {
            if (selectionListener != null) {
                selectionListener.onIndexChanged((Integer) view.getTag());
            }
        }
    }

    public void setShowOdds(boolean showOdds) {
        this.showOdds = showOdds;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setSelectionListener(IndexCallback selectionListener) {
        this.selectionListener = selectionListener;
    }
}
