package com.obrovan.test;

/** Loads the filter types of a record list from a system dictionary. */
public interface ScreenTypePresenter {
    void loadTypes(String dictName);

    void onDestroy();
}
