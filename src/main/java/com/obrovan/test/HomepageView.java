/*
 * Display callbacks for a home screen: header info, a footer announcement, and a titled channel
 * list.
 */
package com.obrovan.test;

import java.util.List;

import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;

public interface HomepageView {

  void showHeader(HomeHeaderInfo info);

  void showFooter(Announcement announcement);

  void showItems(List<DigitalWithdrawChannel> channels, String title, String deposit);
}
