package com.obrovan.test;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Passes back a status code with the loaded orders. The list may be null.
 */
public interface ListCallback {
    /**
     * 数据加载完成回调
     * @param code 状态码
     * @param betOrders 数据列表
     */
    void onResultLoaded(int code, @Nullable List<BetOrder> betOrders, boolean b);
}
