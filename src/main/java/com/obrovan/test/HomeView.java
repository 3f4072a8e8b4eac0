package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

import com.alpha.origin.entity.chat.ChatRedPacket;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chess.Recommendation;
import com.alpha.origin.entity.helpCenter.HelpCenterItem;
import com.alpha.origin.entity.homepage.Banner;
import com.alpha.origin.entity.homepage.HomeFeature;
import com.alpha.origin.entity.homepage.HomeSection;
import com.alpha.origin.entity.homepage.Notice;

// ============================================================
// 首页View接口
// ============================================================

public interface HomeView {

    void dismissDialog();

    void showToast(String title, String detail);

    void showBanners(List<Banner> banners);

    void showFeatured(List<Banner> featuredBanners);

    /**
     * notices must be an ArrayList, unlike the List taken by showBanners.
     */
    void showNotices(ArrayList<Notice> notices);

    /**
     * Nine positional arguments, several sharing a type; swapping two of the booleans or strings
     * still compiles.
     */
    void showHomeContent(List<HomeSection> homeSections, List<HomeFeature> homeFeatures, boolean reversed, boolean showLoading, boolean hasMore, String message, ArrayList<Recommendation> recommendations, String log, boolean show);

    void showLoginPrompt(boolean showLogin, String loginUrl, String loginTitle, String loginMsg);

    void showHelpCenterList(ArrayList<HelpCenterItem> helpCenterItems, int count);

    void hideLoading();

    void setFooterState(boolean isLoading, boolean hasMore);

    void showMessages(String imageUrl, List<ChatRedPacket> messages, String hotSpotCode);

    /**
     * Four positional booleans; callers must keep their order, as a swap still compiles.
     */
    void updateTabVisibility(boolean onTriangle, boolean circle, boolean square, boolean cross);

    void resetState();

    void setRefreshing(boolean refreshing);

    void showRecommendations(String logType, ArrayList<Recommendation> recommendations);

    void showCountdown(String seconds, long delayMillis);

    void showPrivateChat(String imgUrl, ChatRoom target);

    void showChatHistory(String imgUrl, ChatRoom target);

    void showEmptyState();

    void showNetworkError();

    void showChatMessage(String imgUrl, ChatRoom target);

    void showError(String imageUrl);
}
