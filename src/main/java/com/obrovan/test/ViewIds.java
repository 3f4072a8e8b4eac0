/*
 * Re-exports view ids from the generated R.id class as constants of this package, so code here can
 * name them without importing that R class. Each field copies the R.id field of the identical name
 * and holds nothing else. The class has no behaviour and cannot be instantiated.
 */
package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * View id resources the code reads by these names; each value is the one in R.
 */
public final class ViewIds {

    /**
     * Each value is read from R.id, so removing or renaming an id in the layouts stops this class
     * from compiling. A new id needed in this package gets a field here under the same name as in
     * R.
     */
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_close = R.id.btn_close;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int checkBox = R.id.checkBox;
    public static final int iconFirst = R.id.iconFirst;
    public static final int iconSecond = R.id.iconSecond;
    public static final int iconThird = R.id.iconThird;
    public static final int inputText = R.id.inputText;
    public static final int labelText = R.id.labelText;
    public static final int layoutContainer = R.id.layoutContainer;
    public static final int layoutFirst = R.id.layoutFirst;
    public static final int layoutFourth = R.id.layoutFourth;
    public static final int layoutSecond = R.id.layoutSecond;
    public static final int layoutThird = R.id.layoutThird;
    public static final int listFirst = R.id.listFirst;
    public static final int listSecond = R.id.listSecond;
    public static final int numberPicker = R.id.numberPicker;
    public static final int orderConfirmButton = R.id.orderConfirmButton;
    public static final int orderContentLayout = R.id.orderContentLayout;
    public static final int orderCountView = R.id.orderCountView;
    public static final int orderFooterLayout = R.id.orderFooterLayout;
    public static final int orderInputEdit = R.id.orderInputEdit;
    public static final int orderLabelView = R.id.orderLabelView;
    public static final int orderListView = R.id.orderListView;
    public static final int orderTitleView = R.id.orderTitleView;
    public static final int orderValueView = R.id.orderValueView;
    /**
     * Snake-case names such as this one and tv_total are kept exactly as the R.id names are, like
     * the camel-case ones.
     */
    public static final int rv_bet_list = R.id.rv_bet_list;
    public static final int searchBallView = R.id.searchBallView;
    public static final int searchBonusView = R.id.searchBonusView;
    public static final int searchInput = R.id.searchInput;
    public static final int searchNumberView = R.id.searchNumberView;
    public static final int searchSubtitleView = R.id.searchSubtitleView;
    public static final int searchTitleView = R.id.searchTitleView;
    public static final int textFirst = R.id.textFirst;
    public static final int textFourth = R.id.textFourth;
    public static final int textSecond = R.id.textSecond;
    public static final int textThird = R.id.textThird;
    public static final int titleText = R.id.titleText;
    public static final int tv_total = R.id.tv_total;
    public static final int updatePercent = R.id.updatePercent;
    public static final int updateProgress = R.id.updateProgress;
    public static final int updateTitle = R.id.updateTitle;

    /**
     * The private constructor and the final class leave the constants as the only use: no
     * instances and no subclasses.
     */
    private ViewIds() {
    }
}
