/*
 * Declares the home page presenter's core calls and two sets of default aliases, one for each
 * fragment. Each alias forwards its arguments, unchanged and in the same order, to one core
 * method, so an implementor writes only the abstract methods. The defaults hold no state and add
 * no steps. Aliases from the two sets can reach the same call: loadHomepage and setGiftVisibility
 * both end in loadApiLines, and refresh and loadHome both end in checkLoginState. Nothing here
 * requires the calls in any order.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chat.ChatRoom;

import java.util.List;

/**
 * The home page's presenter. HomeFragment and HomeFragment2 name its calls in their own ways; the
 * default methods below hand those names on to the presenter's own.
 */
public interface HomePresenter {
    void init();

    void fetchAppConfig();

    void querySystemConfig(boolean initLottery, boolean isShowProgress);

    /**
     * Reached directly and through both loadHomepage and setGiftVisibility, so a change to its
     * parameters affects both fragments.
     */
    void loadApiLines(boolean isLoadHomeData, boolean showLoading, boolean showError, boolean autoRefresh);

    void refreshLines(boolean loadHomeData, boolean showError);

    void refreshLineList(boolean loadHomeData);

    /**
     * Also reached through refresh and loadHome, which take no arguments.
     */
    void checkLoginState();

    void loadUserInfo();

    void joinRedPacket(String imageUrl, ChatRoom roomInfo);

    void queryRedPacket(String chatRoomId);

    /**
     * The target of loadUnread and setBalanceVisible, which pass their flag through unchanged.
     */
    void setChatReady(boolean chatReady);

    String getActivityTitle();

    /**
     * Whatever this returns is also what getTaskCenterUrl returns.
     */
    String getCurrentLineName();

    String getActivityImageUrl();

    String getActivityRuleUrl();

    String getH5Url();

    /**
     * Whatever this returns is also what getBalanceText and getBalance return.
     */
    String getChatKey();

    void onDestroy();

    // HomeFragment2's names

    default void loadHomepage(boolean isLoadHomeData, boolean showLoading, boolean showError, boolean autoRefresh) {
        loadApiLines(isLoadHomeData, showLoading, showError, autoRefresh);
    }

    default void checkLines(boolean loadHomeData, boolean showError) {
        refreshLines(loadHomeData, showError);
    }

    default void requestLineSwitch(boolean loadHomeData) {
        refreshLineList(loadHomeData);
    }

    default void loadConfig() {
        fetchAppConfig();
    }

    default void refresh() {
        checkLoginState();
    }

    default void syncAccount(boolean initLottery, boolean isShowProgress) {
        querySystemConfig(initLottery, isShowProgress);
    }

    default void loadUnread(boolean chatReady) {
        setChatReady(chatReady);
    }

    default void joinChatRoom(String imageUrl, ChatRoom roomInfo) {
        joinRedPacket(imageUrl, roomInfo);
    }

    default void requestActivityUrl(String chatRoomId) {
        queryRedPacket(chatRoomId);
    }

    default String getActivityIconUrl() {
        return getActivityImageUrl();
    }

    default String getActivitySubtitle() {
        return getActivityRuleUrl();
    }

    default String getActivityUrl() {
        return getH5Url();
    }

    /**
     * Returns getChatKey's value as it is; no text is built here.
     */
    default String getBalanceText() {
        return getChatKey();
    }

    /**
     * Returns getCurrentLineName's value as it is.
     */
    default String getTaskCenterUrl() {
        return getCurrentLineName();
    }

    // HomeFragment's names

    default void start() {
        init();
    }

    default void setGiftVisibility(boolean isLoadHomeData, boolean showLoading, boolean showError, boolean autoRefresh) {
        loadApiLines(isLoadHomeData, showLoading, showError, autoRefresh);
    }

    default void reload(boolean loadHomeData, boolean showError) {
        refreshLines(loadHomeData, showError);
    }

    default void refreshHome() {
        fetchAppConfig();
    }

    default void loadHome() {
        checkLoginState();
    }

    default void updateBalance(boolean initLottery, boolean isShowProgress) {
        querySystemConfig(initLottery, isShowProgress);
    }

    default void setBalanceVisible(boolean chatReady) {
        setChatReady(chatReady);
    }

    default void joinRoom(String imageUrl, ChatRoom roomInfo) {
        joinRedPacket(imageUrl, roomInfo);
    }

    default void openLink(String chatRoomId) {
        queryRedPacket(chatRoomId);
    }

    default String getEntranceImageUrl() {
        return getActivityImageUrl();
    }

    default String getSubtitleUrl() {
        return getActivityRuleUrl();
    }

    default String getBalance() {
        return getChatKey();
    }

    /** The home game types HomeFragment lists. */
    List<HomeGameEntity> getGameList();
}
