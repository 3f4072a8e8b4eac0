/*
 * Draws each BallEntity as a TextView cell and keeps a count of checked balls in step with taps.
 * In toggle mode a tap goes through toggle, which applies single choice and maxSelect, and then
 * the click and selection listeners hear the index. Setting an IndexCallback switches to index
 * mode: a tap only moves currentIndex, and the drawing ignores the balls' checked flags. setData
 * and setItems recount the checked balls, so selectedCount matches the list handed in.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.origin.entity.betting.BallEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The balls of one row for a grid or list. A tap toggles the ball (single choice unchecks the
 * others; maxSelect, when above 0, caps the checked count), then the listeners hear of the index.
 * With an IndexCallback the list acts as a radio list: the tapped index becomes the current one.
 */
public class BallAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface SelectionListener {
        void onSelected(int index);
    }

    protected final Context context;
    /**
     * setData copies the incoming list, while setItems keeps the caller's list itself, so with
     * setItems the caller's later edits reach the adapter.
     */
    protected List<BallEntity> items = new ArrayList<>();
    /**
     * Cached number of checked balls. recount rebuilds it, toggle adjusts it, and setSelectedCount
     * overwrites it without touching the balls.
     */
    private int selectedCount;
    /**
     * -1 means no ball is current in index mode.
     */
    private int currentIndex = -1;
    /**
     * 0 or less means no cap.
     */
    private int maxSelect;
    private boolean singleChoice;
    /**
     * When set, single choice no longer clears the other balls, and the maxSelect cap applies
     * instead.
     */
    private boolean chooseAll;
    private boolean dispColor;
    protected boolean showOdds;
    private IndexCallback indexCallback;
    private OnItemClickListener onItemClickListener;
    private SelectionListener selectionListener;

    public BallAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<? extends BallEntity> data) {
        items = data != null ? new ArrayList<>(data) : new ArrayList<>();
        recount();
        notifyDataSetChanged();
    }

    public void setItems(List<BallEntity> data) {
        items = data != null ? data : new ArrayList<>();
        recount();
        notifyDataSetChanged();
    }

    private void recount() {
        int count = 0;
        for (BallEntity ball : items) {
            if (ball.isChecked()) {
                count++;
            }
        }
        selectedCount = count;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setSelectedIndex(int index) {
        currentIndex = index;
        notifyDataSetChanged();
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    public void setDispColor(boolean dispColor) {
        this.dispColor = dispColor;
    }

    public void setShowOdds(boolean showOdds) {
        this.showOdds = showOdds;
    }

    /**
     * Writes the same flag as setShowOdds; the two methods are the same switch under two names.
     */
    public void setShowRate(boolean showRate) {
        this.showOdds = showRate;
    }

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BallEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Toggles the ball at index within the choice rules; returns whether it changed. */
    protected boolean toggle(int index) {
        BallEntity ball = items.get(index);
        // Unchecking is always allowed, whatever the caps.
        if (ball.isChecked()) {
            ball.setChecked(false);
            selectedCount--;
            return true;
        }
        // With single choice, ball 2 checked and a tap on ball 5, every ball is cleared and the
        // count drops to 0. Ball 5 is then checked and the count becomes 1.
        if (singleChoice && !chooseAll) {
            for (BallEntity other : items) {
                other.setChecked(false);
            }
            selectedCount = 0;
        } else if (maxSelect > 0 && selectedCount >= maxSelect) {
            // At the cap nothing changes. With maxSelect 3 and three balls checked, a fourth tap
            // returns false.
            return false;
        }
        ball.setChecked(true);
        selectedCount++;
        return true;
    }

    private void onClick(int index) {
        // Index mode stops here: no toggle runs, and neither listener is called.
        if (indexCallback != null) {
            currentIndex = index;
            notifyDataSetChanged();
            indexCallback.onIndexChanged(index);
            return;
        }
        if (toggle(index)) {
            notifyDataSetChanged();
        }
        // The listeners hear the index even when toggle refused the change, as when the cap is
        // reached.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(index);
        }
        if (selectionListener != null) {
            selectionListener.onSelected(index);
        }
    }

    protected int ballColor(BallEntity ball) {
        // The ball's own colour code is used only with dispColor set. A code that does not parse
        // falls back to the default red, like an empty one.
        if (dispColor && !TextUtils.isEmpty(ball.getColorCode())) {
            try {
                return Color.parseColor(ball.getColorCode());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Color.rgb(211, 47, 47);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        BallEntity ball = items.get(position);
        // In index mode the highlight follows currentIndex; otherwise it follows the ball's
        // checked flag.
        boolean on = indexCallback != null ? position == currentIndex : ball.isChecked();
        // Odds go on a second line only when showOdds is set and the ball has odds text.
        String odds = showOdds && !TextUtils.isEmpty(ball.getOdds()) ? "\n" + ball.getOdds() : "";
        view.setText(ball.getText() + odds);
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 12, 8, 12);
        // Selected cells show white text on the ball colour; the others show the ball colour on
        // light grey.
        view.setTextColor(on ? Color.WHITE : ballColor(ball));
        view.setBackgroundColor(on ? ballColor(ball) : Color.rgb(238, 238, 238));
        // The listener is set on every bind, so a recycled view reports the position it now shows.
        view.setOnClickListener(v -> onClick(position));
        return view;
    }
}
