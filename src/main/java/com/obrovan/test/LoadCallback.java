package com.obrovan.test;

import com.alpha.origin.entity.helpCenter.HelpCenterItem;

import java.util.List;

/**
 * 加载回调接口
 */
public interface LoadCallback {
    /**
     * 更新进度
     */
    void onProgress(int progress, long downloadedBytes);
    
    /**
     * 项加载完成
     */
    void onItemsLoaded(List<HelpCenterItem> items, int total);
}
