package com.obrovan.test;

import java.util.List;

/**
 * The bet preferences screen (BetSetActivity): one tab per lottery type.
 */
public interface BetSetView {
    void onTypesLoaded(List<LotteryTypeBean> types);
}
