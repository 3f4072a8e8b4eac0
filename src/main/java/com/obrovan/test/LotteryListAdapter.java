/*
 * Adapter that builds each lottery row in code and binds a Lottery to it: an icon, a name and one
 * line of description. onCreateViewHolder creates a horizontal row with a 45dp icon beside a
 * column holding the name and the description, and onBindViewHolder fills it in, greying the icon
 * according to status. The adapter itself is the click and long-click listener for every row. It
 * stores the row position in the view tag at bind time and passes that index to the callbacks set
 * through setOnItemClickListener and setOnItemLongClickListener.
 */
package com.obrovan.test;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.betting.Lottery;

/**
 * 彩种Item选择
 */
public class LotteryListAdapter extends BaseListAdapter<Lottery, LotteryViewHolder2> implements View.OnClickListener, View.OnLongClickListener {

    private IndexCallback itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    @Override
    public void onBindViewHolder(@NonNull LotteryViewHolder2 holder, int position) {
        Context context = ViewHolderUtils.getContext(holder);
        Lottery lottery = getItem(position);

        // The tag carries the bound position so the shared listeners can tell which row was
        // pressed. It is rewritten on every bind because holders are reused.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        ImageLoader.loadImage(holder.ivIcon, lottery.getLotteryIcon(), ColorRes.themeMore,context);
        //判断彩种是否维护  灰色
        if ("0".equals(lottery.getStatus())) {
            ImageLoader.setGrayscale(holder.ivIcon);
        } else {
            // Holders are recycled, so a filter left over from a greyed row must be cleared here,
            // or an active lottery would show grey.
            holder.ivIcon.clearColorFilter();
        }
        //每日结束 描述过期时间改为每日结束
        if ("2".equals(lottery.getStatus()) && lottery.getNextPrizeTime() - lottery.getSysDate() <= 0) {
            holder.tvDesc.setText(StringRes.dailyDrawEnded);
        } else {
            // Reached for any status other than "2", or for status "2" when nextPrizeTime is still
            // after sysDate. For example, nextPrizeTime 5000 and sysDate 4000 leave a positive
            // difference of 1000 and land here.
            holder.tvDesc.setText(lottery.getPrizeIntervalDesc());
        }
        holder.tvName.setText(lottery.getLotteryName());
        //名称获取中文特殊处理不包含英文
        TextStyleUtils.applyNameStyle(holder.tvName, lottery.getLotteryName());
    }

    @NonNull
    @Override
    public LotteryViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The whole row is built in code; sizes go through dpToPxRounded so they scale with screen
        // density.
        Context context = parent.getContext();
        LinearLayout llRoot = new LinearLayout(context);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rootParams.gravity = Gravity.CENTER_VERTICAL;
        llRoot.setGravity(Gravity.CENTER_VERTICAL);
        llRoot.setLayoutParams(rootParams);
        llRoot.setOrientation(LinearLayout.HORIZONTAL);
        // Padding order is left, top, right, bottom: 12dp on the left and 10dp on the other three
        // sides.
        llRoot.setPadding(ViewSizeUtils.dpToPxRounded(12, context),
                ViewSizeUtils.dpToPxRounded(10, context),
                ViewSizeUtils.dpToPxRounded(10, context),
                ViewSizeUtils.dpToPxRounded(10, context));
        ImageView ivIcon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                ViewSizeUtils.dpToPxRounded(45, context),
                ViewSizeUtils.dpToPxRounded(45, context));
        ivIcon.setLayoutParams(iconParams);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        llRoot.addView(ivIcon);
        LinearLayout llDesc = new LinearLayout(context);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Leaves a 9dp gap between the icon and the text column.
        descParams.setMargins(ViewSizeUtils.dpToPxRounded(9, context), 0, 0, 0);
        llDesc.setLayoutParams(descParams);
        llDesc.setOrientation(LinearLayout.VERTICAL);
        TextView tvName = new TextView(context);
        LinearLayout.LayoutParams tvNameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tvNameParams.setMargins(ViewSizeUtils.dpToPxRounded(3, context), 0, 0, 0);
        tvName.setLayoutParams(tvNameParams);
        // The name colour is chosen only when a holder is created, so a theme change reaches only
        // holders created afterwards.
        if (DeviceUtils2.isDarkTheme(context)) {
            tvName.setTextColor(ContextCompat.getColor(context, ColorRes.brightText));
        } else {
            tvName.setTextColor(ContextCompat.getColor(context, ColorRes.primaryText));
        }
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        llDesc.addView(tvName);
        TextView tvDesc = new TextView(context);
        LinearLayout.LayoutParams tvDescParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tvDescParams.setMargins(ViewSizeUtils.dpToPxRounded(3, context), ViewSizeUtils.dpToPxRounded(2, context), 0, 0);
        tvDesc.setLayoutParams(tvDescParams);
        tvDesc.setMaxLines(1);
        tvDesc.setTextColor(ContextCompat.getColor(context, ColorRes.promptText));
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        llDesc.addView(tvDesc);
        llRoot.addView(llDesc);

        // Before API 23 applyRipple adds nothing, and the row becomes clickable only when bind
        // sets its listeners.
        AppUtils.applyRipple(context, llRoot);
        return new LotteryViewHolder2(llRoot, ivIcon, tvName, tvDesc);
    }

    public void setOnItemClickListener(IndexCallback listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Reads the position that onBindViewHolder stored; the tag must be an Integer or the
            // unboxing cast fails.
            itemClickListener.onIndexChanged((int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener!=null){
            itemLongClickListener.onItemLongClick((int)v.getTag());
        }
        // Returning false leaves the long press unconsumed, so the view can also deliver a normal
        // click when the finger lifts, and both callbacks fire.
        return false;
    }
}
