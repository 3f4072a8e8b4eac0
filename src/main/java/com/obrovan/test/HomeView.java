/*
 * Callbacks that a home-screen view implements so the code loading home data can push results into
 * it: banners, featured items, notices, main content, help-center lines, red packets, chat
 * entries, countdowns, and loading, empty and error states. Most methods are abstract, so every
 * implementation must supply them. Only showToast and refreshGames have empty default bodies and
 * can be left out.
 */
package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

import com.alpha.origin.entity.chat.ChatRedPacket;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chess.Platform;
import com.alpha.origin.entity.helpCenter.ApiLine;
import com.alpha.origin.entity.homepage.NoticeItem;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.origin.entity.homepage.HomeEntry;

// ============================================================
// 首页View接口
// ============================================================

public interface HomeView {

    void dismissDialog();

    /**
     * Empty default, so a toast request does nothing unless the implementation overrides it.
     */
    default void showToast(String title, String detail) {
    }

    void showBanners(List<NoticeItem> banners);

    void showFeatured(List<NoticeItem> featuredBanners);

    void showNotices(ArrayList<HomeEntry> notices);

    /**
     * Callers must keep this exact argument order, because several neighbouring parameters share
     * the type boolean or String and a swap would still compile.
     */
    void showHomeContent(List<BannerItem> homeSections, List<LotteryItem> homeFeatures, boolean reversed, boolean showLoading, boolean hasMore, String message, ArrayList<Platform> recommendations, String log, boolean show);

    void showLoginPrompt(boolean showLogin, String loginUrl, String loginTitle, String loginMsg);

    void showHelpCenterList(ArrayList<ApiLine> helpCenterItems, int count);

    void hideLoading();

    void setFooterState(boolean isLoading, boolean hasMore);

    void showRedPacket(String imageUrl, List<ChatRedPacket> messages, String hotSpotCode);

    void updateTabVisibility(boolean onTriangle, boolean circle, boolean square, boolean cross);

    void resetState();

    void setRefreshing(boolean refreshing);

    void showDraws(String logType, ArrayList<Platform> recommendations);

    void showActivityIcon(String iconUrl, String linkUrl);

    void showCountdown(String seconds, long delayMillis);

    void showPrivateChat(String imgUrl, ChatRoom target);

    void showChatHistory(String imgUrl, ChatRoom target);

    void showEmptyState();

    void showNetworkError();

    void showChatMessage(String imgUrl, ChatRoom target);

    void showError(String imageUrl);

    /** The activity entrance's switch (system config activitySwitch) is known: the entrance shows or hides. */
    void onSwitchChanged(CompoundSwitch entranceSwitch);

    /** The home game types (party/v2/game/queryGameListTypes) have arrived. */
    default void refreshGames(List<HomeGameEntity> games) {
    }
}
