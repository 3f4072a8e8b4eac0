package com.alpha.origin.entity.borrow;

/** Reply data of /api/v2/conduct/queryBorrowList, /api/v2/conduct/queryPaymentList, /api/v2/conduct/queryRepaymentList (ApiService2); read as a BorrowRecordResult. */
public class BorrowList extends BorrowRecordResult {
}
