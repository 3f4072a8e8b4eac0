package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of trend/queryAllDisplays: the chart displays (tabs) of a lottery.
 */
public class DispResponse extends AllDisplays {
    private List<TrendDisplay> disps = new ArrayList<>();

    public List<TrendDisplay> getDisps() {
        return disps;
    }

    public void setDisps(List<TrendDisplay> disps) {
        this.disps = disps;
    }
}
