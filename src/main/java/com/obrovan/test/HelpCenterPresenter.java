package com.obrovan.test;

/** Help center: loads the guide categories, then the leading articles. */
public interface HelpCenterPresenter extends BasePresenter {
    void loadHelpCategory();
}
