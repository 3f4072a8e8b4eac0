package com.obrovan.test;

import android.os.Bundle;

/** Operations of RechargePresenter (deposit records). */
public interface RechargeContract extends BasePresenter {

    void queryRecharge(int page, int pageSize, boolean isRefresh, RechargeQueryBody body);
}
