package com.obrovan.test;

/** Loads the account's money flow page by page with the drawer's filter. */
public interface AccountDetailPresenter extends BasePresenter {
    void loadTradeRecords(int page, int pageSize, boolean loadMore, TradeQuery query);
}
