/*
 * Shows borrow or repay records as generic rows and uses the record type to choose the sign put
 * before each amount. Paging and tap handling come from RecordListAdapter.
 */
package com.obrovan.test;

import com.alpha.origin.entity.borrow.BorrowRecordResult;

import java.util.Date;
import java.util.List;

/** Borrow ("borrow_record") or repay ("return_record") records: amount, time and status. */
public class RecordAdapter extends RecordListAdapter<BorrowRecordResult.RecordItem> {
    /**
     * The empty default means rows get a "+" sign until setRecordType("return_record") is called.
     */
    private String recordType = "";

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setNewData(List<BorrowRecordResult.RecordItem> data) {
        setData(data);
    }

    @Override
    protected void bindRow(RecordRowHolder holder, BorrowRecordResult.RecordItem item) {
        String time;
        try {
            // createTime is read as epoch milliseconds. If it does not parse, for example "abc",
            // the raw text is shown.
            time = DateFormatUtil.format(new Date(Long.parseLong(item.getCreateTime())), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            time = item.getCreateTime();
        }
        String sign = "return_record".equals(recordType) ? "-" : "+";
        // In a "return_record" list a money value of "100" shows as "-100", and in any other list
        // as "+100". A null money value shows as an empty string with no sign.
        holder.bind(item.getRemark(), item.getMoney() == null ? "" : sign + item.getMoney(), time, item.getStatusDesc(), getIndexCallback());
    }
}
