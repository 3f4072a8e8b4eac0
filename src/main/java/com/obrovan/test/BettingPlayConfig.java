/*
 * Mutable bean describing one play's display and betting settings, filled only through setters. No
 * setter checks its argument, so strings and lists stay null, booleans false and costAmount 0.0
 * until set. List getters hand back the stored list itself, never a copy, so a caller's edits
 * change this configuration directly.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.BallStyle;
import com.alpha.origin.entity.betting.BettingOdds;
import com.alpha.origin.entity.betting.PlayLayoutRow;

import java.util.List;
import java.util.Map;

public class BettingPlayConfig {

    /**
     * format and bettingFormat are stored independently; this class neither relates nor parses
     * either string.
     */
    private String format;
    private String bettingFormat;
    private String playName;
    private String layoutBallKeys;
    private String showBallType;
    private String playType;
    private String rateType;
    private String rulefile;
    private String tips;
    private boolean showRates;
    private boolean zodiac;
    /**
     * Kept as a raw string; nothing in this class splits or validates it.
     */
    private String optballs;
    private BettingPositionBar positionbar;
    /**
     * Plain double with no range check; 0.0 until setCostAmount runs.
     */
    private double costAmount;
    private BettingToolbar toolbar;
    /**
     * A list of maps, each map keyed by string to a BallStyle; entries and keys are whatever the
     * setter received.
     */
    private List<Map<String, BallStyle>> ballStyle;
    private List<PlayLayoutRow> layout;
    private List<BettingOdds> rates;

    /**
     * Returns the same list object that was set, so changes made through it show in this config.
     */
    public List<Map<String, BallStyle>> getBallStyle() {
        return ballStyle;
    }

    /**
     * Keeps the caller's reference; later changes the caller makes to that list are seen here.
     */
    public void setBallStyle(List<Map<String, BallStyle>> ballStyle) {
        this.ballStyle = ballStyle;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getBettingFormat() {
        return bettingFormat;
    }

    public void setBettingFormat(String bettingFormat) {
        this.bettingFormat = bettingFormat;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getLayoutBallKeys() {
        return layoutBallKeys;
    }

    public void setLayoutBallKeys(String layoutBallKeys) {
        this.layoutBallKeys = layoutBallKeys;
    }

    public String getShowBallType() {
        return showBallType;
    }

    public void setShowBallType(String showBallType) {
        this.showBallType = showBallType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public String getRulefile() {
        return rulefile;
    }

    public void setRulefile(String rulefile) {
        this.rulefile = rulefile;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isShowRates() {
        return showRates;
    }

    public void setShowRates(boolean showRates) {
        this.showRates = showRates;
    }

    public boolean isZodiac() {
        return zodiac;
    }

    public void setZodiac(boolean zodiac) {
        this.zodiac = zodiac;
    }

    public String getOptballs() {
        return optballs;
    }

    public void setOptballs(String optballs) {
        this.optballs = optballs;
    }

    public BettingPositionBar getPositionbar() {
        return positionbar;
    }

    public void setPositionbar(BettingPositionBar positionbar) {
        this.positionbar = positionbar;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public BettingToolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(BettingToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Like getBallStyle, returns the stored list itself, possibly null.
     */
    public List<PlayLayoutRow> getLayout() {
        return layout;
    }

    public void setLayout(List<PlayLayoutRow> layout) {
        this.layout = layout;
    }

    /**
     * Returns the stored odds list itself, or null if setRates was never called.
     */
    public List<BettingOdds> getRates() {
        return rates;
    }

    public void setRates(List<BettingOdds> rates) {
        this.rates = rates;
    }
}
