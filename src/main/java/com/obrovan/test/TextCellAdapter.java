/*
 * Base for grid adapters that show each LotteryEntity in the cells list as one centred TextView.
 * Subclasses fill cells, usually starting each entry from cell(), and then call
 * notifyDataSetChanged. For each position, getView copies the entity's text, background id and
 * colour id onto the view.
 */
package com.obrovan.test;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.trend.LotteryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of a drawn result: each a short text on an optional background, in an optional colour.
 */
public abstract class TextCellAdapter extends BaseAdapter {
    protected final Context context;
    /**
     * Only subclasses fill and clear this list. The count, item and view lookups all read it
     * directly, so adapter positions are its indexes.
     */
    protected final List<LotteryEntity> cells = new ArrayList<>();

    protected TextCellAdapter(Context context) {
        this.context = context;
    }

    /**
     * The default cell has the given text in the ball text colour and no background id of its own,
     * which subclasses may add.
     */
    protected static LotteryEntity cell(String text) {
        LotteryEntity entity = new LotteryEntity();
        entity.setText(text);
        entity.setTextColorResId(ColorRes.ball_text);
        return entity;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public LotteryEntity getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; anything else is replaced by a new
        // one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        LotteryEntity entity = cells.get(position);
        view.setText(entity.getText());
        // The background is set on every bind, so a recycled view does not keep an earlier cell's
        // background; an id of 0 removes it.
        view.setBackgroundResource(entity.getTextBgResId());
        // A colour id of 0 leaves the view's current text colour, which on a recycled view is
        // whatever the previous cell set.
        if (entity.getTextColorResId() != 0) view.setTextColor(ContextCompat.getColor(context, entity.getTextColorResId()));
        return view;
    }
}
