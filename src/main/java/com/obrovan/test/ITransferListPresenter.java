package com.obrovan.test;

/** The guide presenter under its list name: loading a guide's essays is a search by name. */
public interface ITransferListPresenter extends GuideDetailPresenter {
    void search(String name);

    @Override
    default void loadEssays(String key) {
        search(key);
    }
}
