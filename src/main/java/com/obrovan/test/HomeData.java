/*
 * Holds the three lists of the home reply, each with a getter and a setter. The getters hand back
 * the stored list itself, so a caller's changes show in this object. Any list that is never set
 * stays null, so readers must check for null.
 */
package com.obrovan.test;

import java.util.List;

/** Home page data (home/index): banners, lotteries and game platforms. */
public class HomeData {
    private List<BannerItem> bannerList;
    private List<com.alpha.origin.entity.lottery.LotteryItem> lotteryList;
    private List<com.alpha.origin.entity.chess.Platform> platforms;

    public List<BannerItem> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerItem> bannerList) {
        this.bannerList = bannerList;
    }

    public List<com.alpha.origin.entity.lottery.LotteryItem> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(List<com.alpha.origin.entity.lottery.LotteryItem> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public List<com.alpha.origin.entity.chess.Platform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<com.alpha.origin.entity.chess.Platform> platforms) {
        this.platforms = platforms;
    }
}
