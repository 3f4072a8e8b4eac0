package com.obrovan.test;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

/**
 * 帮助中心回调
 */
public interface HelpCenterListener {
    /**
     * @param item 某一项帮助
     */
    void onHelpCenterSelected(HelpCenterArticle item);
}
