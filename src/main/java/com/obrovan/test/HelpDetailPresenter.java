package com.obrovan.test;

/** Loads one help article by id. */
public interface HelpDetailPresenter extends BasePresenter {
    void loadDetail(String id);
}
