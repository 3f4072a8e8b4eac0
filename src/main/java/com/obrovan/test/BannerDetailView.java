/*
 * Callbacks that receive one banner's details for display, plus a page-completion notice.
 */
package com.obrovan.test;

public interface BannerDetailView extends BasePresenter {

    void showBannerDetails(String title, String content, String imgUrl, String link, int width, int height, boolean fullScreen);

    void onPageCompleted();
}
