/*
 * Receives a loaded BorrowInfo and boolean status-change notices.
 */
package com.obrovan.test;

import com.alpha.origin.entity.borrow.BorrowInfo;

public interface BorrowListener {
    void onBorrowLoaded(BorrowInfo borrow);
    void onStatusChanged(boolean changeStatus);
}
