package com.obrovan.test;

/** Request body of /api/v2/conduct/queryBorrowList, /api/v2/conduct/queryPaymentList, /api/v2/conduct/queryRepaymentList (ApiService2); the page (from 1) and its size. */
public class PagedQuery {
    private int current;
    private int size;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
