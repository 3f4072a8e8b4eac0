/*
 * Adapts the HomeView callbacks to the method names HomeFragment implements. Each overridden
 * default passes its arguments, in the same order and without checks or changes, to one abstract
 * method declared here. The fragment therefore implements only these names. Arguments are matched
 * by position, so the parameter names on the two sides need not agree, and a change to either
 * signature must keep the order in step.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chess.Platform;
import com.alpha.origin.entity.helpCenter.ApiLine;
import com.alpha.origin.entity.homepage.HomeEntry;
import com.alpha.origin.entity.homepage.NoticeItem;
import com.alpha.origin.entity.lottery.LotteryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeFragment's view of the home page: the HomeView contract under HomeFragment's names. Each
 * HomeView call hands on to the name HomeFragment implements.
 */
public interface HomeView2 extends HomeView {
    void clearFragments();

    void showAnnouncements(List<NoticeItem> list);

    void updateAnnouncements(List<NoticeItem> list);

    void onHomeList(ArrayList<HomeEntry> list);

    void bindHomepage(List<BannerItem> banners, List<LotteryItem> lotteries, boolean showGiftCount,
                      boolean showAnnouncement, boolean showGift, String chatRoomSettings,
                      ArrayList<Platform> platforms, String chessSettings, boolean showGiftIcon);

    void showUpdateDialog(boolean isForce, String version, String url, String updateContent);

    void showLineSwitch(ArrayList<ApiLine> lines, int position);

    void showLoggedOut();

    void clearUserInfo();

    void onLoadMoreDone();

    void onBalanceVisibility(boolean balanceVisibility, boolean showEntranceImage);

    void updateGiftVisibility(boolean showGiftCount, boolean showAnnouncement, boolean showGift, boolean showIcon);

    void setEntranceVisible(boolean show);

    void updateChessListener(String title, ArrayList<Platform> platforms);

    void updateEntranceImage(String imageUrl, String linkUrl);

    void showLatency(String lineName, long latency);

    void openRoomChat(String title, ChatRoom chatRoom);

    void openChatRoomDialog(String title, ChatRoom chatRoom);

    void openChat(String title, ChatRoom chatRoom);

    void showMessage();

    void onNoticeText(String notice);

    /**
     * Not reached from any HomeView default here; it is called only by that name.
     */
    void refreshGames(List<HomeGameEntity> data);

    void updateEntrance(CompoundSwitch compoundSwitch);

    @Override
    default void onSwitchChanged(CompoundSwitch entranceSwitch) {
        updateEntrance(entranceSwitch);
    }

    @Override
    default void dismissDialog() {
        // Dismissing a dialog runs the fragment's clearFragments.
        clearFragments();
    }

    @Override
    default void showBanners(List<NoticeItem> banners) {
        showAnnouncements(banners);
    }

    @Override
    default void showFeatured(List<NoticeItem> featuredBanners) {
        updateAnnouncements(featuredBanners);
    }

    @Override
    default void showNotices(ArrayList<HomeEntry> notices) {
        onHomeList(notices);
    }

    @Override
    default void showHomeContent(List<BannerItem> banners, List<LotteryItem> lotteries, boolean reversed,
                                 boolean showLoading, boolean hasMore, String message,
                                 ArrayList<Platform> platforms, String log, boolean show) {
        // All nine arguments pass in order: the third parameter (reversed) becomes showGiftCount,
        // showLoading becomes showAnnouncement, and so on down to show becoming showGiftIcon.
        bindHomepage(banners, lotteries, reversed, showLoading, hasMore, message, platforms, log, show);
    }

    @Override
    default void showLoginPrompt(boolean showLogin, String loginUrl, String loginTitle, String loginMsg) {
        // The flag, URL, title and message of the login prompt arrive as isForce, version, url and
        // updateContent.
        showUpdateDialog(showLogin, loginUrl, loginTitle, loginMsg);
    }

    @Override
    default void showHelpCenterList(ArrayList<ApiLine> lines, int count) {
        showLineSwitch(lines, count);
    }

    @Override
    default void hideLoading() {
        // Hiding the loading indicator runs the fragment's showLoggedOut.
        showLoggedOut();
    }

    @Override
    default void setFooterState(boolean isLoading, boolean hasMore) {
        // isLoading and hasMore arrive as balanceVisibility and showEntranceImage.
        onBalanceVisibility(isLoading, hasMore);
    }

    @Override
    default void updateTabVisibility(boolean onTriangle, boolean circle, boolean square, boolean cross) {
        updateGiftVisibility(onTriangle, circle, square, cross);
    }

    @Override
    default void resetState() {
        // The reset is carried out by onLoadMoreDone.
        onLoadMoreDone();
    }

    @Override
    default void setRefreshing(boolean refreshing) {
        // The refreshing flag sets the entrance's visibility.
        setEntranceVisible(refreshing);
    }

    @Override
    default void showDraws(String logType, ArrayList<Platform> platforms) {
        updateChessListener(logType, platforms);
    }

    @Override
    default void showActivityIcon(String iconUrl, String linkUrl) {
        updateEntranceImage(iconUrl, linkUrl);
    }

    @Override
    default void showCountdown(String seconds, long delayMillis) {
        // The first argument becomes the line name and the delay becomes the latency value.
        showLatency(seconds, delayMillis);
    }

    @Override
    default void showPrivateChat(String imgUrl, ChatRoom target) {
        // A private chat opens through openChatRoomDialog, not openChat.
        openChatRoomDialog(imgUrl, target);
    }

    @Override
    default void showChatHistory(String imgUrl, ChatRoom target) {
        // The chat history opens through openRoomChat.
        openRoomChat(imgUrl, target);
    }

    @Override
    default void showChatMessage(String imgUrl, ChatRoom target) {
        openChat(imgUrl, target);
    }

    @Override
    default void showEmptyState() {
        showMessage();
    }

    @Override
    default void showNetworkError() {
        // A network error runs clearUserInfo.
        clearUserInfo();
    }

    @Override
    default void showError(String imageUrl) {
        // The argument named imageUrl becomes the notice text.
        onNoticeText(imageUrl);
    }
}
