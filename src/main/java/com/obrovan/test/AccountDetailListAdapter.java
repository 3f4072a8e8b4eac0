package com.obrovan.test;

import java.util.Date;

/** The money flow: trade type, amount, time and the balance after it; a tap opens the line's detail. */
public class AccountDetailListAdapter extends RecordListAdapter<TradeRecord> {
    @Override
    protected void bindRow(RecordRowHolder holder, TradeRecord item) {
        String time;
        try {
            time = DateFormatUtil.format(new Date(Long.parseLong(item.getTradeTime())), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            time = item.getTradeTime();
        }
        holder.bind(item.getTradeTypeDesc(), DecimalUtils.formatAmount(item.getAmount()), time,
                DecimalUtils.formatBalance(item.getUserBalance()), getIndexCallback());
    }
}
