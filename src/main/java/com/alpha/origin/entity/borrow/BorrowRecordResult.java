package com.alpha.origin.entity.borrow;

import java.util.List;

/** One page of borrow or repay records of the user's 借呗 account, with the total count. */
public class BorrowRecordResult {
    private int total;
    private List<RecordItem> records;

    public int getTotal() {
        return total;
    }

    public List<RecordItem> getRecords() {
        return records;
    }

    /** One borrow or repay: amount, time (epoch milliseconds as text) and status. */
    public static class RecordItem {
        private String id;
        private String money;
        private String createTime;
        private String statusDesc;
        private String remark;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getRemark() {
            return remark;
        }
    }
}
