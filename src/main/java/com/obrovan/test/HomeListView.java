package com.obrovan.test;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

import java.util.List;

/**
 * Receives the lottery hall's notice lists. The presenter hands them on as showHotList /
 * showOtherList, which reach the screen's onTopListLoaded / onBottomListLoaded.
 */
public interface HomeListView {
    void onTopListLoaded(List<HelpCenterArticle> data);

    void onBottomListLoaded(List<HelpCenterArticle> data);

    default void showHotList(List<HelpCenterArticle> data) {
        onTopListLoaded(data);
    }

    default void showOtherList(List<HelpCenterArticle> data) {
        onBottomListLoaded(data);
    }
}
