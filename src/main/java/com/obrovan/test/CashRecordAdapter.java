package com.obrovan.test;

import com.alpha.origin.entity.homepage.CashRecord;

import java.util.Date;

/** Withdrawal records: account, amount, time and status; a tap opens the record's detail. */
public class CashRecordAdapter extends RecordListAdapter<CashRecord> {
    @Override
    protected void bindRow(RecordRowHolder holder, CashRecord item) {
        String time;
        try {
            time = DateFormatUtil.format(new Date(Long.parseLong(item.getTakeFeeTime())), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            time = item.getTakeFeeTime();
        }
        holder.bind(item.getBankName(), item.getTakeFee(), time, item.getStatusDesc(), getIndexCallback());
    }
}
