package com.obrovan.test;

import androidx.annotation.DrawableRes;

/**
 * 自定义Tab标签
 * <p/>
 * 提供自定义Tab图标和文字的接口
 */
public interface TabProvider {
    /**
     * tab的未选中图标
     */
    @DrawableRes
    int getTabUnselectedIcon();

    /**
     * tab的选中图标
     */
    @DrawableRes
    int getTabSelectedIcon();

    /**
     * tab按钮的文字
     */
    String getTabTitle();
}
