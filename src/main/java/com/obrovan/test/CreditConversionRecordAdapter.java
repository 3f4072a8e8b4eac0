package com.obrovan.test;

/** Credit transfers: from and to platform, amount, time and status as received. */
public class CreditConversionRecordAdapter extends RecordListAdapter<TransferRecord> {
    @Override
    protected void bindRow(RecordRowHolder holder, TransferRecord item) {
        holder.bind(item.getPlatformCode() + " → " + item.getToPlatformCode(), item.getChangeAmount(), item.getCreateTime(), item.getStatus(), getIndexCallback());
    }
}
