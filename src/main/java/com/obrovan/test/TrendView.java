package com.obrovan.test;

import java.util.List;

import com.alpha.origin.entity.trend.TrendItem;

/**
 * 走势视图接口。
 */
public interface TrendView extends BasePresenter {

    /**
     * 显示指定走势图列表。
     */
    void showTrends(int position, String title, List<TrendItem> trends);
}
