/*
 * Binds withdrawal channels into card rows: a row whose channel has a user bank id shows an icon,
 * a name, a masked number and a selected or normal background, while a row without one shows a
 * placeholder icon and a label chosen by its type code. Clicks are funnelled through this adapter,
 * which reads the row position from the view tag and reports it to the IndexCallback.
 * setSelectedPosition only stores the position, so the caller must refresh the list for the
 * highlight to move.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;
import com.alpha.tg0519.R;

public class BankCardAdapter extends BaseListAdapter<DigitalWithdrawChannel, BankCardViewHolder> implements View.OnClickListener {
    private IndexCallback clickListener;
    /**
     * Compared against each bound position; it starts at 0, so the first row is highlighted until
     * another position is set.
     */
    private int selectedPosition; // 选中的位置

    public BankCardAdapter() {
        // The ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    @Override
    @NonNull
    public BankCardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new BankCardViewHolder(BankCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BankCardViewHolder holder, int position) {
        Context mContext = ViewHolderUtils.getContext(holder);
        DigitalWithdrawChannel digitalWithdrawChannel = getItem(position);

        // 设置标签
        holder.itemLayout.setTag(position);
        // The tag carries the bound position so the single shared onClick can tell which row was
        // tapped.
        holder.itemLayout.setOnClickListener(this);

        // A row without a user bank id shows only the name of its channel type ("04" none).
        if (TextUtils.isEmpty(digitalWithdrawChannel.getUserBankId())) {
            holder.iconView.setImageResource(R.drawable.pay_icon_placeholder);
            holder.numberView.setText("");
            holder.itemLayout.setBackground(null);
            ViewAnimUtils.setVisibleOrGone(holder.checkView, false);
        }
        // For channels with a user bank id, type "00" takes the remote image (or a default bank
        // icon when the URL is empty) and the bank name, and type "03" takes the digital currency
        // icon and its name.
        if (!TextUtils.isEmpty(digitalWithdrawChannel.getUserBankId())){
            if (digitalWithdrawChannel.getType().equals("00")){
                if (!TextUtils.isEmpty(digitalWithdrawChannel.getImgUrl())) {
                    ImageLoader.load(holder.iconView, digitalWithdrawChannel.getImgUrl(), mContext);
                }else {
                    holder.iconView.setImageResource(DrawableRes2.ic_bank_default);
                }
                holder.nameView.setText(digitalWithdrawChannel.getOpenBankName());
            }else if (digitalWithdrawChannel.getType().equals("03")){
                holder.iconView.setImageResource(DrawableRes2.ic_digital_currency);
                holder.nameView.setText(digitalWithdrawChannel.getDigiccyName());
            }
            if (!TextUtils.isEmpty(digitalWithdrawChannel.getBankNo())){
                // Keeps the first and last four characters and stars the middle: the 13-character
                // "1234567890123" becomes "1234", five stars, then "0123".
                if (digitalWithdrawChannel.getBankNo().length() > 8){
                    StringBuilder builder = new StringBuilder(digitalWithdrawChannel.getBankNo().substring(0,4));
                    for (int i = 0; i < digitalWithdrawChannel.getBankNo().length() - 8; i++) {
                        builder.append("*");
                    }
                    builder.append(digitalWithdrawChannel.getBankNo().substring(digitalWithdrawChannel.getBankNo().length() - 4));
                    holder.numberView.setText(builder.toString());
                }else {
                    // Numbers of eight characters or fewer are shown as stars only, one fewer than
                    // the length: six characters give five stars.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < digitalWithdrawChannel.getBankNo().length() - 1; i++) {
                        builder.append("*");
                    }
                    holder.numberView.setText(builder.toString());
                }
            }

            // 根据选中位置设置背景和对勾显示
            if (position == selectedPosition) {
                holder.itemLayout.setBackground(ContextCompat.getDrawable(mContext, DrawableRes2.bg_bank_card_selected));
                ViewAnimUtils.setVisibleOrGone(holder.checkView,true);
            } else {
                holder.itemLayout.setBackground(ContextCompat.getDrawable(mContext, DrawableRes2.bg_bank_card_normal));
                ViewAnimUtils.setVisibleOrGone(holder.checkView,false);
            }
        } else if ("00".equals(digitalWithdrawChannel.getType())) {
            holder.nameView.setText(R.string.pay_withdraw_type_bank);
        } else if ("01".equals(digitalWithdrawChannel.getType())) {
            holder.nameView.setText(R.string.pay_withdraw_type_wechat);
        } else if ("02".equals(digitalWithdrawChannel.getType())) {
            holder.nameView.setText(R.string.pay_withdraw_type_alipay);
        } else if ("03".equals(digitalWithdrawChannel.getType())) {
            holder.nameView.setText(R.string.pay_withdraw_type_digital);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BankCardViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setClickListener(IndexCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * The tag was set in onBindViewHolder; without a listener the click is ignored.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onIndexChanged((Integer) v.getTag());
        }
    }
}
