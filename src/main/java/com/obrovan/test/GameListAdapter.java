/*
 * Builds list item views in code for a list of GameInfo. Each item is a ConstraintLayout with a
 * 16:9 icon above a one-line, centered name, and the name's size, color and top margin depend on
 * whether the device is a tablet, a small screen or neither. A new view stores a GameViewHolder
 * under a keyed tag, and a recycled view reuses it. Each bind refreshes the position tag that the
 * click and long-click handlers read back to report an index to the listeners. setGames stores the
 * list reference and does not call notifyDataSetChanged.
 */
package com.obrovan.test;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.game.GameInfo;

import java.util.List;

public class GameListAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

    private final Context context;
    /**
     * Null until setGames is called; getCount treats null as empty, while getItem needs a non-null
     * list.
     */
    private List<GameInfo> games;
    private IndexCallback clickListener;
    private OnItemLongClickListener longClickListener;

    public GameListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GameInfo getItem(int position) {
        return games.get(position);
    }

    public void setGames(List<GameInfo> games) {
        this.games = games;
    }

    public void setOnItemClickListener(IndexCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getCount() {
        return games == null ? 0 : games.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GameViewHolder viewHolder;

        // The build branch runs once per view; recycled views go straight to binding.
        if (convertView == null) {
            ConstraintLayout layout = new ConstraintLayout(context);
            layout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 8 dp on each side and 16 dp at the bottom, with no top padding, so the gap between
            // rows comes from the bottom padding.
            layout.setPadding(ViewAnimUtils.dpToPxRounded(8f, context), 0, ViewAnimUtils.dpToPxRounded(8f, context), ViewAnimUtils.dpToPxRounded(16f, context));
            convertView = layout;
            AppUtils.applyRipple(context, convertView);

            ImageView icon = new ImageView(context);
            icon.setContentDescription(context.getString(StringRes.gameIconDesc));
            int idIcon = IdRes.gameIcon;
            icon.setId(idIcon);
            // A height of 0 with dimensionRatio lets ConstraintLayout derive the height from the
            // full width: a 320 px wide icon becomes 180 px tall.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            lp.dimensionRatio = "16:9"; // 设置宽高比为 16:9
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            int idText = IdRes.gameName;
            // The icon's bottom is tied to the text's top and the text's top to the icon's bottom,
            // which chains the two vertically.
            lp.bottomToTop = idText;
            icon.setLayoutParams(lp);
            layout.addView(icon);

            TextView text = new TextView(context);
            text.setId(idText);
            lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topToBottom = idIcon;
            // Constraining both the left and right edges to the parent centers the wrap-content
            // text.
            lp.leftToLeft = lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            text.setMaxLines(1);
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            // Tablet is tested first, so a device that reports both tablet and small screen gets
            // the tablet style.
            if (DeviceUtils2.isTablet(context)) {
                lp.setMargins(0, ViewAnimUtils.dpToPxRounded(5f, context), 0, 0);
                text.setTextColor(ContextCompat.getColor(context, ColorRes.textTablet));
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            } else if (DeviceUtils2.isSmallScreen(context)) {
                lp.setMargins(0, ViewAnimUtils.dpToPxRounded(10f, context), 0, 0);
                text.setTextColor(ContextCompat.getColor(context, ColorRes.textCompact));
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            } else {
                lp.setMargins(0, ViewAnimUtils.dpToPxRounded(10f, context), 0, 0);
                text.setTextColor(ContextCompat.getColor(context, ColorRes.textDefault));
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            }
            text.setLayoutParams(lp);
            layout.addView(text);

            viewHolder = new GameViewHolder(layout, icon, text);
            // Stored under a keyed tag because the view's plain tag slot holds the position.
            convertView.setTag(IdRes.holderTag, viewHolder);
        } else {
            viewHolder = (GameViewHolder) convertView.getTag(IdRes.holderTag);
        }

        GameInfo item = getItem(position);

        // Reset on every bind because a recycled view moves between positions; the click handlers
        // cast this tag back to int.
        viewHolder.layout.setTag(position);
        viewHolder.layout.setOnClickListener(this);
        viewHolder.layout.setOnLongClickListener(this);

        // The icon is requested at 150 by 150 and shows the placeholder until it loads.
        ImageLoader.load(viewHolder.icon, item.getGameIcon(), DrawableRes2.gamePlaceholder, context, 150, 150);
        viewHolder.nameText.setText(item.getGameName());

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null) return;
        clickListener.onIndexChanged((int) v.getTag());
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick((int) v.getTag());
        }
        // Returns false, so the long press is reported as not consumed and the view's default
        // long-click handling still runs.
        return false;
    }

    /**
     * Keeps the three views built in getView so that rebinding needs no lookups.
     */
    static class GameViewHolder {
        ConstraintLayout layout;
        ImageView icon;
        TextView nameText;

        GameViewHolder(ConstraintLayout layout, ImageView icon, TextView nameText) {
            this.layout = layout;
            this.icon = icon;
            this.nameText = nameText;
        }
    }

}
