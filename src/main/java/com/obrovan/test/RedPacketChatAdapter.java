/*
 * Binds chat red packets into rows. Each row has an action button and a coloured text of the
 * creator code, the amount and the description. The button's background, label and click handler
 * come from statusFilter when one is set, and from the packet's own status otherwise. Enabled
 * buttons send clicks to onClick, which recovers the row index from the view tag and passes it to
 * the IndexCallback. onClick ignores repeat taps that come within a second of the last accepted
 * one.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.chat.ChatRedPacket;

import java.util.ArrayList;

public class RedPacketChatAdapter extends BaseListAdapter<ChatRedPacket, RedPacketViewHolder> implements View.OnClickListener {
    private IndexCallback listener;
    /**
     * When set, it picks the button state for the whole list. Only the value "1" also looks at
     * each packet's status. A value outside "-1" to "5" matches no case, so the button keeps
     * whatever an earlier bind gave it.
     */
    private String statusFilter;
    /**
     * Time of the last accepted click in milliseconds; 0 means no click has been accepted yet.
     */
    private long lastClickTime;

    public RedPacketChatAdapter() {
        setHasStableIds(true);
    }

    private SpannableStringBuilder buildSpannableText(Context ctx, String username, String desc) {
        // The middle entry separates the user code from desc. Colours pair with texts by index.
        String[] texts = {username, ": ", desc};
        int[] colors = {ColorRes.primaryText, ColorRes.secondaryText, ColorRes.primaryText};
        ArrayList<TextItem> itemList = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            TextItem item = new TextItem();
            item.setStr(texts[i]);
            item.setTextColorId(colors[i]);
            itemList.add(item);
        }
        // SpannableBuilder joins the three parts into one text, each part in its own colour.
        return SpannableBuilder.build(itemList, ctx);
    }

    @Override
    public void onBindViewHolder(@NonNull RedPacketViewHolder holder, int position) {
        Context context = ViewHolderUtils.getContext(holder);
        ChatRedPacket item = getItem(position);
        // The position is stored as a boxed Integer so that onClick, shared by all rows, can tell
        // which row was tapped.
        holder.actionButton.setTag(position);

        if (!TextUtils.isEmpty(statusFilter)) {
            switch (statusFilter) {
                case "-1":
                    holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                    holder.actionButton.setText(StringRes.redPacketOpen);
                    // Clearing the listener matters because holders are reused and would otherwise
                    // keep an earlier row's click handler.
                    holder.actionButton.setOnClickListener(null);
                    break;
                case "0":
                    holder.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
                    holder.actionButton.setText(StringRes.redPacketOpen);
                    holder.actionButton.setOnClickListener(this);
                    break;
                // Under filter "1", statuses "0" and "1" stay clickable as Open. "2", "3", "4" and
                // "-1" are disabled with their own labels, and any other status falls back to a
                // disabled Finished.
                case "1":
                    if ("0".equals(item.getStatus())) {
                        holder.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
                        holder.actionButton.setText(StringRes.redPacketOpen);
                        holder.actionButton.setOnClickListener(this);
                    } else if ("1".equals(item.getStatus())) {
                        holder.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
                        holder.actionButton.setText(StringRes.redPacketOpen);
                        holder.actionButton.setOnClickListener(this);
                    } else if ("2".equals(item.getStatus())) {
                        holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                        holder.actionButton.setText(StringRes.redPacketFinished);
                        holder.actionButton.setOnClickListener(null);
                    } else if ("3".equals(item.getStatus())) {
                        holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                        holder.actionButton.setText(StringRes.redPacketExpired);
                        holder.actionButton.setOnClickListener(null);
                    } else if ("4".equals(item.getStatus())) {
                        holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                        holder.actionButton.setText(StringRes.redPacketClosed);
                        holder.actionButton.setOnClickListener(null);
                    } else if ("-1".equals(item.getStatus())) {
                        holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                        holder.actionButton.setText(StringRes.redPacketInvalid);
                        holder.actionButton.setOnClickListener(null);
                    } else {
                        holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                        holder.actionButton.setText(StringRes.redPacketFinished);
                        holder.actionButton.setOnClickListener(null);
                    }
                    break;
                case "2":
                    holder.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
                    holder.actionButton.setText(StringRes.redPacketView);
                    holder.actionButton.setOnClickListener(this);
                    break;
                case "3":
                    holder.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
                    holder.actionButton.setText(StringRes.redPacketDetail);
                    holder.actionButton.setOnClickListener(this);
                    break;
                case "4":
                    holder.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
                    holder.actionButton.setText(StringRes.redPacketOpen);
                    holder.actionButton.setOnClickListener(this);
                    break;
                case "5":
                    holder.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
                    holder.actionButton.setText(StringRes.redPacketDetail);
                    holder.actionButton.setOnClickListener(this);
                    break;
            }
        } else {
            // Without a filter only status "0" is clickable. Status "1" shows Received, and any
            // unknown status shows a disabled Finished.
            if ("0".equals(item.getStatus())) {
                holder.actionButton.setBackgroundResource(DrawableRes.buttonEnabledBackground);
                holder.actionButton.setText(StringRes.redPacketOpen);
                holder.actionButton.setOnClickListener(this);
            } else if ("1".equals(item.getStatus())) {
                holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                holder.actionButton.setText(StringRes.redPacketReceived);
                holder.actionButton.setOnClickListener(null);
            } else if ("4".equals(item.getStatus())) {
                holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                holder.actionButton.setText(StringRes.redPacketClosed);
                holder.actionButton.setOnClickListener(null);
            } else if ("-1".equals(item.getStatus())) {
                holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                holder.actionButton.setText(StringRes.redPacketInvalid);
                holder.actionButton.setOnClickListener(null);
            } else {
                holder.actionButton.setBackgroundResource(DrawableRes.buttonDisabledBackground);
                holder.actionButton.setText(StringRes.redPacketFinished);
                holder.actionButton.setOnClickListener(null);
            }
        }

        // The two branches differ only in the unit label. Both build prefix + formatted amount +
        // space + unit + two spaces + description.
        if (DeviceUtils2.isAltLocale(context)) {
            holder.contentText.setText(buildSpannableText(context,
                    item.getCreateUserCode(),
                    context.getString(StringRes.redPacketAmountPrefix)
                            + DecimalUtils.format(item.getTotalMoney())
                            + " " + AppConfig.AMOUNT_UNIT_ALT.getLabel(context)
                            + "  " + item.getRedpacketDesc())
            );
        } else {
            holder.contentText.setText(buildSpannableText(context,
                    item.getCreateUserCode(),
                    context.getString(StringRes.redPacketAmountPrefix)
                            + DecimalUtils.format(item.getTotalMoney())
                            + " " + AppConfig.AMOUNT_UNIT.getLabel(context)
                            + "  " + item.getRedpacketDesc()));
        }
    }

    @NonNull
    @Override
    public RedPacketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DialogVirtualBinding binding = DialogVirtualBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RedPacketViewHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull RedPacketViewHolder holder) {
        // Only delegates; no per-row state is released here.
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, matching the setHasStableIds call in the constructor.
        return position;
    }

    public void setClickListener(IndexCallback listener) {
        this.listener = listener;
    }

    public void setStatusFilter(String statusFilter) {
        // The new filter applies only to rows bound afterwards, so the list must be rebound to
        // show it.
        this.statusFilter = statusFilter;
    }

    /**
     * A click is accepted only if it comes more than 1000 ms after the last accepted one. With an
     * accepted click at 5000, clicks at 5800 and at exactly 6000 are ignored, and one at 6001
     * passes. The timestamp is updated even when no listener is set. The view's tag must be the
     * Integer set during binding.
     */
    @Override
    public void onClick(View v) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onIndexChanged(((Integer) v.getTag()).intValue());
            }
        }
    }
}
