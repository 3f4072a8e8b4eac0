package com.obrovan.test;

/** Loads the two notice lists of the lottery hall (list types "01" and "03"). */
public interface HomeListContract extends BasePresenter {
    void loadHotList();

    void loadOtherList();
}
