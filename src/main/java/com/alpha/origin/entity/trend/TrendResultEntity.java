/*
 * Mutable container that pairs a list of TrendRecord draws with one TrendData object from another
 * package. Both are null until their setters run, and the getters return the stored references
 * unchanged.
 */
package com.alpha.origin.entity.trend;

import com.obrovan.test.TrendData;
import java.util.List;

public class TrendResultEntity {
    private List<TrendRecord> records;
    private TrendData trendLotteryPEntity;

    public List<TrendRecord> getRecords() {
        return records;
    }

    public void setRecords(List<TrendRecord> records) {
        this.records = records;
    }

    public TrendData getTrendLotteryPEntity() {
        return trendLotteryPEntity;
    }

    public void setTrendLotteryPEntity(TrendData trendLotteryPEntity) {
        this.trendLotteryPEntity = trendLotteryPEntity;
    }
}
