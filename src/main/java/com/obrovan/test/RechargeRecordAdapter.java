/*
 * Turns each deposit record into a generic record row with a title, an amount, a readable time and
 * a status, and leans on RecordListAdapter for paging and taps.
 */
package com.obrovan.test;

import com.alpha.origin.entity.homepage.RechargeRecord;

import java.util.Date;

/** Deposit records: type, amount, time and status of each order. */
public class RechargeRecordAdapter extends RecordListAdapter<RechargeRecord> {
    @Override
    protected void bindRow(RecordRowHolder holder, RechargeRecord item) {
        String time;
        try {
            // createTime is read as epoch milliseconds; a value that does not parse, or any
            // failure while formatting it, is shown as the raw string it came as.
            time = DateFormatUtil.format(new Date(Long.parseLong(item.getCreateTime())), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            time = item.getCreateTime();
        }
        // When a record has no type name its order id becomes the title, and when it has no status
        // name the raw status code is shown instead.
        holder.bind(item.getRechargeTypeName() != null ? item.getRechargeTypeName() : item.getOrderId(),
                item.getOrderMoney(), time, item.getStatusName() != null ? item.getStatusName() : item.getStatus(), getIndexCallback());
    }
}
