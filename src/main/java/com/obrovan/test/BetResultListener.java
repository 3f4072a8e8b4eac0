/*
 * Callbacks that report loaded order records and updated bet totals, each marked as refresh or
 * not.
 */
package com.obrovan.test;

import java.util.List;

public interface BetResultListener {
    void onOrdersLoaded(int type, List<OrderRecord> orders, boolean isRefresh);
    void onBetsUpdated(int hasMore, double totalBets, double totalAmount, List<OrderRecord> orders, boolean isRefresh);
}
