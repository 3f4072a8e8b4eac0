package com.obrovan.test;

import java.util.Map;

/**
 * Bet amount limits per currency unit (JSON setting): one map for the platform's own lotteries
 * (selfFlag) and one for the others (customAmount).
 */
public class LimitConfig {
    private Map<String, Range> selfFlag;
    private Map<String, Range> customAmount;

    public Map<String, Range> getSelfFlag() {
        return selfFlag;
    }

    public void setSelfFlag(Map<String, Range> selfFlag) {
        this.selfFlag = selfFlag;
    }

    public Map<String, Range> getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(Map<String, Range> customAmount) {
        this.customAmount = customAmount;
    }

    public static class Range {
        private double min;
        private double max;

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }
}
