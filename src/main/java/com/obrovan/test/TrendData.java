/*
 * Holds nine lists for trend displays, each set separately, and does no work of its own. Each
 * getter returns the very list given to its setter, so adding to a returned list changes it for
 * every other reader. A list that was never set stays null, so readers must check before
 * iterating. Five of the lists share the TrendDataEntity type; the others hold DoubleSideEntity,
 * styled SpannableStringBuilder text, PcddEntity or QtcpEntity.
 */
package com.obrovan.test;

import android.text.SpannableStringBuilder;
import com.alpha.origin.entity.trend.DoubleSideEntity;
import com.alpha.origin.entity.trend.TrendDataEntity;
import java.util.ArrayList;

public class TrendData {
    /**
     * This and the next four lists have the same type, so the compiler will not catch passing one
     * of them to the wrong setter.
     */
    private ArrayList<TrendDataEntity> trendNumberList;
    private ArrayList<TrendDataEntity> trendBigAndSmallList;
    private ArrayList<TrendDataEntity> trendDragonAndTigerList;
    private ArrayList<TrendDataEntity> trendSingleAndDoubleList;
    private ArrayList<TrendDataEntity> klsfDistributionList;
    private ArrayList<DoubleSideEntity> doubleSideEntityList;
    /**
     * Each element is text already styled with spans; the holder stores it as given.
     */
    private ArrayList<SpannableStringBuilder> longDragonList;
    private ArrayList<PcddEntity> pcddEntityList;
    private ArrayList<QtcpEntity> qtcpEntityList;

    public ArrayList<TrendDataEntity> getTrendNumberList() {
        return trendNumberList;
    }

    /**
     * A null argument is stored as null and returned as null.
     */
    public void setTrendNumberList(ArrayList<TrendDataEntity> trendNumberList) {
        this.trendNumberList = trendNumberList;
    }

    public ArrayList<TrendDataEntity> getTrendBigAndSmallList() {
        return trendBigAndSmallList;
    }

    public void setTrendBigAndSmallList(ArrayList<TrendDataEntity> trendBigAndSmallList) {
        this.trendBigAndSmallList = trendBigAndSmallList;
    }

    public ArrayList<TrendDataEntity> getTrendDragonAndTigerList() {
        return trendDragonAndTigerList;
    }

    public void setTrendDragonAndTigerList(ArrayList<TrendDataEntity> trendDragonAndTigerList) {
        this.trendDragonAndTigerList = trendDragonAndTigerList;
    }

    public ArrayList<TrendDataEntity> getTrendSingleAndDoubleList() {
        return trendSingleAndDoubleList;
    }

    public void setTrendSingleAndDoubleList(ArrayList<TrendDataEntity> trendSingleAndDoubleList) {
        this.trendSingleAndDoubleList = trendSingleAndDoubleList;
    }

    public ArrayList<TrendDataEntity> getKlsfDistributionList() {
        return klsfDistributionList;
    }

    public void setKlsfDistributionList(ArrayList<TrendDataEntity> klsfDistributionList) {
        this.klsfDistributionList = klsfDistributionList;
    }

    public ArrayList<DoubleSideEntity> getDoubleSideEntityList() {
        return doubleSideEntityList;
    }

    public void setDoubleSideEntityList(ArrayList<DoubleSideEntity> doubleSideEntityList) {
        this.doubleSideEntityList = doubleSideEntityList;
    }

    public ArrayList<SpannableStringBuilder> getLongDragonList() {
        return longDragonList;
    }

    public void setLongDragonList(ArrayList<SpannableStringBuilder> longDragonList) {
        this.longDragonList = longDragonList;
    }

    public ArrayList<PcddEntity> getPcddEntityList() {
        return pcddEntityList;
    }

    public void setPcddEntityList(ArrayList<PcddEntity> pcddEntityList) {
        this.pcddEntityList = pcddEntityList;
    }

    public ArrayList<QtcpEntity> getQtcpEntityList() {
        return qtcpEntityList;
    }

    public void setQtcpEntityList(ArrayList<QtcpEntity> qtcpEntityList) {
        this.qtcpEntityList = qtcpEntityList;
    }
}
