package com.obrovan.test;

/** Loads the essays of one help guide, by the guide's name. */
public interface GuideDetailPresenter extends BasePresenter {
    void loadEssays(String key);
}
