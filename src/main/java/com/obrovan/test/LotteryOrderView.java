/*
 * View callbacks for a lottery order screen: clear orders, show errors or messages, set title and
 * type, expose lotteries and the loading state.
 */
package com.obrovan.test;

import com.alpha.origin.entity.lottery.LotteryItem;

import java.util.List;

public interface LotteryOrderView extends BasePresenter
{
    void clearOrders();
    void showError(String msg);
    void showMessage(String msg,String id);
    void setTitle(String title);
    void setType(int type);
    int getType();
    List<LotteryItem> getLotteries();
    void setLoading(boolean isLoading);
}
