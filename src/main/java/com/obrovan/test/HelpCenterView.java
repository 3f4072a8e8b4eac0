/*
 * Receives help-center data to display: one call takes HelpCenterArticle items, the other
 * HelpCenterGuide categories.
 */
package com.obrovan.test;

import java.util.ArrayList;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;
import com.alpha.origin.entity.helpCenter.HelpCenterGuide;

public interface HelpCenterView {
    void showHelpList(ArrayList<HelpCenterArticle> helpList);

    void showCategoryList(ArrayList<HelpCenterGuide> categoryList);
}
